/*
 * Drives the start flow with Robolectric: StartActivity's privacy dialog, LauncherActivity's
 * config requests to the server TestSupport starts, how the answers set AdConfig and the ad
 * cooldown, and the ad step behind a generator click. Statics are reset before each test.
 */
package edit.password.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import edit.password.management.activty.AddActivity;
import edit.password.management.activty.CodeEditActivity;
import edit.password.management.activty.LauncherActivity;
import edit.password.management.activty.PassActivity;
import edit.password.management.activty.StartActivity;
import edit.password.management.ad.AdActivity;
import edit.password.management.ad.AdConfig;
import edit.password.management.entity.PassMododel;
import edit.password.management.fragment.Tab2Frament;
import edit.password.management.permission.GameInfo;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1, 2 and 16: first start, splash ad config and the ad step. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    @Before
    public void reset() throws Exception {
        // Each test starts with no app name or vivo code id, ads closed, no vacation mode and a
        // one-minute cooldown; in this build getCodeId reads the vivo key.
        AdConfig.setAppName(null);
        AdConfig.setVivoKey(null);
        AdConfig.isAdClosed = true;
        AdConfig.vacationMode = 0;
        AdActivity.splashTimeout = 60 * 1000;
        TestSupport.startServer();
    }

    private static String launcherName(StartActivity start) {
        // Idling runs posted work, so the start that follows the dialog is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void privacyDialogUntilAgreedOnce() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LauncherActivity.class.getName(), launcherName(first));
        assertTrue(first.isFinishing());

        // Clearing the shadow's latest dialog lets the null check below prove that the second
        // start showed none, since agreeing was stored.
        ShadowAlertDialog.reset();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(LauncherActivity.class.getName(), launcherName(second));
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /** Starts the splash screen and gives the screen it ends in. */
    private static Object launch() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher moves on only after its config requests, so the test polls until a start is
        // recorded.
        TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertTrue(launcher.isFinishing());
        return TestSupport.next(launcher);
    }

    private static boolean adAsked() {
        // showAd's onError logs the SDK message under 广告TAG; here a real request fails with no ad
        // for the code id, so that message means a request was made.
        return ShadowLog.getLogsForTag("广告TAG").stream().anyMatch(log -> log.msg.contains("no ad for code id"));
    }

    @Test
    public void firstStartAsksByPackageNameThenShowsSplashAd() throws Exception {
        // With no saved app name the answer sets app name mmgl-vivo, the vivo code id, ads on and
        // a two-minute cooldown, and something logs under UMConfigure.
        assertTrue(launch() instanceof MainActivity);
        assertEquals("mmgl-vivo", AdConfig.getConfigKey());
        assertEquals("887000002", AdConfig.getCodeId());
        assertFalse(AdConfig.isAdClosed);
        assertEquals(2 * 60 * 1000, AdActivity.splashTimeout);
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        assertTrue(adAsked());
    }

    @Test
    public void laterStartAsksForTheChannelConfig() throws Exception {
        // With an app name and code id already known, the launcher's answer sets a three-minute
        // cooldown and vacation mode 1 instead.
        AdConfig.setAppName("mmgl-vivo");
        AdConfig.setVivoKey("887000002");
        assertTrue(launch() instanceof MainActivity);
        assertEquals(3 * 60 * 1000, AdActivity.splashTimeout);
        assertEquals(1, AdConfig.vacationMode);
        assertFalse(AdConfig.isAdClosed);
    }

    @Test
    public void configAnswersDecideTheAds() throws Exception {
        // closeAd -1: the channel's 1.1 flag closes the ads; no splash ad is asked for
        TestSupport.serve(200, "{\"code\":200,\"closeAd\":-1,\"obj\":{\"vivo\":\"1.1\",\"appName\":\"a\",\"meizu\":\"2\"}}");
        AdConfig.setVivoKey("887000002");
        assertTrue(launch() instanceof MainActivity);
        assertTrue(AdConfig.isAdClosed);
        assertEquals(2, AdConfig.vacationMode);
        assertFalse(adAsked());

        // channel config: status 0 with the 1.1 flag closes the ads and vacation mode
        TestSupport.serve(200, "{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"vivo\":\"1.1\",\"status\":\"0\"}}");
        // With an app name set, this answer is taken as the channel config.
        AdConfig.setAppName("mmgl-vivo");
        assertTrue(launch() instanceof MainActivity);
        assertTrue(AdConfig.isAdClosed);
        assertEquals(0, AdConfig.vacationMode);

        // a code other than 200 follows closeAd
        TestSupport.serve(200, "{\"code\":500,\"closeAd\":0}");
        assertTrue(launch() instanceof MainActivity);
        assertFalse(AdConfig.isAdClosed);

        // without a code id there are no ads
        AdConfig.setVivoKey(null);
        // Clearing both makes getCodeId and getConfigKey return empty strings, and the flow ends
        // with ads closed.
        AdConfig.setAppName(null);
        assertTrue(launch() instanceof MainActivity);
        assertTrue(AdConfig.isAdClosed);
    }

    @Test
    public void serverDownOrEmptyAnswerThreeTriesThenMain() throws Exception {
        // A 500 status and a 200 with an empty body both fail the same way: the launcher asks
        // three times in all, then opens MainActivity anyway.
        for (int status : new int[] {500, 200}) {
            AtomicInteger requests = TestSupport.serve(status, "");
            assertTrue(launch() instanceof MainActivity);
            assertEquals(3, requests.get());
        }
    }

    @Test
    public void adStepRunsThePendingActionAfterTheCooldownCheck() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is Tab2Frament because MainActivity adds its fragments in array order.
        Tab2Frament tab = (Tab2Frament) main.getSupportFragmentManager().getFragments().get(1);
        TextView password = tab.getView().findViewById(R.id.tv5);
        // Each run clears the password field, clicks qib1 and idles the looper so an action posted
        // by showAd runs; eight characters afterwards prove the pending action ran.
        Runnable generate = () -> {
            password.setText("");
            tab.getView().findViewById(R.id.qib1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        };

        generate.run();
        assertEquals(8, password.length());
        assertFalse(adAsked());

        // Ads on, code id set, lastAdTime 0: now minus 0 exceeds the 60000 ms cooldown, so a
        // request goes out and lastAdTime is stamped.
        AdConfig.isAdClosed = false;
        AdConfig.setVivoKey("887000002");
        AdActivity.lastAdTime = 0;
        generate.run();
        assertTrue(adAsked());
        assertTrue(AdActivity.lastAdTime > 0);
        assertEquals(8, password.length());

        // Clearing the log keeps the earlier request from counting; the third click falls within
        // the cooldown, so the action runs at once without a request.
        ShadowLog.clear();
        generate.run();
        assertFalse(adAsked());
        assertEquals(8, password.length());
    }

    @Test
    public void openingAScreenSavesOrOpensNothing() {
        // Opening these screens with only a title extra must start nothing, save no 常用密码 rows and
        // write no vivo picture folder; File.list gives null when the folder does not exist.
        Intent title = new Intent(RuntimeEnvironment.getApplication(), AddActivity.class).putExtra("title", "常用密码");
        AddActivity add = Robolectric.buildActivity(AddActivity.class, title).setup().get();
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, title).setup().get();
        GameInfo.codeContent = "游戏名称：g";
        CodeEditActivity code = Robolectric.buildActivity(CodeEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(add).getNextStartedActivity());
        assertNull(shadowOf(pass).getNextStartedActivity());
        assertTrue(LitePal.where("type = ?", "常用密码").find(PassMododel.class).isEmpty());
        assertNull(new File(code.getExternalFilesDir("Pictures"), "vivo").list());
    }
}
