/*
 * Response shape whose obj wraps a single privContent string. The three constants name values that
 * code may take.
 */
package edit.password.management.entity;

public class PolicyModel {
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;
    public static class  Obj{
        public String privContent;
    }
}
