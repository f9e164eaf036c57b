/*
 * Camera screen built on the CameraView library that takes photos at once or after a 3 or 7 second
 * countdown, and can hand off to a gallery picker instead. Clicks arrive in onClickCallback, which
 * asks for camera or storage permission first. A capture then runs through take, doTake and
 * CameraListener.onPictureTaken, which saves a JPEG under PHOTO_PATHS. When the launch intent sets
 * finish_after_take, a new photo or a picked image ends the screen, either by starting the class
 * named in target_activity or by returning the path as the result. The camera opens in onResume if
 * permission is held, closes in onPause and is destroyed in onDestroy.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lgzwhjy.wkh.R;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.Engine;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityCameraBinding;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBStringUtils;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CameraActivity extends BaseActivity<ActivityCameraBinding, BasePresenter> {
    /**
     * Created in initView and registered in bindEvent, so initView has to run first or bindEvent
     * would pass null to addCameraListener.
     */
    private CameraListener listener;
    /**
     * Only its size is read, in doTake: while it is empty and the flash is not off, a full picture
     * is taken instead of a preview snapshot.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Holds the flash value read in setFlash just long enough to compare it against OFF and ON.
     */
    private Flash flash;
    private Facing facing;
    /**
     * Directory for saved photos, computed once from the application context when the class is
     * first loaded.
     */
    public static final String PHOTO_PATHS = VtbFileUtil.getBaseFilePath(VTBApplication.myContext, "photos");
    /**
     * Fully qualified class name from the target_activity extra, read in onCreate; when empty, the
     * path is returned as this screen's result instead of starting another screen.
     */
    private String targetActivity;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.camera.addCameraListener(listener);
    }

    @Override
    public void initView() {
        listener = new CameraListener();
        setCamera();


    }

    /**
     * Receives camera events; only picture and video results do work here, while the error and
     * closed callbacks just call the base class.
     */
    class CameraListener extends com.otaliastudios.cameraview.CameraListener {
        @Override
        public void onCameraError(@androidx.annotation.NonNull com.otaliastudios.cameraview.CameraException
                              type) {
            super.onCameraError(type);
        }

        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
        }

        @Override
        public void onPictureTaken(@androidx.annotation.NonNull com.otaliastudios.cameraview.PictureResult result) {
            super.onPictureTaken(result);
            // toFile writes the JPEG asynchronously and reports back through onFileReady; the file
            // name is the current time string from VTBTimeUtils plus .jpg.
            result.toFile(new File(PHOTO_PATHS, VTBTimeUtils.getNowDate() + ".jpg"), new com.otaliastudios.cameraview.FileCallback() {
                @Override
                public void onFileReady(@Nullable File file) {
                    // A failed write gives no file; then nothing is announced or routed.
                    if (file == null) return;
                    // Sound and toast come first, so the user is told the photo is saved even if
                    // the gallery insert below fails.
                    VTBStringUtils.playerScanWav(mContext);
                    ToastUtils.showShort("照片已保存");
                    try {
                        // Registers the saved file with the system image store so it shows in the
                        // gallery; a FileNotFoundException is only logged and the routing below
                        // still runs.
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 根据 finish_after_take 参数决定是否自动返回并回传路径
                    if (getIntent().getBooleanExtra("finish_after_take", false)) {
                        // Reached only when finish_after_take is true; otherwise the photo is
                        // saved and the camera stays open for more shots. With a target class
                        // name, the path goes to that screen as image_path and as a one-element
                        // pathList, the same extras the result branch uses.
                        if (!TextUtils.isEmpty(targetActivity)) {
                            try {
                                // Needs the full class name; if the class is not found the trace
                                // is printed and this screen stays open.
                                Class<?> targetClass = Class.forName(targetActivity);
                                Intent intent = new Intent(mContext, targetClass);
                                intent.putExtra("image_path", file.getAbsolutePath());
                                ArrayList<String> paths = new ArrayList<>();
                                paths.add(file.getAbsolutePath());
                                intent.putStringArrayListExtra("pathList", paths);
                                // FORWARD_RESULT hands this screen's result target to the new
                                // screen, so whatever it sets goes back to the caller that started
                                // this screen, which finishes right away.
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);
                                finish();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 直接设置 result 回传
                            Intent data = new Intent();
                            data.putExtra("image_path", file.getAbsolutePath());
                            ArrayList<String> paths = new ArrayList<>();
                            paths.add(file.getAbsolutePath());
                            data.putStringArrayListExtra("pathList", paths);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }

                }
            });
        }

        @Override
        public void onVideoTaken(@androidx.annotation.NonNull VideoResult result) {
            super.onVideoTaken(result);
            // Copies the recorded file into the album by its absolute path.
            String path = result.getFile().getAbsolutePath();
            VtbFileUtil.saveVideoToAlbum(mContext, path);
        }
    }

    /**
     * Request code for the gallery picker, started in onClickCallback and matched in
     * onActivityResult.
     */
    private static final int REQ_SELECT_IMAGE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful return from the picker that carries data; a cancel, another
        // request code or a null intent leaves the screen as it is.
        if (resultCode == RESULT_OK && requestCode == REQ_SELECT_IMAGE && data != null) {
            String path = data.getStringExtra("image_path");
            if (!TextUtils.isEmpty(path)) {
                // Without finish_after_take the picked path is ignored; with it, the same two
                // routes as onPictureTaken are used, chosen by whether targetActivity is empty.
                if (getIntent().getBooleanExtra("finish_after_take", false)) {
                    if (!TextUtils.isEmpty(targetActivity)) {
                        try {
                            Class<?> targetClass = Class.forName(targetActivity);
                            Intent intent = new Intent(mContext, targetClass);
                            intent.putExtra("image_path", path);
                            ArrayList<String> paths = new ArrayList<>();
                            paths.add(path);
                            intent.putStringArrayListExtra("pathList", paths);
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                            finish();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 从相册选取后回传路径
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("image_path", path);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(path);
                        resultIntent.putStringArrayListExtra("pathList", list);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        // The album button asks for storage permissions and then returns, so it never falls
        // through to the camera permission request below.
        if (view.getId() == R.id.pic) {
            // 跳转到相册选择页面（先要申请存储/读取权限）
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true,
                    "", "当前功能需要使用存储权限以进入相册列表选择页面，点击确定查看授权详细信息和服务的具体功能作用",
                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isGranted) {
                            if (isGranted) {
                                Intent intent = new Intent(mContext, SelectImageActivity.class);
                                // Limits the picker to a single image.
                                intent.putExtra("max_select_count", 1);
                                startActivityForResult(intent, REQ_SELECT_IMAGE);
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }


        // Back needs no permission and closes the screen directly.
        if (view.getId() == R.id.iv_title_back) {
            finish();
            return;
        }
        // Every other button first needs camera permission; the switch runs only once it is
        // granted, using the clicked view captured from this call. Ids not listed in the switch do
        // nothing.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                "", "当前功能需要使用相机权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isGranted) {
                        if (isGranted) {
                            switch (view.getId()) {
                                case R.id.take:
                                    take();
                                    break;
                                case R.id.reversal:
                                    setFacing();
                                    break;
                                case R.id.light:
                                    setFlash();
                                    break;
                                case R.id.ic_ysps:
                                    // 弹出延时拍照选择
                                    DelayCameraPopup delayPopup = new DelayCameraPopup(mContext);
                                    delayPopup.setOnDelaySelectListener(new DelayCameraPopup.OnDelaySelectListener() {
                                        @Override
                                        public void onDelaySelect(int seconds) {
                                            // Stores the delay that the next take uses, where 0
                                            // means immediate. The icon shows the 3 second image,
                                            // the 7 second image, or the third image for any other
                                            // value, including 0.
                                            delaySeconds = seconds;
                                            if(delaySeconds==3){
                                                binding.icYsps.setImageResource(R.mipmap.aa_zpxj_ic7);
                                            }else if(seconds==7){
                                                binding.icYsps.setImageResource(R.mipmap.aa_zpxj_ic8);
                                            }else {
                                                binding.icYsps.setImageResource(R.mipmap.aa_zpxj_ic9);
                                            }
                                        }
                                    });
                                    // Anchored to the clicked button and destroyed on dismiss, so
                                    // a fresh popup is built on every click.
                                    new com.lxj.xpopup.XPopup.Builder(mContext).atView(view)
                                            .isDestroyOnDismiss(true)
                                            .asCustom(delayPopup).show();
                                    break;
                            }
                        }
                    }
                }, Manifest.permission.CAMERA);
    }

    private int delaySeconds = 0; // 当前延时秒数，0 表示立即拍照

    /**
     * True while a countdown runs; take ignores clicks until the zero tick or an error clears it.
     */
    private boolean isCountingDown = false;

    /** The running countdown, disposed with the screen so it takes no picture after it. */
    private Disposable countdown;

    private void take() {
        // 如果正在倒计时，忽略重复点击
        if (isCountingDown) {
            return;
        }

        // Nothing happens unless the camera is in picture mode.
        if (binding.camera.getMode().equals(Mode.PICTURE)) {
            // 根据 delaySeconds 决定是立即拍照还是倒计时展示（直接倒计时完成后执行 doTake）
            if (delaySeconds > 0) {
                // 开始同步倒计时 ——> 结束后调用 doTake()
                isCountingDown = true;
                binding.tvCountdown.setVisibility(View.VISIBLE);
                binding.tvCountdown.setText(delaySeconds+"s");
                // interval emits 0, 1, 2 and so on, one per second starting at once, and take
                // stops after the tick equal to delaySeconds. For 3 seconds, ticks 0 to 3 give
                // left = 3, 2, 1, 0, so the text reads 3s, 2s, 1s and the shot fires on the fourth
                // tick, about three seconds after the click. observeOn moves the ticks to the main
                // thread because onNext updates views.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(delaySeconds + 1) // 0..delaySeconds（包含一次 tick 为 0 用于立即显示）
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                countdown = d;
                            }

                            @Override
                            public void onNext(@NonNull Long aLong) {
                                long left = delaySeconds - aLong;
                                if (left > 0) {
                                    binding.tvCountdown.setVisibility(View.VISIBLE);
                                    binding.tvCountdown.setText(left+"s");
                                } else {
                                    // 倒计时结束，隐藏提示并执行拍照
                                    binding.tvCountdown.setVisibility(View.GONE);
                                    isCountingDown = false;
                                    doTake();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // 发生异常也要隐藏
                                binding.tvCountdown.setVisibility(View.GONE);
                                // Clearing the flag lets the next click start a new countdown; no
                                // picture is taken after an error.
                                isCountingDown = false;
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                doTake();
            }
        }
    }

    private void doTake() {
        // 闪光灯未关闭且没有附加视图时直接拍照，否则关闭闪光灯后拍摄快照
        if (!binding.camera.getFlash().equals(Flash.OFF) && mViews.size() <= 0) {
            binding.camera.takePicture();
        } else {
            binding.light.setImageResource(R.mipmap.aa_ic17);
            binding.camera.setFlash(Flash.OFF);
            // The snapshot is taken from the preview stream rather than as a full capture; the
            // flash and its icon are switched off first so that both show OFF.
            binding.camera.takePictureSnapshot();
        }
    }


    private void setFlash() {
        // 相机已打开时切换闪光灯
        if (binding.camera.isOpened()) {
            // Nothing happens while the camera is closed. Only Flash.OFF and Flash.ON are
            // toggled; any other flash value leaves the camera and the icon unchanged.
            flash = binding.camera.getFlash();
            if (flash.equals(Flash.OFF)) {
                binding.camera.setFlash(Flash.ON);
                binding.light.setImageResource(R.mipmap.aa_ic15);
            } else if (flash.equals(Flash.ON)) {
                binding.camera.setFlash(Flash.OFF);
                binding.light.setImageResource(R.mipmap.aa_ic17);
                ToastUtils.showShort("注意：添加滤镜之后不能打开闪关灯");
            }
        }
    }

    /**
     * 切换前后摄像头
     */
    private void setFacing() {
        // Any facing other than BACK switches to BACK.
        facing = binding.camera.getFacing();
        if (facing.equals(Facing.BACK)) {
            binding.camera.setFacing(Facing.FRONT);
        } else {
            binding.camera.setFacing(Facing.BACK);
        }
    }

    private void setCamera() {
        binding.camera.setFrameProcessingExecutors(3);
        binding.camera.setFrameProcessingPoolSize(3);
        binding.camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        // A long tap makes the library take a picture itself, without going through take or
        // doTake, so it skips the countdown and the flash logic there; the result still reaches
        // onPictureTaken.
        binding.camera.mapGesture(Gesture.LONG_TAP, GestureAction.TAKE_PICTURE);
        //上下拖动手势
        binding.camera.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION);

        //默认为照片
        binding.camera.setMode(Mode.PICTURE);
        //设置默认滤镜
        binding.camera.setFilter(Filters.NONE.newInstance());
        //设置为surface
        binding.camera.setPreview(Preview.GL_SURFACE);
        // The GL surface preview set just above is the one CameraView needs to draw filters.
        binding.camera.setEngine(Engine.CAMERA2);
        binding.camera.setPreviewFrameRate(60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause releases the camera; onResume opens it again.
        binding.camera.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从启动 intent 读取 target_activity
        targetActivity = getIntent().getStringExtra("target_activity");

        setDataBindingLayout(R.layout.activity_camera);
        // Lets the layout draw under a transparent status bar; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 延伸布局到顶部（包含状态栏）
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 透明状态栏
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // open is called only when camera permission is already granted; otherwise the preview is
        // not opened here.
        if (XXPermissionManager.isGranted(mContext, Manifest.permission.CAMERA)) {
            binding.camera.open();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) countdown.dispose();
        binding.camera.destroy();
    }
}
