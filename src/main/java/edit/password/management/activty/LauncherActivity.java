/*
 * Launch screen that loads remote ad settings into static AdConfig and AdActivity values, then
 * shows a splash ad or goes straight to MainActivity. initView picks fetchAppConfig or
 * fetchChannelConfig. Each calls scheduleAdInit on success or after its retries run out. After 500
 * ms, initAdSdkAndShowSplash starts analytics and the ad SDK when ads are open, and loadSplashAd
 * places the ad in mSplashContainer. Error, timeout, skip and time-over paths all end in
 * launchMainActivity, which starts MainActivity and closes this screen.
 */
package edit.password.management.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import edit.password.management.MainActivity;
import edit.password.management.R;
import edit.password.management.ad.AdActivity;
import edit.password.management.ad.AdConfig;
import edit.password.management.ad.AdSettings;
import edit.password.management.ad.AdSizeUtils;
import edit.password.management.base.BaseActivity;
import edit.password.management.entity.AdConfigModel;

import java.util.Map;

import l.f.i.p;

public class LauncherActivity extends BaseActivity {


    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;

    /**
     * Starts at 1 and is shared by both fetch methods. onError retries while it is 2 or less: the
     * first failure sets it to 2, the second to 3, and the third failure gives up, so a chain
     * makes at most three requests.
     */
    private int retryCount = 1;

    // 标记广告是否需要缩小4/5
    private boolean reduceAdSize = false;

    @Override
    protected void initView() {
        // 从后台重新唤起时直接关闭启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 首次 App 启动时重置广告冷却时间
        AdActivity.lastAdTime = 0;
        // These static values are set before any config request, so later screens see them
        // whatever the request outcome.
        AdActivity.adLaunched = true;
        // 根据渠道获取广告配置
        if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            // Used when the config key is "1" or no code id is set. It queries by the package name
            // and also stores the app name and per-channel keys.
            fetchAppConfig();
        } else {
            fetchChannelConfig();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void finish() {// 关闭切换动画
        super.finish();
        // Zero animations suppress the exit transition; the call follows finish so it applies to
        // this closing.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and flags are set before super.onCreate, because requestWindowFeature
        // must run before any content view is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            // Detaches any splash ad view that loadSplashAd added.
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    private void launchMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        // Closing the launcher keeps it off the back stack behind MainActivity.
        finish();
    }

    private void fetchChannelConfig() {
        p request = p.n("api/queryConfigByKey");
        request.d("key", AdConfig.getConfigKey());
        request.b(AdConfigModel.class).g(h_2.c(this)).a(new h.a.a.g.a<AdConfigModel>() {
            @Override
            public void d(AdConfigModel model) {
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = model.getObj();
                    if (map != null) {
                        String status = map.get("status");
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.isAdClosed = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (model.getCloseAd() == -1) {
                                AdConfig.isAdClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                AdConfig.isAdClosed = model.getCloseAd() == 1;
                            } else {
                                AdConfig.isAdClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        }
                        // Vacation mode starts from the model, is forced to 0 when status is "0",
                        // and is then overridden by a "meizu" entry of "1" or "2". Example:
                        // vacation 2, status "0", meizu "1" gives 1.
                        AdConfig.vacationMode = model.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.vacationMode = 0;
                        }
                        String meizu = map.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.vacationMode = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.vacationMode = 2;
                        }
                        String interval = map.get("baidu");
                        if (!TextUtils.isEmpty(interval)) {
                            try {
                                // The entry is in minutes and is converted to milliseconds, e.g.
                                // "5" gives 300000. A value that does not parse leaves the
                                // previous timeout in place.
                                AdActivity.splashTimeout = Integer.parseInt(interval) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // With no map, or with a non-success code below, only closeAd == 1 decides
                        // whether ads are closed.
                        AdConfig.isAdClosed = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.isAdClosed = model.getCloseAd() == 1;
                }
                // Reached on every success-callback branch, so the launch flow always continues.
                scheduleAdInit();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // After the retry limit, the flow continues with whatever AdConfig already holds.
                if (retryCount > 2) {
                    scheduleAdInit();
                } else {
                    retryCount++;
                    fetchChannelConfig();
                }
            }
        });

    }

    /**
     * 按应用包名获取广告配置
     */
    private void fetchAppConfig() {
        p request = p.n("api/queryConfigByKey");
        request.d("key", "edit.password.management");
        request.b(AdConfigModel.class).g(h_2.c(this)).a(new h.a.a.g.a<AdConfigModel>() {
            @Override
            public void d(AdConfigModel model) {
                // 成功
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> map = model.getObj();
                    if (map != null) {
                        AdConfig.setAppName(map.get("appName"));
                        AdConfig.setHuaweiKey(map.get("huawei"));
                        AdConfig.setVivoKey(map.get("vivo"));
                        AdConfig.setXiaomiKey(map.get("xiaomi"));
                        AdConfig.setOppoKey(map.get("oppo"));
                        AdConfig.setThreeKey(map.get("three"));

                        String channel = getString(R.string.channel);
                        // Same closed-ad rules as fetchChannelConfig, except this path has no
                        // status "0" shortcut before the closeAd check.
                        if (model.getCloseAd() == -1) {
                            AdConfig.isAdClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                            AdConfig.isAdClosed = model.getCloseAd() == 1;
                        } else {
                            AdConfig.isAdClosed = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        }
                        AdConfig.vacationMode = model.getVacation();
                        String status = map.get("status");
                        if ("0".equals(status)) {
                            AdConfig.vacationMode = 0;
                        }
                        String meizu = map.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.vacationMode = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.vacationMode = 2;
                        }
                        String interval = map.get("baidu");
                        if (!TextUtils.isEmpty(interval)) {
                            try {
                                AdActivity.splashTimeout = Integer.parseInt(interval) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.isAdClosed = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.isAdClosed = model.getCloseAd() == 1;
                }
                scheduleAdInit();
            }


            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    scheduleAdInit();
                } else {
                    retryCount++;
                    fetchAppConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void scheduleAdInit() {
        // An empty code id forces ads closed, so the delayed step goes straight to MainActivity.
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.isAdClosed = true;
        }
        // Waits 500 ms before the SDK and ad step.
        new Handler().postDelayed(() -> initAdSdkAndShowSplash(), 500);
    }

    private void initAdSdkAndShowSplash() {
        if (!AdConfig.isAdClosed) {
            // Analytics starts only on the path where ads are open.
            initUmengAnalytics();
            Log.i("广告TAG", "开始初始化");
            // An SDK that is already initialized is reused, and the splash ad loads right away.
            if (TTAdSdk.isInitSuccess()){
                Log.i("广告TAG", "初始化成功1");

                loadSplashAd();
            }else {
                AdSettings.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");

                        // A failed initialization marks ads closed for later screens before moving
                        // on.
                        AdConfig.isAdClosed = true;
                        launchMainActivity();

                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");

                        loadSplashAd();
                    }
                });
            }

        } else {
            launchMainActivity();
        }
    }

    private void initUmengAnalytics() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void loadSplashAd() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        float expressWidth = AdSizeUtils.getExpressWidth(this);
        int imageWidth = AdSizeUtils.getImageWidth(this);
        int imageHeight = AdSizeUtils.getImageHeight(this);
        // The express height is derived from the image height, so it is read after imageHeight is
        // set.
        float expressHeight = AdSizeUtils.getExpressHeight(this, imageHeight);

        // 如果需要缩小4/5
        if (reduceAdSize) {
            // Scales both heights to four fifths, e.g. expressHeight 800 becomes 640 and
            // imageHeight 1920 becomes 1536.
            expressHeight = expressHeight * 4.0f / 5.0f;
            imageHeight = (int) (imageHeight * 4 / 5.0f);
        }

        adNative = AdSettings.getAdManager().createAdNative(this);

        // 创建 AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();

        // The trailing 3000 is the load timeout in milliseconds; onTimeout and onError both move
        // on to MainActivity.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                launchMainActivity();
            }

            @Override
            public void onTimeout() {
                launchMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ttSplashAd == null) {
                    return;
                }
//                获取SplashView
                View view = ttSplashAd.getSplashView();
                // The ad view is added only if the container exists and the activity is not
                // finishing; otherwise the user goes straight to MainActivity.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
//                    把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // 如果广告关闭，禁用点击事件
                    if (AdConfig.isAdClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    launchMainActivity();
                }

//                设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        launchMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        launchMainActivity();
                    }
                });
//               如果是下载类广告，可以设置下载回调
                if (ttSplashAd.getInteractionType() == 4) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {

                        boolean started = false;

                        @Override
                        public void onDownloadActive(long current, long total, String fileName, String appName) {
                            if (!started) {
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long current, long total, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long current, long total, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long total, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onIdle() {
                        }
                    });
                }
            }
        }, 3000);
    }
}
