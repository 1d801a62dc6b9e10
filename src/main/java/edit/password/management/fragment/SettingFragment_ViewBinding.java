/*
 * Connects SettingFragment's layout to its two fields and its click handler. The topbar and the
 * toggle image are found, cast and stored. The feedback, policy and layoutPrivacy views are only
 * looked up to receive listeners. Every listener forwards to viewClick, which tells the views
 * apart by id.
 */
package edit.password.management.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The toggle is both a field and a click source, so it is found once and used for both.
        View view6 = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view6, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // The debouncing listener drops a tap that lands before the previous one is handled, so
        // one double tap cannot flip the toggle twice.
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });

        // No field stores these views. findRequiredView still throws IllegalStateException if the
        // layout lacks the id.
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });

        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // 不单独释放视图引用
    }
}
