package edit.password.management.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The privacy dialog of the first start: shown until the user agrees once.
 */
public final class PrivacyDialog {

    private static final String AGREED = "privacy_agreed";

    public interface PrivacyDialogListener {
        void onAgree();

        void onDisagree();
    }

    private PrivacyDialog() {
    }

    /** Shows the dialog unless the user has agreed before; false when it was not shown. */
    public static boolean show(Activity activity, PrivacyDialogListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Once agreed the dialog never shows again: only true is ever written.
        if (preferences.getBoolean(AGREED, false)) {
            return false;
        }
        // Not cancelable, so back or an outside tap cannot close it without an answer.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用本应用。请您阅读并同意《用户协议》和《隐私政策》，您可以在“我的”页面随时查看。我们只在本机保存您录入的密码。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Saved before onAgree, so a listener that finishes the activity still leaves
                    // the flag set; disagreeing saves nothing and the dialog returns next start.
                    preferences.edit().putBoolean(AGREED, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }
}
