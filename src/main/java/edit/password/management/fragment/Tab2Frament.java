/*
 * Password generator screen. The user picks one of three character-set options with the bg/cb
 * pairs and sets a length with the minus and plus buttons. Both choices live in selectedBgIndex
 * and passwordLength. Tapping qib1 only calls showAd. The overridden setupActions hook posts a
 * runnable that passes both fields to PasswordGenerator.generate and shows the result in tv5. The
 * copy button puts whatever tv5 shows on the clipboard.
 */
package edit.password.management.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.App;
import edit.password.management.R;
import edit.password.management.ad.AdFragment;
import edit.password.management.permission.PasswordGenerator;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bg1)
    ImageView bg1;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.bg2)
    ImageView bg2;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.bg3)
    ImageView bg3;


    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.bg4)
    ImageView bg4;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.qibjian)
    QMUIAlphaImageButton qibjian;

    @BindView(R.id.qibjia)
    QMUIAlphaImageButton qibjia;

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;

    @BindView(R.id.bg5)
    ImageView bg5;
    @BindView(R.id.tv5)
    TextView tv5;

    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;

    @BindView(R.id.qibcopy)
    QMUIAlphaImageButton qibcopy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initTopBar() {
        topbar.setTitle("密码生成器");
    }


    @Override
    protected void setupActions() {
        // Runs on qib1's queue and reads both fields only when it executes, so the password
        // reflects the latest choices.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                tv5.setText(PasswordGenerator.generate(selectedBgIndex, passwordLength));
            }
        });
    }

    /**
     * Starts at 8. qibjian lowers it but stops at 2, and qibjia adds one per tap.
     */
    int passwordLength = 8;


    /**
     * Holds 0, 1 or 2, set by the bg/cb pairs in onClick, and is passed to generate as its first
     * argument.
     */
    int selectedBgIndex = 0;

    @OnClick({R.id.bg1, R.id.bg2, R.id.bg3, R.id.cb1, R.id.cb2, R.id.cb3, R.id.qibjian, R.id.qibjia, R.id.qib1, R.id.qibcopy})
    public void onClick(View v) {
        switch (v.getId()) {
            // An image and its checkbox act as one control. Either one sets the index and checks
            // only its own box, so exactly one of the three stays checked.
            case R.id.bg1:
            case R.id.cb1:
                selectedBgIndex = 0;
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);
                break;
            case R.id.bg2:
            case R.id.cb2:
                selectedBgIndex = 1;
                cb1.setChecked(false);
                cb2.setChecked(true);
                cb3.setChecked(false);

                break;
            case R.id.bg3:
            case R.id.cb3:
                selectedBgIndex = 2;
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(true);

                break;
            case R.id.qibjian:
                // For example, at 3 a tap gives 2. At 2 the tap shows a toast and the length stays
                // 2.
                if (passwordLength == 2) {
                    Toast.makeText(activity, "密码长度最小为2", Toast.LENGTH_SHORT).show();
                } else {
                    passwordLength -= 1;
                }
                // Runs in both branches, so num shows the current length even when the minimum was
                // hit.
                num.setText(passwordLength + "");
                break;
            case R.id.qibjia:
                passwordLength += 1;
                num.setText(passwordLength + "");
                break;
            case R.id.qib1:
                // No text is produced here. Generation happens in setupActions.
                showAd();
                break;
            case R.id.qibcopy:
                // Copies the current text of tv5 as it is, which is still the layout's initial
                // text if nothing has been generated yet.
                App.copyToClipboard(tv5.getText().toString());
                break;
            default:
                break;
        }

    }
}
