package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Replacement for Anko's activity start: an intent for the class, with the pairs as its extras.
 */
public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context context, Class<?> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value instanceof Long) {
                intent.putExtra(param.getFirst(), (long) (Long) value);
            } else if (value instanceof Integer) {
                intent.putExtra(param.getFirst(), (int) (Integer) value);
            } else if (value instanceof String || value == null) {
                intent.putExtra(param.getFirst(), (String) value);
            } else {
                intent.putExtra(param.getFirst(), (Serializable) value);
            }
        }
        context.startActivity(intent);
    }
}
