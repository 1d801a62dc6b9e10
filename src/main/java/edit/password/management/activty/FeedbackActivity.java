/*
 * Feedback form with two text fields. Submitting is refused with a toast while both fields are
 * blank; otherwise it shows a success toast and closes the screen. The view fields are filled by
 * FeedbackActivity_ViewBinding, and btnSubmit clicks reach onViewClick through that binding.
 */
package edit.password.management.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.R;
import edit.password.management.ad.AdActivity;

public class FeedbackActivity extends AdActivity{

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    @Override
    protected void initView() {
            topBar.setTitle("问题反馈");

        // The right-hand button uses the back icon and closes the screen, as a back button would.
        QMUIAlphaImageButton imageButton = topBar.addRightImageButton(R.mipmap.back_icon,R.id.topbar_right_btn);
        imageButton.setOnClickListener(this::closeActivity);
        // 加载Banner广告
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void closeActivity(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @OnClick({ R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String content1 = etContent1.getText().toString();
                String content = etContent.getText().toString();
                // Input is refused only when both fields are blank after trimming. For example, "
                // " in one field and "abc" in the other still submits.
                if (content1.trim().isEmpty() && content.trim().isEmpty()){
                    Toast.makeText(activity,"未输入内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(activity,"提交成功",Toast.LENGTH_SHORT).show();
                // The screen closes right after the success toast.
                finish();
                break;
        }
    }
}
