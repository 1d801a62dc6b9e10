package g.c.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement for the permission request under its obfuscated name: j(activity) starts one, e adds
 * permissions, f answers the callback at once when all are granted, and otherwise asks the system
 * for the missing ones through the activity and answers once the system has.
 */
public final class k_2 {
    private static final AtomicInteger requests = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;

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
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.a(permissions, true);
            return;
        }
        launcher = ((ComponentActivity) context).getActivityResultRegistry().register("k_2#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                    launcher.unregister();
                    List<String> granted = new ArrayList<>(permissions);
                    List<String> denied = new ArrayList<>();
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(answers.get(permission))) {
                            granted.remove(permission);
                            denied.add(permission);
                        }
                    }
                    callback.a(granted, denied.isEmpty());
                    if (!denied.isEmpty()) {
                        callback.b(denied, false);
                    }
                });
        launcher.launch(missing.toArray(new String[0]));
    }
}
