/*
 * Carries an article's title, image, link and optional description as public, serializable fields.
 */
package edit.password.management.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title, img1, url;
    public String des;

    /**
     * Leaves des null. Use the four-argument constructor when a description exists.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
