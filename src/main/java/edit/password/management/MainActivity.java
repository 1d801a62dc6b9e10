/*
 * Hosts three tab fragments in one container, each added under the tag "tab" plus its index, and
 * switches between them by showing one, hiding the rest and marking only its tab button selected.
 */
package edit.password.management;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import edit.password.management.base.BaseActivity;
import edit.password.management.fragment.HomeFrament;
import edit.password.management.fragment.SettingFragment;
import edit.password.management.fragment.Tab2Frament;

/**
 * The main screen: 首页, 密码生成器 and 我的, one tab each. After a recreation it takes back the tabs
 * that the FragmentManager restored.
 */
public class MainActivity extends BaseActivity {

    /**
     * Parallel to tabs: the button at tabs[i] shows fragments[i]; initView swaps in restored
     * instances by index.
     */
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new SettingFragment()};
    private final int[] tabs = {R.id.tab_home, R.id.tab_generator, R.id.tab_mine};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            int index = i;
            // Reusing the fragment the manager restored under the same tag keeps a second copy
            // from being added to the container.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.main_container, fragments[i], "tab" + i);
            }
            findViewById(tabs[i]).setOnClickListener(v -> showTab(index));
        }
        // Committed at once so every fragment is attached before showTab's own transaction shows
        // or hides it.
        transaction.commitNow();
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            findViewById(tabs[i]).setSelected(i == index);
        }
        transaction.commitNow();
    }
}
