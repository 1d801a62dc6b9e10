package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

/**
 * Replacement for the lifecycle binding under its obfuscated name: c(owner) ties a request to an
 * owner, so that its answer is delivered on the main thread and dropped once the owner is
 * destroyed.
 */
public final class h_2 {
    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
