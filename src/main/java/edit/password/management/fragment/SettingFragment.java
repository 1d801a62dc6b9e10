/*
 * Settings screen. It shows a toggle for personalized recommendations and entries that open
 * feedback and two PrivacyActivity pages. initTopBar sets the toggle icon from AdSettings' current
 * flag and shows the toggle only for one build channel. viewClick routes every tap by view id.
 * When the toggle is tapped, viewClick flips the stored flag and the icon together. Both methods
 * need the bound views to exist before they run.
 */
package edit.password.management.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;
import edit.password.management.ad.AdSettings;
import edit.password.management.activty.FeedbackActivity;
import edit.password.management.activty.PrivacyActivity;
import edit.password.management.base.BaseFragment;

public class SettingFragment
        extends BaseFragment {


    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initTopBar() {
        topBar.setTitle("我的");
        // The icon reflects the stored flag each time this runs, so it stays correct after the
        // fragment is recreated.
        if (AdSettings.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The channel comes from a string resource. Builds whose value differs hide the toggle
        // with GONE, but its icon is still set above.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.qib_user_notice:
                // Flips the flag and the icon in one step, so the icon always matches what
                // initTopBar would show next time. A toast confirms the new state.
                if (AdSettings.isPersonalizedEnabled()) {
                    //关闭个性化推荐
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            // policy and layoutPrivacy both open PrivacyActivity and differ only in the integer
            // passed, 1 versus 0.
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy://隐私政策
                PrivacyActivity.start(getContext(), 0);
                break;
            // Any other id does nothing. Only the four ids in the @OnClick list reach here.
            default:
                break;
        }


    }
}
