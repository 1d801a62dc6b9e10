/*
 * Shows a QR code built from the shared GameInfo content and lets the user save it as an image.
 * initView checks GameInfo.codeContent, has GameInfo build a 280 dp bitmap and puts that one
 * bitmap into two image views. Saving runs from onBtnClick through a storage permission request to
 * a worker thread, which renders the qrContainer view to a bitmap and writes it, then returns to
 * the UI thread to report. onDestroy clears the shared bitmap, so createQrBitmap has to run again
 * before qrBitmap is read on a later visit.
 */
package edit.password.management.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaUtils;

import edit.password.management.App;
import edit.password.management.R;
import edit.password.management.ViewIds;
import edit.password.management.ad.AdActivity;
import edit.password.management.permission.GameInfo;
import edit.password.management.permission.PasswordGenerator;

import g.c.a.k_2;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.List;

public final class CodeEditActivity extends AdActivity
{
    /**
     * Mirrors a Kotlin companion object; other screens open this activity through Companion.start.
     */
    public static final CodeEditActivity.Companion Companion = new CodeEditActivity.Companion(null);

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView()
    {

        ((QMUITopBarLayout)this.findViewById(ViewIds.topBar)).setTitle("生成结果");
        ((QMUITopBarLayout)this.findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(view -> closeActivity(this, view));
        // Null and empty content are both treated as no code, and the else branch closes the
        // screen without building a bitmap.
        if (GameInfo.codeContent != null && GameInfo.codeContent.length() != 0)
        {
            System.out.println("codeContent=" + GameInfo.codeContent);
            ((TextView)this.findViewById(ViewIds.titleText)).setText("二维码");
            // dp2px turns 280 dp into pixels for the current density, e.g. 840 px at density 3.0.
            // The result lands in GameInfo.qrBitmap, which the next two lines read.
            GameInfo.createQrBitmap(QMUIDisplayHelper.dp2px(this, 280));
            ((ImageView)this.findViewById(ViewIds.qrImageLeft)).setImageBitmap(GameInfo.qrBitmap);
            ((ImageView)this.findViewById(ViewIds.qrImageRight)).setImageBitmap(GameInfo.qrBitmap);
            this.showBanner(this.findViewById(ViewIds.bannerContainer), findViewById(R.id.bannerView2));
        }
        else
        {
            Toast.makeText(this, "二维码错误！", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_code_edit;
    }

    /**
     * Target of the back button's listener; it finishes the given activity.
     */
    private static void closeActivity(final CodeEditActivity activity, final View view)
    {
        activity.finish();
    }

    /**
     * Only the save button starts the save flow; clicks from any other view fall through with no
     * effect.
     */
    @SuppressLint({"ResourceType"})
    public final void onBtnClick(View v)
    {
        if (Intrinsics.areEqual(v, this.findViewById(ViewIds.saveButton)))
        {
            this.requestStoragePermission();
        }
    }

    /**
     * The loading view is shown before the thread starts and is hidden in onSaveFinished,
     * whichever way the save ends.
     */
    private final void saveCodeImageInBackground()
    {

        this.showLoading("");
        (new Thread(()->saveCodeImage(CodeEditActivity.this))).start();

    }

    private void requestStoragePermission()
    {
        // The storage permission constant goes to request.e, and the callback passed to request.f
        // forwards the permission list and the allGranted flag to onStoragePermissionResult.
        k_2 request = k_2.j(CodeEditActivity.this);
        request.e(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        request.f((permissions, allGranted) ->onStoragePermissionResult(CodeEditActivity.this, permissions, allGranted));
    }

    /**
     * The save runs only when allGranted is true; a denial just toasts, because no loading view
     * has been shown yet.
     */
    static void onStoragePermissionResult(CodeEditActivity activity, List<String> permissions, boolean allGranted)
    {
        if (allGranted)
        {
            activity.saveCodeImageInBackground();
        }
        else
        {
            Toast.makeText(activity, "无法访问本地存储，保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the worker thread so rendering and writing stay off the main thread. The result is
     * posted back with runOnUiThread, since hideLoading and toasts need the UI thread.
     */
    private static void saveCodeImage(CodeEditActivity activity)
    {

        FrameLayout layout = activity.findViewById(ViewIds.qrContainer);
        Bitmap bitmap = MediaUtils.viewToBitmap(layout);
        String imagePath = MediaUtils.saveBitmap(activity, bitmap, App.getContext().getChannel());
        activity.runOnUiThread(() -> onSaveFinished(activity, imagePath));
    }

    private static void onSaveFinished(CodeEditActivity activity, String imagePath)
    {
        // Hiding first ends the loading view on both the failure path and the success path.
        activity.hideLoading();
        // saveBitmap answers null when the image could not be written.
        if (imagePath == null)
        {
            Toast.makeText(activity, "无法访问本地存储，保存失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "保存成功！", Toast.LENGTH_SHORT).show();
        PasswordGenerator.showSavedResult(activity, imagePath);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the shared QR bitmap when the screen is destroyed; initView builds a new one on
        // the next visit.
        GameInfo.clearQrBitmap();
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        /**
         * Takes the marker argument so the static field can be built with null; it delegates to
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        public final void start(Context context)
        {
            // The empty Pair array means the activity starts with no intent extras.
            AnkoInternals.internalStartActivity(context, CodeEditActivity.class, new Pair[0]);
        }

    }
}
