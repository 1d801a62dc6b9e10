package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import h.a.a.g.a;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Replacement for the request's observable under its obfuscated name: g binds it to a lifecycle
 * owner, a subscribes. The request runs on its own thread; the answer comes back on the main
 * thread and is dropped once the owner is destroyed. A request that answers nothing fails.
 */
public final class f_2<T> {
    private final Callable<T> call;
    private h_2 lifecycle;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    public f_2<T> g(h_2 lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public void a(a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = Objects.requireNonNull(call.call(), "the request answered nothing");
                main.post(() -> {
                    if (alive()) {
                        observer.d(value);
                        observer.onComplete();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (alive()) {
                        observer.onError(e);
                    }
                });
            }
        }).start();
    }

    private boolean alive() {
        return lifecycle.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
