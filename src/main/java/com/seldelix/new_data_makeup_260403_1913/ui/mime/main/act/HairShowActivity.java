/*
 * Displays one hairstyle image, whose URL comes from a serialized HairEntity extra, and lets the
 * user save it to the gallery. Tapping the save icon first goes through EventManager.runWithEvent,
 * then a storage permission request, then a confirmation dialog. Only after confirmation does a
 * background thread download the bitmap with Glide and hand it to the UI thread to be written as a
 * JPEG. The img field links these steps: initView sets it and the save thread reads it.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act;

import android.Manifest.permission;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityHairShowBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.HairEntity;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBStringUtils;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBTimeUtils;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.concurrent.ExecutionException;

/**
 * 发型
 */
public class HairShowActivity extends BaseActivity<ActivityHairShowBinding, BasePresenter> {
    /**
     * Image URL set by initView; it stays null when no entity was passed, and the save path loads
     * whatever it holds.
     */
    private String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_hair_show);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("发型");
        // Callers must put the entity under the key "data" for anything to be shown.
        HairEntity data = (HairEntity) getIntent().getSerializableExtra("data");
        if (data!=null){
            img = data.getImg();
            Glide.with(mContext).load(img).into(binding.ivImg);
        }

        EventManager.getInstance().showPageEvent(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    private void saveHairImage(){
        // The listener gets a single success flag for the read and write external storage
        // permissions listed at the end of the call.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                "", "当前功能需要使用存储权限用来保存发型图片,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isSuccess) {
                // If permission is refused, nothing happens: no dialog and no save.
                if (isSuccess){
                    DialogUtil.showConfirmRreceiptDialog(mContext, "",
                            "点击确定开始保存壁纸",new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            // Glide's submit().get() blocks until the image is ready, so the wait
                            // runs on this separate thread rather than the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A failed load surfaces as ExecutionException and an
                                        // interrupt as InterruptedException; both are only
                                        // printed, so the user sees no toast.
                                        Bitmap bitmap = Glide.with(mContext).asBitmap().load(img).submit().get();
                                        // The gallery write and the toast are posted back to the
                                        // UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null bitmap skips the save silently.
                                                if (bitmap!=null){
                                                        // The save result is logged, and the toast appears
                                                        // only when it gives a path. The file name is the
                                                        // current time value plus ".jpg".
                                                        String saved = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
                                                        VtbLogUtil.e("-------------",saved+"");
                                                        if (!TextUtils.isEmpty(saved)) ToastUtils.showShort("已保存至相册");
                                                }
                                            }
                                        });
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
                }
            }
        }, permission.READ_EXTERNAL_STORAGE,permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back){
            finish();
        } else if (v.getId() == R.id.ic_save) {
            // Saving starts only inside onEventFinished, so the whole permission and dialog chain
            // waits for EventManager's callback.
            EventManager.getInstance().runWithEvent(this, new EventManager.EventCallback() {
                @Override
                public void onEventFinished() {
                    saveHairImage();
                }
            });
        }
    }
}
