/*
 * Connects HomeFrament's layout to its fields and click handler. Each view is looked up in the
 * inflated view by id, cast to the type its field declares, and stored into the fragment. The
 * topbar is bound as a field only. All seven buttons also get a debouncing listener that forwards
 * to the single onClick, which then switches on the view id. A layout without one of these ids or
 * with a different widget type fails while binding rather than on first use.
 */
package edit.password.management.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View view) {
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type. The quoted text names the field in that error.
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The description names both the field and the handler, so a failure says which binding
        // broke.
        View view2 = Utils.findRequiredView(view, R.id.qib1, "field 'qib1' and method 'onClick'");
        // castView checks the view found above against QMUIAlphaImageButton. It must match the
        // field's declared type in HomeFrament.
        target.qib1 = Utils.castView(view2, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled. This keeps a double tap from calling onClick twice and showing two ads.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.qib2, "field 'qib2' and method 'onClick'");
        // qib2 is the one button cast to AppCompatImageButton, matching its field. The other six
        // use QMUIAlphaImageButton.
        target.qib2 = Utils.castView(view3, R.id.qib2, "field 'qib2'", AppCompatImageButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(view4, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.qib4, "field 'qib4' and method 'onClick'");
        target.qib4 = Utils.castView(view5, R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.qib5, "field 'qib5' and method 'onClick'");
        target.qib5 = Utils.castView(view6, R.id.qib5, "field 'qib5'", QMUIAlphaImageButton.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.qib6, "field 'qib6' and method 'onClick'");
        target.qib6 = Utils.castView(view7, R.id.qib6, "field 'qib6'", QMUIAlphaImageButton.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Seventh and last button. Adding one requires a block like this, a field, an id in the
        // @OnClick list and a case in onClick.
        View view8 = Utils.findRequiredView(view, R.id.qib7, "field 'qib7' and method 'onClick'");
        target.qib7 = Utils.castView(view8, R.id.qib7, "field 'qib7'", QMUIAlphaImageButton.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // 不单独释放视图引用
    }
}
