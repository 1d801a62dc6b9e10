package g.c.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement for the permission request under its obfuscated name: j(context) starts one, e adds
 * permissions, f checks them against what the system has granted and answers the callback.
 */
public final class k_2 {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private k_2(Context context) {
        this.context = context;
    }

    public static k_2 j(Context context) {
        return new k_2(context);
    }

    public k_2 e(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void f(e_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean allowed = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            (allowed ? granted : denied).add(permission);
        }
        callback.a(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            callback.b(denied, false);
        }
    }
}
