package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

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
            } else {
                // Any other type fails this cast, unlike Anko, which also puts Int, Boolean and
                // other extras.
                intent.putExtra(param.getFirst(), (String) value);
            }
        }
        context.startActivity(intent);
    }
}
