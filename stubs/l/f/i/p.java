package l.f.i;

/**
 * Replacement for the HTTP library's form request under its obfuscated name: n(path) starts one,
 * d(key, value) adds a form field.
 */
public class p extends r {

    private p(String path) {
        super(path);
    }

    public static p n(String path) {
        return new p(path);
    }

    public p d(String key, Object value) {
        form.put(key, value);
        return this;
    }
}
