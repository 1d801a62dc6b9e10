package g.c.a;

import java.util.List;

/**
 * Replacement for the permission callback's default denied handling: nothing more is done.
 */
public final class d_2 {
    private d_2() {
    }

    public static void a(e_2 callback, List<String> denied, boolean never) {
    }
}
