/*
 * First screen: it asks PrivacyDialog.show for consent and goes on to LauncherActivity. A false
 * return from show starts LauncherActivity right away; otherwise onAgree opens it and onDisagree
 * only closes this screen.
 */
package edit.password.management.activty;

import android.content.Intent;

import edit.password.management.R;
import edit.password.management.base.BaseActivity;
import edit.password.management.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean show = PrivacyDialog.show(this, new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                // finish removes this screen, so pressing back in LauncherActivity does not return
                // here.
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if (!show) {
            // 直接进入主界面
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
