/*
 * Keeps the running Application in a static field, set in onCreate just before LitePal is
 * initialized, so static helpers and other classes can reach a Context without passing one;
 * copyToClipboard and getContext give usable results only after onCreate has run.
 */
package edit.password.management;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import org.litepal.LitePal;

public class App extends Application {

    private static App context;

    public static App getContext() {
        return context;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    /** The store channel of this build. */
    public String getChannel() {
        return getString(R.string.channel);
    }
}
