/*
 * Launches the app through whatever activity its manifest declares as the launcher, accepts the
 * privacy dialog and follows each started activity until MainActivity appears. It then checks the
 * three tab labels. It also checks that a recreated MainActivity restores three fragments, not
 * duplicates, with exactly one visible.
 */
package edit.password.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsPrivacyDialogThenMainTabs() throws Exception {
        TestSupport.startServer();
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is looked up from the package's launch intent and not named, so the
        // test follows whatever the manifest declares.
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The launcher is only built from the intent the start screen sent. Its own next activity
        // comes after asynchronous work, hence the wait.
        Activity launcher = TestSupport.next(start);
        TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        MainActivity main = TestSupport.next(launcher);
        assertEquals("首页", ((TextView) main.findViewById(R.id.tab_home)).getText().toString());
        assertEquals("密码生成器", ((TextView) main.findViewById(R.id.tab_generator)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tab_mine)).getText().toString());
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());

        // recreate() brings back the fragments saved in state. The count of 3 shows the tabs are
        // not added a second time.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        List<Fragment> tabs = restored.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        assertEquals(1, tabs.stream().filter(Fragment::isVisible).count());
        restored.findViewById(R.id.tab_mine).performClick();
        // tabs was read before the click and still refers to the same fragment objects, so their
        // visibility shows the switch to the third tab.
        assertTrue(tabs.get(2).isVisible());
        assertFalse(tabs.get(0).isVisible());
        System.out.println("Started " + start.getClass().getSimpleName() + ", reached " + main.getClass().getSimpleName());
    }
}
