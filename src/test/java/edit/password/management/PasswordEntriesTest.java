/*
 * Exercises the password screens end to end with Robolectric: rows are written straight into
 * LitePal, screens are opened with the category in the title extra, and clicks are followed by
 * idling the main looper. It checks the home buttons, list and grid layouts, add and edit
 * validation, the copy buttons, picking a game picture after a storage permission answer, and the
 * game QR code, including saving it to a Pictures folder named after the channel.
 */
package edit.password.management;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import edit.password.management.activty.AddActivity;
import edit.password.management.activty.AddyxActivity;
import edit.password.management.activty.CodeEditActivity;
import edit.password.management.activty.PassActivity;
import edit.password.management.ad.AdConfig;
import edit.password.management.entity.PassMododel;
import edit.password.management.fragment.HomeFrament;
import edit.password.management.permission.GameInfo;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 to 8: category lists, add and edit, copy, game entries and the game QR code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordEntriesTest {

    @Before
    public void adsOff() {
        // With ads closed every ad step runs its pending action at once, without an SDK request.
        AdConfig.isAdClosed = true;
    }

    /**
     * Saves a row directly: type is the category, title the name, zh the account and pass the
     * password, as the adapters read them.
     */
    private static PassMododel entry(String type, String name, String account, String password) {
        PassMododel entry = new PassMododel();
        entry.type = type;
        entry.title = name;
        entry.zh = account;
        entry.pass = password;
        entry.save();
        return entry;
    }

    private static List<PassMododel> saved(String type) {
        return LitePal.where("type = ?", type).find(PassMododel.class);
    }

    /**
     * setup carries the activity through create, start and resume, so its views are ready.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", title);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RecyclerView makes its rows only in a layout pass, so the list is measured and laid out at
     * 1080 by 1920 before getChildAt is used.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the storage permission request that the activity made, as the system would. */
    private static void answerStorageRequest(Activity activity, boolean grant) {
        // The screen must ask for exactly MANAGE_EXTERNAL_STORAGE.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.MANAGE_EXTERNAL_STORAGE}, asked);
        if (grant) {
            // Granting on the application too makes later permission checks pass.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        int[] results = {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED};
        // The request shows up as an activity started for result; answering it with the names and
        // results extras delivers the outcome back, as the system would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeButtonOpensTheListOfItsCategory() throws Exception {
        entry("常用密码", "QQ", "10001", "pw1");
        entry("邮箱", "Mail", "a@b.c", "pw2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFrament home = (HomeFrament) main.getSupportFragmentManager().getFragments().get(0);
        // qib1 opens the 常用密码 list, which shows only rows of that type, so the 邮箱 row stays out.
        click(home.getView().findViewById(R.id.qib1));

        PassActivity pass = TestSupport.next(main);
        assertEquals("常用密码", pass.getPageTitle());
        RecyclerView list = list(pass);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("10001", ((TextView) list.getChildAt(0).findViewById(R.id.item_account)).getText().toString());

        click(pass.findViewById(R.id.add));
        assertEquals(AddActivity.class.getName(), shadowOf(pass).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gamesShowAsGridWithEmptyLayoutAndReloadOnResume() {
        ActivityController<PassActivity> games = open(PassActivity.class, "游戏");
        RecyclerView list = list(games.get());
        // The game category uses a two-column grid, and with no rows its first child is the empty
        // layout showing 暂无数据.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("暂无数据", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());

        click(games.get().findViewById(R.id.add));
        assertEquals(AddyxActivity.class.getName(), shadowOf(games.get()).getNextStartedActivity().getComponent().getClassName());
        // The row is saved while the list is open; it appears only after pause and resume, so the
        // list reloads in onResume.
        entry("游戏", "Game", "player", "pw");
        games.pause().resume();
        list = list(games.get());
        assertEquals("Game", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void addChecksAndSavesThenEditUpdatesTheRow() throws Exception {
        AddActivity add = open(AddActivity.class, "银行卡号").get();
        // For 银行卡号 the labels change and the password field is gone, so only account and name are
        // checked.
        assertEquals("卡号", text(add, R.id.account_label));
        assertEquals("银行名称", text(add, R.id.name_label));
        assertEquals(View.GONE, add.findViewById(R.id.password).getVisibility());

        // Checks run in order, account first, then name, each failing with its own toast.
        click(add.findViewById(R.id.save));
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.account, "6222");
        click(add.findViewById(R.id.save));
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.name, "工行");
        click(add.findViewById(R.id.save));
        assertTrue(add.isFinishing());
        assertEquals("6222", saved("银行卡号").get(0).zh);

        PassActivity pass = open(PassActivity.class, "银行卡号").get();
        // Tapping a row opens AddActivity filled from it; saving there updates that row, so the
        // count stays at one.
        click(list(pass).getChildAt(0));
        AddActivity edit = TestSupport.next(pass);
        assertEquals("工行", text(edit, R.id.name));
        type(edit, R.id.name, "建行");
        click(edit.findViewById(R.id.save));
        assertEquals(1, saved("银行卡号").size());
        assertEquals("建行", saved("银行卡号").get(0).title);

        // For 常用密码 the password is required as well.
        AddActivity common = open(AddActivity.class, "常用密码").get();
        type(common, R.id.account, "10001");
        type(common, R.id.name, "QQ");
        click(common.findViewById(R.id.save));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(saved("常用密码").isEmpty());
    }

    @Test
    public void rowButtonsCopyAccountAndPassword() {
        entry("网站", "Site", "me", "secret");
        View row = list(open(PassActivity.class, "网站").get()).getChildAt(0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // qibcopy copies the account and qibcopy2 the password to the clipboard.
        click(row.findViewById(R.id.qibcopy));
        assertEquals("me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(row.findViewById(R.id.qibcopy2));
        assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void gameEntryNeedsAPictureFromThePicker() throws Exception {
        AddyxActivity add = open(AddyxActivity.class, "游戏").get();
        type(add, R.id.name, "Game");
        type(add, R.id.account, "player");
        type(add, R.id.password, "pw");
        click(add.findViewById(R.id.save));
        // A game entry is refused without a picture even when the text fields are filled.
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());

        // The image button first asks for storage permission and only then starts an ACTION_PICK
        // chooser.
        click(add.findViewById(R.id.image));
        answerStorageRequest(add, true);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file is never written; only its path is expected to land in img.
        File picture = new File(add.getCacheDir(), "game.png");
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(add.findViewById(R.id.save));
        assertEquals(picture.getPath(), saved("游戏").get(0).img);
    }

    @Test
    public void gameQrCodeIsShownTwiceAndSaved() throws Exception {
        entry("游戏", "G", "player", "pw");
        PassActivity games = open(PassActivity.class, "游戏").get();
        // The row's zewm button builds codeContent from name, account and password in the format
        // checked below.
        click(list(games).getChildAt(0).findViewById(R.id.zewm));
        assertEquals("游戏名称：G，游戏账号：player，游戏密码：pw", GameInfo.codeContent);
        CodeEditActivity code = TestSupport.next(games);

        // Decoding the left bitmap with ZXing proves it holds codeContent; the right image is only
        // checked to be a bitmap.
        Bitmap left = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.qr_left)).getDrawable()).getBitmap();
        assertTrue(((ImageView) code.findViewById(R.id.qr_right)).getDrawable() instanceof BitmapDrawable);
        int[] pixels = new int[left.getWidth() * left.getHeight()];
        left.getPixels(pixels, 0, left.getWidth(), 0, 0, left.getWidth(), left.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(left.getWidth(), left.getHeight(), pixels)));
        assertEquals(GameInfo.codeContent, new QRCodeReader().decode(image).getText());

        click(code.findViewById(R.id.save));
        // No toast yet: saving waits for the permission answer.
        assertNull(ShadowToast.getTextOfLatestToast());
        answerStorageRequest(code, false);
        assertEquals("无法访问本地存储，保存失败！", ShadowToast.getTextOfLatestToast());
        // A plain file at the folder's path, Pictures under the channel name, stops the folder
        // from being made, so even with permission the save fails with the same toast and opens no
        // dialog; the count of 2 covers both failure toasts.
        File folder = new File(code.getExternalFilesDir(Environment.DIRECTORY_PICTURES), code.getString(R.string.channel));
        assertTrue(folder.createNewFile());
        click(code.findViewById(R.id.save));
        answerStorageRequest(code, true);
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("无法访问本地存储，保存失败！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(folder.delete());
        // With the file gone and permission already granted, saving opens the success dialog,
        // whose message ends with the saved path starting at its first slash.
        click(code.findViewById(R.id.save));
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(new File(message.substring(message.indexOf('/'))).isFile());
    }

    @Test
    public void qrScreenWithoutCodeCloses() {
        // Without codeContent the QR screen shows an error toast and closes.
        GameInfo.codeContent = null;
        CodeEditActivity code = Robolectric.buildActivity(CodeEditActivity.class).setup().get();
        assertEquals("二维码错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isFinishing());
    }
}
