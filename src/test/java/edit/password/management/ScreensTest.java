/*
 * Robolectric tests that drive one screen each: the static password generator and its tab, the
 * settings tab, the feedback form, the policy page, the about screen, the article page and the
 * video player. The policy and article tests depend on the order of calls. TestSupport starts a
 * local HTTP server and points the "api.baseUrl" system property at it. Each test then builds the
 * activity and advances the main looper until the asynchronous load has landed in the WebView or a
 * dialog.
 */
package edit.password.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import edit.password.management.activty.AboutActivity;
import edit.password.management.activty.ArticleDetailActivity;
import edit.password.management.activty.FeedbackActivity;
import edit.password.management.activty.PrivacyActivity;
import edit.password.management.activty.SimplePlayer;
import edit.password.management.ad.AdConfig;
import edit.password.management.ad.AdSettings;
import edit.password.management.entity.ArticleModel;
import edit.password.management.permission.PasswordGenerator;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 9 to 15: generator, settings, feedback, policy, about, article and video. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void adsOff() {
        // Runs before every test, so the static flag is set again instead of being relied on from
        // an earlier test.
        AdConfig.isAdClosed = true;
    }

    private static void click(View view) {
        // performClick runs the listener at once, but work it posts (toasts, fragment changes,
        // started activities) runs only when the paused main looper is idled.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        // setClass replaces any component on the passed intent, so callers hand over only extras.
        // setup() then takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // If nothing has been copied, getPrimaryClip() returns null and this line throws instead
        // of failing an assertion.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void generatorMakesPasswordsOfTheChosenSetAndLength() {
        // Each pattern is the allowed alphabet for the generator type at the same index (0 digits,
        // 1 alphanumeric, 2 alphanumeric plus symbols).
        String[] sets = {"[0-9]+", "[a-zA-Z0-9]+", "[a-zA-Z0-9!@#$%^&*_\\-+=?]+"};
        for (int type = 0; type < 3; type++) {
            String password = PasswordGenerator.generate(type, 200);
            assertEquals(200, password.length());
            assertTrue(password.matches(sets[type]));
        }
        // The pattern on the line above also accepts a type-2 password with no symbol at all, so a
        // 400-character sample is checked for at least one symbol.
        assertTrue(PasswordGenerator.generate(2, 400).matches(".*[!@#$%^&*_\\-+=?].*"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment index 1 is taken as the generator tab, so this depends on the order in which
        // MainActivity adds its tabs.
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Seven presses of the decrement button must reach the minimum length of 2 from the
        // starting value. The latest toast must then be the minimum-length warning, so at least
        // one press hits that floor.
        for (int i = 0; i < 7; i++) {
            click(tab.findViewById(R.id.qibjian));
        }
        assertEquals("密码长度最小为2", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) tab.findViewById(R.id.num)).getText().toString());
        click(tab.findViewById(R.id.qibjia));
        click(tab.findViewById(R.id.cb1));
        click(tab.findViewById(R.id.qib1));
        String password = ((TextView) tab.findViewById(R.id.tv5)).getText().toString();
        // One increment from 2 gives 3, and after clicking cb1 the generated text must be exactly
        // three digits.
        assertTrue(password.matches("[0-9]{3}"));
        click(tab.findViewById(R.id.qibcopy));
        assertEquals(password, clipboard());
    }

    @Test
    public void settingsToggleIsKeptAndEntriesOpenTheirScreens() {
        // Switched on first so that the single click below is known to turn personalization off.
        AdSettings.setPersonalizedEnabled(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        ImageView toggle = tab.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        click(toggle);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // The shadow records which resource the drawable was made from, so the icon is checked by
        // resource id and not by its pixels.
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // A separately built MainActivity also shows the closed icon, so the choice outlives the
        // activity instance that made it.
        View again = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(((ImageView) again.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId());
        click(toggle);
        assertTrue(AdSettings.isPersonalizedEnabled());

        click(tab.findViewById(R.id.feedback));
        // getNextStartedActivity removes the intent it returns, so each of these checks sees only
        // the intent from its own click.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(tab.findViewById(R.id.policy));
        // Here "type" 1 opens the user agreement and 0 the privacy policy, the same values
        // privacy(...) passes below.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(tab.findViewById(R.id.layoutPrivacy));
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void feedbackNeedsSomeText() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("  ");
        click(feedback.findViewById(R.id.btnSubmit));
        // Blank-only text counts as no input, and the activity stays open.
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etContent1)).setText("13800000000");
        // etContent still holds only blanks. Submitting is still expected to succeed once
        // etContent1 has text.
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    private static WebView privacy(int type) throws Exception {
        PrivacyActivity activity = open(PrivacyActivity.class, new Intent().putExtra("type", type));
        WebView web = activity.findViewById(R.id.webView);
        // The page is fetched asynchronously, so the looper is advanced until the WebView has
        // either loaded a URL or been given HTML data.
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null || shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return web;
    }

    @Test
    public void policyComesFromTheServerElseTheBundledPages() throws Exception {
        TestSupport.startServer();
        WebView web = privacy(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>隐私政策</h3>"));
        // The shadow WebView does not fire client callbacks, so onPageFinished is called by hand.
        // The client must then inject setNotice.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("setNotice('"));

        // A 500 status, and below a 200 whose "obj" is empty, must both fall back to the HTML
        // bundled in assets.
        TestSupport.serve(500, "");
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy(0)).getLastLoadedUrl());
        TestSupport.serve(200, "{\"code\":200,\"obj\":{}}");
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy(0)).getLastLoadedUrl());
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(privacy(1)).getLastLoadedUrl());

        // The bundled pages must define the JavaScript functions that the screen may call on them,
        // including the setNotice call checked above.
        for (String page : new String[]{"privacy_policy.html", "user_agreement.html"}) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(page)) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html.contains("function setCompany(") && html.contains("function textModify(") && html.contains("function setNotice("));
            }
        }
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = open(AboutActivity.class, new Intent());
        assertEquals("关于我们", ((QMUITopBarLayout) about.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The right-hand top-bar button acts as close and finishes the activity.
        click(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void articleShowsTheContentPartOfItsPage() throws Exception {
        // The server returns this page for every path. The test then checks that only the
        // single-content div is kept, with the reply-read block, style attributes and link targets
        // removed and images widened to 100%.
        TestSupport.serve(200, "<html><body><p>menu</p><div class=\"single-content\"><img src=\"a.png\" style=\"x\">"
                + "<a href=\"http://x\">link</a><div class=\"reply-read\">more</div></div></body></html>");
        ArticleModel model = new ArticleModel("t", "img", System.getProperty("api.baseUrl"));
        WebView web = open(ArticleDetailActivity.class, new Intent().putExtra("model", model)).findViewById(R.id.webView);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("width=\"100%\"") && html.contains("<a>link</a>"));
        assertFalse(html.contains("menu") || html.contains("more") || html.contains("style"));

        // Nothing normally listens on loopback port 1, so the request fails and the screen must
        // show its error dialog.
        model = new ArticleModel("t", "img", "http://127.0.0.1:1/");
        open(ArticleDetailActivity.class, new Intent().putExtra("model", model));
        // findText returns the first TextView in the dialog, so the failure message must come
        // before any button in the view tree.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "加载失败，请重试！".equals(String.valueOf(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView()))));
    }

    /**
     * Searches depth-first, visiting each parent before its children, and returns the text of the
     * first TextView it reaches. A TextView with empty text still ends the search and gives an
     * empty string, while a tree without any TextView gives null.
     */
    private static CharSequence findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CharSequence text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void videoPlaysItsUrlAndIsReleased() throws Exception {
        String url = "http://127.0.0.1:1/video.mp4";
        // The shadow MediaPlayer accepts only data sources registered in advance. This entry gives
        // the URL a duration of 1000 ms and a preparation delay of 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class,
                new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class).putExtra("title", "几何题").putExtra("rawId", url)).setup();
        NiceVideoPlayer player = controller.get().findViewById(R.id.video_player);
        // The player's MediaPlayer is held in the library's private "mediaPlayer" field and read
        // here by reflection, so the field name must match it.
        Field field = NiceVideoPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer media = (MediaPlayer) field.get(player);
        // Idling lets the asynchronous prepare complete, after which the player starts playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
        // Child 1 of the player holds the controller, whose first TextView must show the title
        // passed in the intent.
        assertEquals("几何题", findText(player.getChildAt(1)).toString());

        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Taking the activity down through destroy must release the player, which the shadow
        // reports as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
    }
}
