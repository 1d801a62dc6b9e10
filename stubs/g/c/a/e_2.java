package g.c.a;

import java.util.List;

/**
 * Replacement for the permission callback under its obfuscated name: a gets the granted
 * permissions and whether all were granted, b the denied ones.
 */
public interface e_2 {
    void a(List<String> granted, boolean all);

    default void b(List<String> denied, boolean never) {
        d_2.a(this, denied, never);
    }
}
