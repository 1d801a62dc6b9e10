/*
 * Adds or edits one stored credential entry whose labels and required fields depend on a title
 * passed in the intent. A launcher starts the screen with a title and, optionally, a record id;
 * initView pre-fills the inputs from that record and relabels them for the kind of entry. The save
 * button only calls showAd. The record is checked and written when onViewReady later posts
 * saveEntry, which reads the inputs, applies the same title rules and saves through LitePal.
 */
package edit.password.management.activty;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;
import edit.password.management.ViewIds;
import edit.password.management.ad.AdActivity;
import edit.password.management.entity.PassMododel;

import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class AddActivity extends AdActivity {
   /**
    * Single shared launcher; its constructor is private, so callers must go through this instance.
    */
   public static final AddActivity.AddLauncher launcher = new AddActivity.AddLauncher();
   /**
    * Empty until initView copies the intent title; it is used both for the labels and as the saved
    * record's type.
    */
   private String pageTitle;

   private static final void onCloseClick(AddActivity activity, View it) {
      activity.finish();
   }

   /**
    * Does not save by itself; the entry is written only when onViewReady runs saveEntry.
    */
   private static final void onSaveClick(AddActivity activity, View it) {
      activity.showAd();
   }

   private static final void saveEntry(AddActivity activity) {
      PassMododel passModel = new PassMododel();
      // When editing, update the stored record instead of creating a new one
      if (activity.getIntent().hasExtra("id")) {
         // Throws NullPointerException if the id no longer matches a stored row, whereas initView
         // just skips pre-filling in that case.
         passModel = Objects.requireNonNull(LitePal.find(PassMododel.class, activity.getIntent().getLongExtra("id", 1L)));
      }

      CharSequence account = ((EditText) activity.findViewById(ViewIds.accountId)).getText();
      if (account == null || account.length() == 0) {
         Toast.makeText(activity, "账号不能为空", Toast.LENGTH_SHORT).show();
         return;
      }

      CharSequence password = ((EditText) activity.findViewById(ViewIds.passwordId)).getText();
      // The password may be empty only for the three titles whose password field initView hides; a
      // whitespace-only password passes, since only the length is checked.
      if ((password == null || password.length() == 0) && !activity.getPageTitle().equals("护照") && !activity.getPageTitle().equals("证件") && !activity.getPageTitle().equals("银行卡号")) {
         Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
         return;
      }

      CharSequence name = ((EditText) activity.findViewById(ViewIds.nameId)).getText();
      if (name == null || name.length() == 0) {
         Toast.makeText(activity, "名称不能为空", Toast.LENGTH_SHORT).show();
         return;
      }

      // The fields are read again from the views, untrimmed, after all checks pass.
      passModel.title = ((EditText) activity.findViewById(ViewIds.nameId)).getText().toString();
      passModel.zh = ((EditText) activity.findViewById(ViewIds.accountId)).getText().toString();
      passModel.pass = ((EditText) activity.findViewById(ViewIds.passwordId)).getText().toString();
      passModel.type = activity.getPageTitle();
      // A record loaded by id is updated in place; a new PassMododel is inserted.
      passModel.save();
      Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
      activity.finish();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_add;
   }

   @Override
   protected void initView() {
      ((QMUITopBarLayout) this.findViewById(ViewIds.topBarId))
         .addRightImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back)
         .setOnClickListener(view -> onCloseClick(this, view));
      if (this.getIntent().hasExtra("id")) {
         PassMododel passModel = LitePal.find(PassMododel.class, this.getIntent().getLongExtra("id", 1L));
         if (passModel != null) {
            ((EditText) this.findViewById(ViewIds.accountId)).setText(passModel.zh);
            ((EditText) this.findViewById(ViewIds.passwordId)).setText(passModel.pass);
            ((EditText) this.findViewById(ViewIds.nameId)).setText(passModel.title);
         }
      }

      // String.valueOf turns a missing title into the text "null", which matches no case below, so
      // the labels keep their layout defaults and the top bar shows "null".
      this.pageTitle = String.valueOf(this.getIntent().getStringExtra("title"));
      // Adapt the labels (and hide the password field) to the kind of entry
      switch (this.pageTitle) {
         case "证件":
            // Hiding the field is what lets saveEntry accept an empty password for this title.
            this.findViewById(ViewIds.passwordId).setVisibility(View.GONE);
            this.findViewById(ViewIds.passwordLabelId).setVisibility(View.GONE);
            ((TextView) this.findViewById(ViewIds.accountLabelId)).setText("证件账号");
            ((TextView) this.findViewById(ViewIds.passwordLabelId)).setText("密码");
            ((TextView) this.findViewById(ViewIds.nameLabelId)).setText("证件名称");
            break;
         // Same labels as the 邮箱 case; an unlisted title falls through with no label changes.
         case "常用密码":
            ((TextView) this.findViewById(ViewIds.accountLabelId)).setText("账号");
            ((TextView) this.findViewById(ViewIds.passwordLabelId)).setText("密码");
            ((TextView) this.findViewById(ViewIds.nameLabelId)).setText("名称");
            break;
         case "护照":
            this.findViewById(ViewIds.passwordId).setVisibility(View.GONE);
            this.findViewById(ViewIds.passwordLabelId).setVisibility(View.GONE);
            ((TextView) this.findViewById(ViewIds.accountLabelId)).setText("护照ID");
            ((TextView) this.findViewById(ViewIds.passwordLabelId)).setText("密码");
            ((TextView) this.findViewById(ViewIds.nameLabelId)).setText("护照名称");
            break;
         case "网站":
            ((TextView) this.findViewById(ViewIds.accountLabelId)).setText("账号");
            ((TextView) this.findViewById(ViewIds.passwordLabelId)).setText("密码");
            ((TextView) this.findViewById(ViewIds.nameLabelId)).setText("网址名称");
            break;
         case "银行卡号":
            this.findViewById(ViewIds.passwordId).setVisibility(View.GONE);
            this.findViewById(ViewIds.passwordLabelId).setVisibility(View.GONE);
            ((TextView) this.findViewById(ViewIds.accountLabelId)).setText("卡号");
            ((TextView) this.findViewById(ViewIds.passwordLabelId)).setText("密码");
            ((TextView) this.findViewById(ViewIds.nameLabelId)).setText("银行名称");
            break;
         case "邮箱":
            ((TextView) this.findViewById(ViewIds.accountLabelId)).setText("账号");
            ((TextView) this.findViewById(ViewIds.passwordLabelId)).setText("密码");
            ((TextView) this.findViewById(ViewIds.nameLabelId)).setText("名称");
            break;
      }

      ((QMUITopBarLayout) this.findViewById(ViewIds.topBarId)).setTitle(this.pageTitle);
      this.findViewById(ViewIds.buttonId).setOnClickListener(view -> onSaveClick(this, view));
   }

   @Override
   protected void onViewReady() {
      super.onViewReady();
      // Posting to the button queues saveEntry on the UI thread behind any pending work, instead
      // of running it inside onViewReady.
      this.findViewById(ViewIds.buttonId).post(() -> saveEntry(this));
   }

   public final String getPageTitle() {
      return this.pageTitle;
   }

   /**
    * pageTitle is never null: it is empty here and holds String.valueOf output after initView.
    */
   public AddActivity() {
      this.pageTitle = "";
   }

   public static final class AddLauncher {
      private AddLauncher() {
      }

      /**
       * Passes both the title and the id, so the opened screen edits that record; a null context
       * starts nothing.
       */
      public final void startWithId(Context context, long id, String title) {
         if (context != null) {
            AnkoInternals.internalStartActivity(context, AddActivity.class, new Pair[]{TuplesKt.to("title", title), TuplesKt.to("id", id)});
         }
      }

      /**
       * Without an id extra, saveEntry inserts a new record.
       */
      public final void startWithTitle(Context context, String title) {
         if (context != null) {
            AnkoInternals.internalStartActivity(context, AddActivity.class, new Pair[]{TuplesKt.to("title", title)});
         }
      }
   }
}
