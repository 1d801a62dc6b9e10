package edit.password.management.permission;

import android.app.Activity;
import android.app.AlertDialog;

import java.security.SecureRandom;

/**
 * Makes passwords from one of three character sets, and shows where an image was saved.
 */
public final class PasswordGenerator {

    /** 纯数字, 字母+数字, 字母+数字+符号: the types that the generator's labels name. */
    private static final String[] CHARACTER_SETS = {
            "0123456789",
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789",
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^&*_-+=?"
    };
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordGenerator() {
    }

    public static String generate(int type, int length) {
        // type must be 0, 1 or 2, else the array lookup throws; length 0 gives an empty string, a
        // negative length throws.
        String characters = CHARACTER_SETS[type];
        StringBuilder password = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is uniform over its set: digits give 10 choices each, so 8 digits
            // give 10^8 passwords.
            password.append(characters.charAt(RANDOM.nextInt(characters.length())));
        }
        return password.toString();
    }

    public static void showSavedResult(Activity activity, String path) {
        new AlertDialog.Builder(activity)
                .setTitle("保存成功")
                .setMessage("图片已保存到：" + path)
                .setPositiveButton("确定", null)
                .show();
    }
}
