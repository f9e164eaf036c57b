/*
 * Shows the front camera as a live makeup mirror with a shaped mask overlay and three toggles for
 * light, mirroring and zoom. initView gives every button its idle look, keeps the screen on, binds
 * the CameraX preview, applies the mirror flip and checks the camera permission. onClickCallback
 * then routes taps to setShape, toggleLight, toggleMirror, toggleZoom or a permission request. The
 * Camera bound in startCamera is shared with toggleZoom, and updateBtnStyle is the one place that
 * sets a button's icon, background and text colour for both its active and idle looks.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActMakeupMirrorBinding;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.concurrent.ExecutionException;

public class MakeupMirrorActivity extends BaseActivity<
        ActMakeupMirrorBinding, BasePresenter> {

    /**
     * Assigned only inside the startCamera listener, so it stays null until the provider future
     * completes and binding succeeds.
     */
    private Camera camera;
    private boolean isLightOn = false;
    /**
     * Starts true, so the first updateMirrorState call in initView flips the preview and marks the
     * mirror button active, replacing the idle style set just before it.
     */
    private boolean isMirror = true; // 默认开启镜像
    /**
     * Only ever 1 or 2; toggleZoom switches between them and sends the same ratio to the camera.
     */
    private int zoomLevel = 1;   // 1x or 2x

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.act_makeup_mirror);
    }

    /**
     * Hides the no-camera notice and starts the preview when CAMERA is already granted; otherwise
     * the notice stays visible and becomes the tap target that asks for the permission in
     * onClickCallback.
     */
    private void checkPermissionAndStartCamera() {
        boolean hasPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (hasPermission) {
            binding.tvNoCamera.setVisibility(View.GONE);
            startCamera();
        } else {
            binding.tvNoCamera.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until the first shape tap, so that first call has no previous button to reset, and no
     * shape button starts highlighted.
     */
    private View currentShapeBtn;

    /**
     * type goes straight to the mask view; onClickCallback passes 0 for circle, 1 for oval, 2 for
     * square and 3 for rectangle. The previously selected button gets its idle icon back, then the
     * tapped one gets its selected icon, and any button not matched falls back to the circle
     * icons.
     */
    private void setShape(int type, View btn) {
        binding.maskView.setShapeType(type);
        // 更新按钮状态
        if (currentShapeBtn != null) {
            //根据不同形状选择对应的图片资源
            int shapeNormalRes = R.mipmap.aa_sy_ic01; // 默认圆形普通图片
            if (currentShapeBtn == binding.btnShapeOval) {
                shapeNormalRes = R.mipmap.aa_sy_ic05; // 椭圆普通图片
            } else if (currentShapeBtn == binding.btnShapeSquare) {
                shapeNormalRes = R.mipmap.aa_sy_ic03; // 方形普通图片
            } else if (currentShapeBtn == binding.btnShapeRect) {
                shapeNormalRes = R.mipmap.aa_sy_ic04; // 长方形普通图片
            }
            updateBtnStyle(currentShapeBtn, false, shapeNormalRes);
        }
        //根据不同形状选择对应的图片资源
        int selectedShapeRes = R.mipmap.aa_sy_ic08; // 默认圆形选中图片
        if (btn == binding.btnShapeOval) {
            selectedShapeRes = R.mipmap.aa_sy_ic12; // 椭圆选中图片
        } else if (btn == binding.btnShapeSquare) {
            selectedShapeRes = R.mipmap.aa_sy_ic10; // 方形选中图片
        } else if (btn == binding.btnShapeRect) {
            selectedShapeRes = R.mipmap.aa_sy_ic11; // 长方形选中图片
        }
        updateBtnStyle(btn, true, selectedShapeRes);
        currentShapeBtn = btn;

    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so the binding views it touches are updated on
        // the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

                CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA; // Default to front camera

                // Clearing earlier bindings lets a repeated call replace the preview instead of
                // adding a second binding.
                cameraProvider.unbindAll();
                // Binding to this activity's lifecycle lets CameraX open and close the camera as
                // the activity starts and stops.
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
            } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
                Log.e("MakeupMirrorActivity", "Use case binding failed", e);
                // A binding failure reuses the no-camera notice, so tapping it goes through the
                // permission flow and tries again.
                binding.tvNoCamera.setVisibility(View.VISIBLE);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Turning the light on forces full window brightness and lets the mask view draw its light
     * state; turning it off hands brightness back to the system setting.
     */
    private void toggleLight() {
        isLightOn = !isLightOn;
        if (isLightOn) {
            binding.tvControlLight.setText("补光关");
            updateBtnStyle(binding.btnControlLight, true, R.mipmap.aa_sy_ic09);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = 1.0f;
            getWindow().setAttributes(lp);
            binding.maskView.setLightOn(true);
        } else {
            binding.tvControlLight.setText("补光开");
            updateBtnStyle(binding.btnControlLight, false, R.mipmap.aa_sy_ic02);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.screenBrightness = -1.0f; // Restore default
            getWindow().setAttributes(lp);
            binding.maskView.setLightOn(false);

        }
    }

    private void toggleMirror() {
        isMirror = !isMirror;
        updateMirrorState();
    }

    /**
     * The camera null check covers taps before binding finishes; the label and button style still
     * switch in that case.
     */
    private void toggleZoom() {
        if (zoomLevel == 1) {
            zoomLevel = 2;
            binding.tvControlZoom.setText("2x");
            updateBtnStyle(binding.btnControlZoom, true, R.mipmap.aa_sy_ic13);
            if (camera != null) {
                camera.getCameraControl().setZoomRatio(2.0f);
            }
        } else {
            zoomLevel = 1;
            binding.tvControlZoom.setText("1x");
            updateBtnStyle(binding.btnControlZoom, false, R.mipmap.aa_sy_ic06);
            if (camera != null) {
                camera.getCameraControl().setZoomRatio(1.0f);
            }
        }
    }

    /**
     * Expects a LinearLayout whose first child is an ImageView and second child a TextView; any
     * other structure fails with a ClassCastException.
     */
    private void updateBtnStyle(View view, boolean isActive,int drawable) {
        LinearLayout layout = (LinearLayout) view;
        ImageView icon = (ImageView) layout.getChildAt(0);
        TextView text = (TextView) layout.getChildAt(1);

        icon.setImageResource(drawable);

        if (isActive) {
            layout.setBackgroundResource(R.drawable.shape_edit2);
            text.setTextColor(Color.WHITE);
        } else {
            layout.setBackgroundResource(R.drawable.shape_edit);
            text.setTextColor(Color.parseColor("#333333"));

        }
    }

    private void updateMirrorState() {
        if (isMirror) {
            updateBtnStyle(binding.btnControlMirror, true, R.mipmap.aa_sy_ic14);
            // A horizontal scale of -1 flips the preview left to right so it behaves like a real
            // mirror.
            binding.previewView.setScaleX(-1f);
        } else {
            updateBtnStyle(binding.btnControlMirror, false, R.mipmap.aa_sy_ic07);
            binding.previewView.setScaleX(1f);
        }
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Every button first gets its idle look; the mirror button is then restyled by
     * updateMirrorState because mirroring defaults on.
     */
    @Override
    public void initView() {
        binding.include.setTitleStr("化妆镜");
        // Initialize button styles
        updateBtnStyle(binding.btnShapeCircle, false, R.mipmap.aa_sy_ic01);
        updateBtnStyle(binding.btnShapeOval, false, R.mipmap.aa_sy_ic05);
        updateBtnStyle(binding.btnShapeSquare, false, R.mipmap.aa_sy_ic03);
        updateBtnStyle(binding.btnShapeRect, false, R.mipmap.aa_sy_ic04);
        updateBtnStyle(binding.btnControlLight, false, R.mipmap.aa_sy_ic02);
        updateBtnStyle(binding.btnControlMirror, false, R.mipmap.aa_sy_ic07);
        updateBtnStyle(binding.btnControlZoom, false, R.mipmap.aa_sy_ic06);

        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Runs ahead of the permission check; when permission is already granted,
        // checkPermissionAndStartCamera starts the camera again, and unbindAll makes that second
        // run replace the first.
        startCamera();
        // Set initial mirror state
        updateMirrorState();
        checkPermissionAndStartCamera();

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_no_camera) {
            String tips = VTBStringUtils.getPersmissionsPrompt(this);
            // The callback shows or hides the notice by the result and starts the camera only when
            // CAMERA was granted.
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "需要使用摄像头权限以开启化妆镜功能，点击确定查看授权详细信息", true, tips, (isAllGranted) -> {
                if (isAllGranted) {
                    binding.tvNoCamera.setVisibility(View.GONE);
                    startCamera();
                } else {
                    binding.tvNoCamera.setVisibility(View.VISIBLE);
                }
            }, Manifest.permission.CAMERA);
        } else if (id == R.id.btn_shape_circle) {
            setShape(0, binding.btnShapeCircle);
        } else if (id == R.id.btn_shape_oval) {
            setShape(1, binding.btnShapeOval);
        } else if (id == R.id.btn_shape_square) {
            setShape(2, binding.btnShapeSquare);
        } else if (id == R.id.btn_shape_rect) {
            setShape(3, binding.btnShapeRect);
        } else if (id == R.id.btn_control_light) {
            toggleLight();
        } else if (id == R.id.btn_control_mirror) {
            toggleMirror();
        } else if (id == R.id.btn_control_zoom) {
            toggleZoom();
        }
    }
}
