/*
 * Plays one media entry's video in a page that draws under a transparent status bar. start packs
 * the entry into the intent as a serializable extra under the key "data". initView first attaches
 * a standard controller to the player view, then reads that extra back, sets the title and starts
 * playback when a URL is present. The player is paused and resumed with the activity, gets first
 * claim on the back key, and is released when the activity is destroyed.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityVideoPlayBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.MediaEntity;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

public class VideoPlayActivity extends BaseActivity<ActivityVideoPlayBinding, BasePresenter> {


    public static void start(Context context, MediaEntity data) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        // This key must match the one read in initView. The entity goes in as a Serializable and
        // is cast back to MediaEntity there.
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The controller is attached before playVideo can run, so its prepare, error and control
        // components are in place when playback starts.
        initVideoView();

        // A missing extra yields null, and the page then shows an idle player with the layout's
        // default title. An empty URL sets the title but plays nothing.
        MediaEntity data = (MediaEntity) getIntent().getSerializableExtra("data");
        if (data != null){
            binding.tvTitle.setText(data.getName());
            if (!TextUtils.isEmpty(data.getVideoUrl())){
                playVideo(data.getVideoUrl());
            }
        }
        EventManager.getInstance().showPageEvent(this);
    }

    @Override
    public void onBackPressed() {
        // The page only closes when onBackPressed returns false; otherwise the player keeps the back
        // press.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();  // 关闭当前页面
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_play);

        // Android 5.0及以上设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // 内容布局延伸到状态栏下方
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // LAYOUT_STABLE keeps the insets given to the layout steady when system bars show or
            // hide, so the player does not jump when the status bar changes.
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void initVideoView() {
        //创建控制器
        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        controller.addControlComponent(prepareView);
        CompleteView completeView = new CompleteView(this);   //自动完成播放界面
        controller.addControlComponent(completeView);
        ErrorView errorView = new ErrorView(this);          //错误界面
        controller.addControlComponent(errorView);
        TitleView titleView = new TitleView(this);           //标题栏
        controller.addControlComponent(titleView);
        controller.addControlComponent(new VodControlView(this));           //点播控制条
        controller.addControlComponent(new GestureView(this));              //滑动控制视图
        controller.setCanChangePosition(true);              //设置是否可拖动
        binding.player.setVideoController(controller); //设置控制器
    }

    @Override
    protected void onDestroy() {
        // Frees the player when the page closes; playVideo also releases it before each new URL.
        binding.player.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Paired with resume in onResume.
        binding.player.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }

    public void playVideo(String url) {
        // Releasing first stops any current playback, so setUrl starts from a fresh state; this
        // allows playVideo to be called again with another URL.
        binding.player.release();
        binding.player.setUrl(url);
        binding.player.start();
    }
}
