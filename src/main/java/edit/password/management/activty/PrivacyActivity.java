/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that start stores. For the policy, loadPolicy passes the path "api/getPolicy" and an umengid
 * value to p and handles the PolicyModel given to the observer. On a failed or empty result it
 * falls back to the bundled privacy_policy.html. After any page finishes loading, JavaScript calls
 * insert the company name and the app name, plus a notice text on the vivo channel.
 */
package edit.password.management.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;
import edit.password.management.base.BaseActivity;
import edit.password.management.entity.PolicyModel;

import l.f.i.p;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void loadPolicy() {

        p request = p.n("api/getPolicy");

        request.d("umengid", "edit.password.management");
        showLoading("加载中...");

        request.b(PolicyModel.class).g(com.rxjava.rxlife.h_2.c(this)).a(new h.a.a.g.a<PolicyModel>() {
            @Override
            public void d(PolicyModel policyModel) {
                hideLoading();
                // A usable result needs the success code, a non-null obj and a non-empty
                // privContent; anything else loads the bundled asset instead.
                if (policyModel.code == PolicyModel.SUCCESSCODE && policyModel.obj  != null && !TextUtils.isEmpty(policyModel.obj.privContent)) {
                    // Html.fromHtml(...).toString() turns entity-escaped markup such as &lt;p&gt;
                    // into a literal <p>, which is then rendered as HTML.
                    webView.loadDataWithBaseURL(null, Html.fromHtml(policyModel.obj.privContent   ).toString(), "text/html", "UTF-8", null);
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onComplete() {
                // The loading indicator is also hidden here, which covers a stream that completes
                // without delivering a model.
                hideLoading();
            }

            @Override
            public void onError(Throwable th) {
                hideLoading();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, which is the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view,   String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        // Only type 0 fetches from the network; any other value shows the bundled user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // addLeftBackImageButton() returns the top bar's back button.
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }


}
