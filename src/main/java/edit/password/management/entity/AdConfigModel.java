/*
 * Holds a server response with a status code, a message, two integer flags and a string-to-string
 * map. Everything goes through plain getters and setters, and no value is checked.
 */
package edit.password.management.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Named values that code may hold. This class never compares code against them.
     */
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;


    private int code;
    private String msg;
    private int closeAd;
    private int vacation;
    /**
     * getObj returns this same map reference, so changes made through it show up here. It is null
     * until setObj is called.
     */
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
