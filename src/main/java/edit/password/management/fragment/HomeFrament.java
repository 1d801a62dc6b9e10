/*
 * Home screen with seven category buttons that each open PassActivity for one category label. A
 * tap does not open the screen directly. onClick records the chosen position in selectedIndex and
 * calls showAd from AdFragment. The overridden setupActions hook later reads selectedIndex,
 * launches the matching category and resets the field. The two methods communicate only through
 * that shared field.
 */
package edit.password.management.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;
import edit.password.management.activty.PassActivity;
import edit.password.management.ad.AdFragment;

public class HomeFrament
        extends AdFragment {


    /**
     * -1 means no choice is pending. onClick stores 0 to 6, and the posted runnable puts -1 back
     * after it runs. A setupActions call with no tap before it therefore launches nothing.
     */
    int selectedIndex = -1;

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    AppCompatImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.qib5)
    QMUIAlphaImageButton qib5;
    @BindView(R.id.qib6)
    QMUIAlphaImageButton qib6;
    @BindView(R.id.qib7)
    QMUIAlphaImageButton qib7;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initTopBar() {
        topbar.setTitle("首页");
    }


    //"常用密码", "邮箱", "证件", "网站", "护照", "游戏","银行卡号"
    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7})
    public void onClick(View v) {
        // Maps each button to its position in the category order shown in the comment above. For
        // example, qib3 gives 2, which setupActions turns into the 证件 screen.
        int index = 0;
        switch (v.getId()) {
            case R.id.qib1:
                index = 0;
                break;
            case R.id.qib2:
                index = 1;
                break;
            case R.id.qib3:
                index = 2;
                break;
            case R.id.qib4:
                index = 3;
                break;
            case R.id.qib5:
                index = 4;
                break;
            case R.id.qib6:
                index = 5;
                break;
            case R.id.qib7:
                index = 6;
                break;
            // An id outside the seven returns early, leaving selectedIndex unchanged and skipping
            // showAd.
            default:
                return;
        }
        // The index is stored before showAd because the launch happens in setupActions, not here.
        // Reversing the order would let setupActions see a stale value.
        selectedIndex = index;
        showAd();
    }


    @Override
    protected void setupActions() {
        // Posting to qib1 defers the work to the UI thread's queue. selectedIndex is read only
        // when the runnable actually runs, not when it is posted.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                // Each case passes the label that onClick's index stands for. Indices 0 to 6
                // follow the same order as qib1 to qib7.
                switch (selectedIndex) {
                    case 0:
                        //常用密码
                        PassActivity.launcher.start(activity, "常用密码");
                        break;
                    case 1:
                        //邮箱
                        PassActivity.launcher.start(activity, "邮箱");
                        break;
                    case 2:
                        //证件
                        PassActivity.launcher.start(activity, "证件");
                        break;
                    case 3:
                        //网站
                        PassActivity.launcher.start(activity, "网站");
                        break;
                    case 4:
                        //护照
                        PassActivity.launcher.start(activity, "护照");
                        break;
                    case 5:
                        //游戏
                        PassActivity.launcher.start(activity, "游戏");
                        break;
                    case 6:
                        //银行卡号
                        PassActivity.launcher.start(activity, "银行卡号");
                        break;
                }
                // Reset on every run, including when nothing matched, so one tap launches at most
                // one screen.
                selectedIndex = -1;
            }
        });

    }


}
