/*
 * Fills PrivacyActivity's @BindView fields from the root view it is given: webView from
 * R.id.webView and topBar from R.id.topbar. Each lookup is required, so a missing or mistyped view
 * makes ButterKnife throw an error naming the field.
 */
package edit.password.management.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;

public class PrivacyActivity_ViewBinding implements Unbinder {

  public PrivacyActivity_ViewBinding(PrivacyActivity privacyActivity, View view) {
    privacyActivity.webView = (WebView) Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    privacyActivity.topBar = (QMUITopBarLayout) Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    // 不单独释放视图引用
  }
}
