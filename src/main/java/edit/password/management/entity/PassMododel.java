/*
 * LitePal-persisted record with string fields img, title, zh, pass and type, plus a boxed Long id.
 */
package edit.password.management.entity;

import org.litepal.crud.LitePalSupport;

public class PassMododel extends LitePalSupport {
   public String img;
   public  String title;
   public  String zh;
   public  String pass;
   public  Long id;
    public String type;

}
