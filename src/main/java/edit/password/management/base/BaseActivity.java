/*
 * Gives every screen one onCreate sequence: keep this activity in three fields, set the layout
 * from getLayoutId, bind views with ButterKnife, then call initView and initViews; also shows a
 * single loading tip and brief error tips and routes back presses through doOnBackPressed.
 */
package edit.password.management.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds its views, then runs initView and initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context context;
    protected Context mContext;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mContext = this;
        setContentView(getLayoutId());
        // Binding comes after setContentView because the bound views exist only once the layout is
        // inflated, and before initView so subclasses can use them.
        ButterKnife.bind(this);
        initView();
        initViews();
    }

    private QMUITipDialog showTip(int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(message).create();
        tip.show();
        return tip;
    }

    protected void showLoading(String message) {
        // Dismissing an earlier loading tip first keeps one referenced at a time, so hideLoading
        // can close it.
        hideLoading();
        loading = showTip(QMUITipDialog.Builder.ICON_TYPE_LOADING, message);
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /** Shows the message with a fail icon for a moment. */
    protected void showErrorTip(View view, String message) {
        view.postDelayed(showTip(QMUITipDialog.Builder.ICON_TYPE_FAIL, message)::dismiss, 1500);
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Subclasses override this to change back handling; the default keeps the system behaviour.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
