/*
 * LitePal-persisted record whose fields, including sysId and score, are all stored as strings with
 * no numeric types.
 */
package edit.password.management.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String title;
    public String image;
    public String biaoqian;
    public String huamian;
    public String yunyingshang;
    public String renqi;
    public String type;
    public String sysId;
    public String score;
}
