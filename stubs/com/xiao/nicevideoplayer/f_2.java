package com.xiao.nicevideoplayer;

/**
 * Replacement for the player manager under its obfuscated name: a() is the one manager, b()
 * releases the current player.
 */
public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    NiceVideoPlayer current;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
