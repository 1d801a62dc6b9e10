/*
 * Keeps the server base address and relative endpoint paths, which callers join onto baseUrl.
 */
package edit.password.management.entity;

public class ApiConfig {

    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String getPolicy = "api/getPolicy";//隐私政策接口
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
