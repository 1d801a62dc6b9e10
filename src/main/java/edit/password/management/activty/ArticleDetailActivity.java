/*
 * Shows one article as stripped-down HTML. The page at the model's url is downloaded and parsed
 * with Jsoup on a worker thread; images are made full width, and links and reply-read blocks are
 * removed. The inner HTML of the single-content elements is then loaded into the WebView from the
 * UI thread, with a loading indicator and an error tip around it.
 */
package edit.password.management.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;
import edit.password.management.ad.AdActivity;
import edit.password.management.entity.ArticleModel;
import edit.password.management.view.ProgressWebView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Requires a Serializable ArticleModel under "model"; without one, the url access throws
        // NullPointerException.
        ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(articleModel.url);
    }

    private void loadArticle(String url) {
        showLoading("加载中...");
        // The network fetch runs off the main thread, which Android forbids for network I/O.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(url).get();
                    // Elements holds references to live nodes, so the image and link edits below
                    // still show up in articles.html().
                    Elements articles = doc.getElementsByClass("single-content");
                    // Let images scale to the WebView width
                    for (Element image : doc.getElementsByTag("img")) {
                        image.removeAttr("style");
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    // Disable links inside the article
                    for (Element a : doc.getElementsByTag("a")) {
                        a.removeAttr("href");
                    }
                    Elements readers = doc.getElementsByClass("reply-read");
                    if (readers != null) {
                        readers.remove();
                    }
                    String html = articles.html();
                    // Views may only be touched on the UI thread, so the result is posted through
                    // topBar.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
                        }
                    });
                } catch (IOException e) {
                    // A failed fetch hides the loader and shows a retry tip anchored to topBar.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar,"加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
