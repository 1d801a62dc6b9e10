package l.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import edit.password.management.entity.ApiConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for the HTTP request library under its obfuscated name: a form POST to
 * ApiConfig.baseUrl + path, or to the base URL that the system property "api.baseUrl" sets, with
 * the answer parsed from JSON by Gson.
 */
public class r {
    protected final String path;
    protected final Map<String, Object> form = new LinkedHashMap<>();

    protected r(String path) {
        this.path = path;
    }

    /** The answer of this request, parsed into the given class once it is subscribed. */
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> new Gson().fromJson(execute(), type));
    }

    private String execute() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> field : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        String base = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try {
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
