/*
 * Connects Tab2Frament's layout to its nineteen view fields and its click handler. Each view is
 * found by id, cast to its field's type and stored. The ten clickable views, matching the @OnClick
 * list, also get a debouncing listener that forwards to onClick, which switches on the id. A
 * missing id or a wrong widget type throws IllegalStateException here, with the quoted text naming
 * the field.
 */
package edit.password.management.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(final Tab2Frament target, View view) {
        // The topbar is needed by initTopBar, which sets the title, so it is bound like every
        // other field.
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // bg1, bg2 and bg3 are clickable images. Each pairs with the checkbox of the same number
        // in onClick.
        View view2 = Utils.findRequiredView(view, R.id.bg1, "field 'bg1' and method 'onClick'");
        target.bg1 = Utils.castView(view2, R.id.bg1, "field 'bg1'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get a field but no listener: tv1 to tv4, bg4, num, bg5 and tv5.
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.bg2, "field 'bg2' and method 'onClick'");
        target.bg2 = Utils.castView(view3, R.id.bg2, "field 'bg2'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.bg3, "field 'bg3' and method 'onClick'");
        target.bg3 = Utils.castView(view4, R.id.bg3, "field 'bg3'", ImageView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
        target.bg4 = Utils.findRequiredViewAsType(view, R.id.bg4, "field 'bg4'", ImageView.class);
        target.tv4 = Utils.findRequiredViewAsType(view, R.id.tv4, "field 'tv4'", TextView.class);
        // qibjian and qibjia adjust passwordLength, and onClick writes the result into num.
        View view5 = Utils.findRequiredView(view, R.id.qibjian, "field 'qibjian' and method 'onClick'");
        target.qibjian = Utils.castView(view5, R.id.qibjian, "field 'qibjian'", QMUIAlphaImageButton.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.num = Utils.findRequiredViewAsType(view, R.id.num, "field 'num'", TextView.class);
        View view6 = Utils.findRequiredView(view, R.id.qibjia, "field 'qibjia' and method 'onClick'");
        target.qibjia = Utils.castView(view6, R.id.qibjia, "field 'qibjia'", QMUIAlphaImageButton.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // qib1 triggers generation through showAd. setupActions also posts its runnable to this
        // view.
        View view7 = Utils.findRequiredView(view, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(view7, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bg5 = Utils.findRequiredViewAsType(view, R.id.bg5, "field 'bg5'", ImageView.class);
        // tv5 holds the generated password that the copy button reads, so it must be bound before
        // any tap reaches onClick.
        target.tv5 = Utils.findRequiredViewAsType(view, R.id.tv5, "field 'tv5'", TextView.class);
        // A CheckBox toggles itself before its click listener runs. For example, tapping an
        // already checked cb1 unchecks it, and then onClick checks it again, so it ends checked.
        View view8 = Utils.findRequiredView(view, R.id.cb1, "field 'cb1' and method 'onClick'");
        target.cb1 = Utils.castView(view8, R.id.cb1, "field 'cb1'", CheckBox.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.cb2, "field 'cb2' and method 'onClick'");
        target.cb2 = Utils.castView(view9, R.id.cb2, "field 'cb2'", CheckBox.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(view, R.id.cb3, "field 'cb3' and method 'onClick'");
        target.cb3 = Utils.castView(view10, R.id.cb3, "field 'cb3'", CheckBox.class);
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tenth and last listener. The count must match the ids in the @OnClick list for every
        // button to respond.
        View view11 = Utils.findRequiredView(view, R.id.qibcopy, "field 'qibcopy' and method 'onClick'");
        target.qibcopy = Utils.castView(view11, R.id.qibcopy, "field 'qibcopy'", QMUIAlphaImageButton.class);
        view11.setOnClickListener(new DebouncingOnClickListener() {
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
