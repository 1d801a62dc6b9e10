/*
 * Adds or edits a stored entry that also needs a picked image, using a shared type field to decide
 * what happens after showAd. The save button sets type 0, and the image button requests a storage
 * permission whose callback sets type 1; both then call showAd. When onViewReady posts
 * runPendingAction, type 0 checks the inputs and the image path and saves through LitePal. Type 1
 * launches the media picker, whose result stores the chosen path and previews it.
 */
package edit.password.management.activty;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;

import edit.password.management.R;
import edit.password.management.ViewIds;
import edit.password.management.ad.AdActivity;
import edit.password.management.entity.PassMododel;
import edit.password.management.permission.PermissionHelper;

import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class AddyxActivity extends AdActivity {
   public static final AddyxActivity.AddyxLauncher launcher = new AddyxActivity.AddyxLauncher();
   private String pageTitle;
   private String imagePath;
   /**
    * Holds -1 until a button sets it; runPendingAction ignores any value other than 0 or 1, and
    * nothing resets it after an action runs.
    */
   private int type;
   /**
    * Null until initView registers it; runPendingAction skips launching while it is null.
    */
   private ActivityResultLauncher<MediaPickerParameter> pickLauncher;

   private static final void onCloseClick(AddyxActivity activity, View view) {
      activity.finish();
   }

   private static final void onStoragePermissionClick(AddyxActivity activity, View it) {
      PermissionHelper.request(activity.mContext, () -> onStorageGranted(activity), "android.permission.MANAGE_EXTERNAL_STORAGE");
   }

   private static final void onImagePicked(AddyxActivity activity, MediaPickerResult result) {
      // Only results with request code 1, the code runPendingAction sets, are accepted, and only
      // the first picked item's path is kept.
      if (result.isPicked() && result.getRequestCode() == 1) {
         String path = result.getResultData().get(0).getPath();
         activity.setImagePath(path);
         // Shows the chosen image on the same button that starts picking.
         Glide.with(activity.mContext).load(activity.getImagePath()).into((QMUIAlphaImageButton) activity.findViewById(ViewIds.imageButtonId));
      }
   }

   private static final void onSaveClick(AddyxActivity activity, View it) {
      activity.setType(0);
      activity.showAd();
   }

   private static final void onStorageGranted(AddyxActivity activity) {
      activity.setType(1);
      activity.showAd();
   }

   // Type 0 saves the entry, type 1 opens the image picker
   private static final void runPendingAction(AddyxActivity activity) {
      switch (activity.getType()) {
         case 0:
            PassMododel passMododel = new PassMododel();
            if (activity.getIntent().hasExtra("id")) {
               // Throws NullPointerException when the id matches no stored row.
               passMododel = Objects.requireNonNull(LitePal.find(PassMododel.class, activity.getIntent().getLongExtra("id", 1L)));
            }

            CharSequence account = ((EditText) activity.findViewById(ViewIds.accountId)).getText();
            if (account == null || account.length() == 0) {
               Toast.makeText(activity, "账号不能为空", Toast.LENGTH_SHORT).show();
               return;
            }

            CharSequence password = ((EditText) activity.findViewById(ViewIds.passwordId)).getText();
            // Unlike AddActivity, a password is always required here, whatever the title.
            if (password == null || password.length() == 0) {
               Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
               return;
            }

            CharSequence name = ((EditText) activity.findViewById(ViewIds.nameId)).getText();
            if (name == null || name.length() == 0) {
               Toast.makeText(activity, "名称不能为空", Toast.LENGTH_SHORT).show();
               return;
            }

            CharSequence image = activity.getImagePath();
            // imagePath starts empty, so saving before any image is picked stops here.
            if (image == null || image.length() == 0) {
               Toast.makeText(activity, "图片不能为空", Toast.LENGTH_SHORT).show();
               return;
            }

            passMododel.title = ((EditText) activity.findViewById(ViewIds.nameId)).getText().toString();
            passMododel.zh = ((EditText) activity.findViewById(ViewIds.accountId)).getText().toString();
            passMododel.pass = ((EditText) activity.findViewById(ViewIds.passwordId)).getText().toString();
            passMododel.type = activity.getPageTitle();
            // Only the file path string is stored, not the image data.
            passMododel.img = activity.getImagePath();
            // Updates the loaded record when editing; otherwise inserts a new one.
            passMododel.save();
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            activity.finish();
            break;
         case 1:
            ActivityResultLauncher<MediaPickerParameter> pickLauncher = activity.pickLauncher;
            if (pickLauncher != null) {
               MediaPickerParameter config = new MediaPickerParameter();
               config.image();
               // Must match the code checked in onImagePicked, or picked results are dropped.
               config.requestCode(1);
               pickLauncher.launch(config);
            }
      }

   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_addyx;
   }

   @Override
   protected void initView() {
      // A missing title becomes the text "null" through String.valueOf and is shown and saved as
      // such.
      this.pageTitle = String.valueOf(this.getIntent().getStringExtra("title"));
      ((QMUITopBarLayout) this.findViewById(ViewIds.topBarId)).setTitle(this.pageTitle);
      ((QMUITopBarLayout) this.findViewById(ViewIds.topBarId))
         .addRightImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back)
         .setOnClickListener(view -> onCloseClick(this, view));
      this.findViewById(ViewIds.buttonId).setOnClickListener(view -> onSaveClick(this, view));
      this.findViewById(ViewIds.imageButtonId)
         .setOnClickListener(view -> onStoragePermissionClick(this, view));
      // androidx requires this registration before the activity reaches STARTED; registering later
      // throws IllegalStateException.
      this.pickLauncher = this.registerForActivityResult(new MediaPickerContract(), result -> onImagePicked(this, result));
   }

   @Override
   protected void onViewReady() {
      super.onViewReady();
      // Queued on the button's UI-thread message queue, so the pending action runs after
      // onViewReady returns.
      this.findViewById(ViewIds.buttonId).post(() -> runPendingAction(this));
   }

   public final String getImagePath() {
      return this.imagePath;
   }

   public final String getPageTitle() {
      return this.pageTitle;
   }

   public final void setImagePath(String imagePath) {
      this.imagePath = imagePath;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public final int getType() {
      return this.type;
   }

   public AddyxActivity() {
      this.pageTitle = "";
      this.imagePath = "";
      this.type = -1;
   }

   public static final class AddyxLauncher {
      private AddyxLauncher() {
      }

      /**
       * A null context starts nothing; the id extra makes the screen edit that record.
       */
      public final void startWithId(Context context, long id, String title) {
         if (context != null) {
            AnkoInternals.internalStartActivity(context, AddyxActivity.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("id", id)});
         }
      }

      /**
       * Without an id, a save inserts a new record.
       */
      public final void startWithTitle(Context context, String title) {
         if (context != null) {
            AnkoInternals.internalStartActivity(context, AddyxActivity.class, new Pair[]{TuplesKt.to("title", title)});
         }
      }
   }
}
