/*
 * Runs the opening ad screen. It asks the presenter for ads with argument "1", shows their
 * pictures in a rotating gallery, starts a 4-second countdown, and opens MainActivity when the
 * user skips or the countdown ends. A failed, erroring or empty ad request goes straight to
 * MainActivity through JumpKillActivitys. Tapping an ad opens AdWebViewActivity for a result and
 * clears adviseFlag, which holds startMain back. A result code of 101 sets the flag again.
 * startMain needs both isFinishByUser and adviseFlag to be true, and it clears adviseFlag so
 * MainActivity starts only once.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.getAdContract;
import com.obranix.greenant.presenter.AdPresenter;
import com.obranix.greenant.response.AdResponse;
import com.obranix.greenant.util.CountDownTimerUtils;
import com.obranix.greenant.widet.CustomGalleryView;

import java.util.List;

/**
 * 开屏广告
 */
public class LoadActivity extends BaseActivity<AdPresenter> implements getAdContract.View {

    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.vp_slide_show)
    CustomGalleryView vpSlideShow;//自定义轮播图
    /**
     * True while MainActivity may be opened. It is false while an ad page is open and after
     * MainActivity has been started.
     */
    private boolean adviseFlag = true;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    private CountDownTimerUtils countDownTimer;//倒计时

    private boolean isBannerSuccess = false;

    @Override
    public int getContentViewId() {
        return R.layout.loading;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        isBannerSuccess = false;
        mPresenter.getAd("1");
    }

    @Override
    public void getAdSuccess(List<AdResponse> datas) {
        try {
            // With a null or empty ad list, neither the banner nor the countdown starts, and the
            // main screen opens as after a failed ad load.
            if (datas != null && datas.size() > 0) {
                // Picture URLs are kept in the same order as datas, so a gallery position indexes
                // datas directly when an ad is tapped.
                String[] imageUrls = new String[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    imageUrls[i] = datas.get(i).getPicture();
                }
                loadBanner(datas, imageUrls);
                // Runs 4000 ms in total, with a tick every 1000 ms.
                startCountDown(4 * 1000);

            } else {
                JumpKillActivitys(MainActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载轮播图片
    private void loadBanner(final List<AdResponse> datas, String[] imageUrls) {
        //自定义轮播图
        vpSlideShow.start(LoadActivity.this, imageUrls, null, 2000, viewGroup, R.drawable.green_dot, R.drawable.gray_dot);

        //自定义轮播图监听事件回传
        vpSlideShow.setCustomGalleryOnItemClickListener(new CustomGalleryView.CustomGalleryOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Holds startMain back, so skip or the end of the countdown does not leave for
                // MainActivity while the ad page is showing.
                adviseFlag = false;
                startActivityForResult(new Intent(LoadActivity.this, AdWebViewActivity.class).putExtra("titles", datas.get(position).getTitle()).putExtra("url", datas.get(position).getLink_url()), 101);

            }
        });

    }


    /**
     * 倒计时
     *
     * @param millisInFuture
     */
    private void startCountDown(long millisInFuture) {
        countDownTimer = new CountDownTimerUtils(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Uses integer division. Example: with 2500 ms left the label shows "2 跳过". Below
                // 1000 ms the quotient is 0, and the label is hidden.
                tvSkip.setText(millisUntilFinished / 1000 + " 跳过");
                int lastTime = (int) (millisUntilFinished / 1000);
                if (lastTime < 1) {
                    tvSkip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Like skip; while an ad page is open, MainActivity waits for its result.
                isFinishByUser = true;
                startMain();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void getAdFailed(String msg) {
        JumpKillActivitys(MainActivity.class);
    }

    @Override
    public void getAdError(String msg) {
        JumpKillActivitys(MainActivity.class);
    }

    //跳过
    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        isFinishByUser = true;
        startMain();
    }

    /**
     * Set by a skip tap or by the end of the countdown. It is never cleared.
     */
    boolean isFinishByUser = false;

    /**
     * Example: a skip tap while an ad page is open sets isFinishByUser, but adviseFlag is false,
     * so nothing happens until the page returns 101.
     */
    private void startMain() {
        if (isFinishByUser && adviseFlag) {
            //进入APP主界面
            startActivity(new Intent(LoadActivity.this, MainActivity.class));
            adviseFlag = false;
            finish();
        }
    }

    //获取回传的resultCode
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks resultCode, not requestCode, so the ad page must return 101. MainActivity
        // opens only if skip was tapped or the countdown has ended.
        if (resultCode == 101) {
            adviseFlag = true;
            startMain();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 如果轮播图在播放，则停止播放
        if (vpSlideShow != null) {
            // Stops the gallery rotation and the countdown so neither fires after the screen is
            // gone.
            vpSlideShow.stopTimer();
            vpSlideShow = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }
}
