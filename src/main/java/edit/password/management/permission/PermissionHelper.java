package edit.password.management.permission;

import android.content.Context;
import android.widget.Toast;

import g.c.a.k_2;

/**
 * Asks for permissions, and runs the action once all of them are granted.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void request(Context context, Runnable onGranted, String... permissions) {
        // onGranted runs only when the callback's all flag is set; otherwise only the toast shows.
        k_2.j(context).e(permissions).f((granted, all) -> {
            if (all) {
                onGranted.run();
            } else {
                Toast.makeText(context, "未获得权限", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
