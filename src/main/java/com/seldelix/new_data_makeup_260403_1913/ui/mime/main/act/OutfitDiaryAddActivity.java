/*
 * Adds a new outfit diary entry or edits an existing one, holding a date, optional text and one
 * optional image. The static start methods pass the date and, for editing, the row id as extras.
 * onCreate reads them, initView fills a missing date with today and loadEditingDiary copies a
 * stored row into the form. Tapping the image area asks for storage permission and opens
 * SelectImageActivity, whose result replaces the shown image, and the title-bar save action writes
 * the entity through the diary DAO and closes the screen.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityOutfitDiaryAddBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.OutfitDiaryEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select.SelectImageActivity;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBStringUtils;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OutfitDiaryAddActivity extends BaseActivity<ActivityOutfitDiaryAddBinding, BasePresenter> {

    private static final String EXTRA_DIARY_DATE = "extra_diary_date";
    private static final String EXTRA_DIARY_ID = "extra_diary_id";
    /**
     * Request code that ties the picker result in onActivityResult back to openImagePicker.
     */
    private static final int REQ_SELECT_IMAGE = 10091;

    private String selectedImagePath;
    private String diaryDate;
    /**
     * -1 when no id extra was passed; only values above 0 put the screen in edit mode, so an id of
     * 0 is treated as adding.
     */
    private long editingDiaryId;
    /**
     * Kept so saveDiary updates the loaded object, preserving fields the form does not show, such
     * as its creation time.
     */
    private OutfitDiaryEntity editingEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and the layout call, so they are set before
        // initView and loadEditingDiary use them.
        diaryDate = getIntent().getStringExtra(EXTRA_DIARY_DATE);
        editingDiaryId = getIntent().getLongExtra(EXTRA_DIARY_ID, -1);
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_outfit_diary_add);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(diaryDate)) {
            // Without a date extra the entry falls on today, formatted as a four-digit year, month
            // and day joined by hyphens.
            diaryDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        }
        binding.include.setTitleStr(editingDiaryId > 0 ? "编辑穿搭日记" : "添加穿搭日记");
        binding.include.setTitleRight("保存");
        binding.include.tvTitleRight.setVisibility(View.VISIBLE);
        loadEditingDiary();
        
        EventManager.getInstance().showPageEvent(this);
    }

    /**
     * Does nothing in add mode or when no row has that id; in the second case the form stays
     * empty, but saveDiary still takes the update path with the id set.
     */
    private void loadEditingDiary() {
        if (editingDiaryId <= 0) {
            return;
        }
        editingEntity = DatabaseManager.getInstance(getApplicationContext())
                .getOutfitDiaryDao()
                .queryById(editingDiaryId);
        if (editingEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(editingEntity.getDiaryDate())) {
            // A non-empty stored date replaces the one from the intent.
            diaryDate = editingEntity.getDiaryDate();
        }
        if (!TextUtils.isEmpty(editingEntity.getContent())) {
            binding.etContent.setText(editingEntity.getContent());
            // Puts the cursor after the loaded text.
            binding.etContent.setSelection(binding.etContent.getText().length());
        }
        selectedImagePath = editingEntity.getImagePath();
        if (!TextUtils.isEmpty(selectedImagePath)) {
            binding.ivDiaryImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(selectedImagePath)
                    .error(R.drawable.ic_base_error)
                    .into(binding.ivDiaryImage);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_title_right || id == R.id.iv_title_right) {
            saveDiary();
        } else if (id == R.id.con_diary_image || id == R.id.iv_diary_image) {
            openImagePicker();
        }
    }

    private void openImagePicker() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true,
                "",
                "当前功能需要使用存储权限以进入相册列表选择页面，点击确定查看授权详细信息和服务的具体功能作用", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), (isAllGranted) -> {
                    if (isAllGranted) {
                        Intent intent = new Intent(this, SelectImageActivity.class);
                        intent.putExtra("max_select_count", 1);
                        startActivityForResult(intent, REQ_SELECT_IMAGE);
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SELECT_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            String selectedPath = data.getStringExtra("image_path");
            // An empty or missing path, for example after backing out of the picker, keeps the
            // image already chosen.
            if (!TextUtils.isEmpty(selectedPath)) {
                selectedImagePath = selectedPath;
                binding.ivDiaryImage.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(selectedPath)
                        .error(R.drawable.ic_base_error)
                        .into(binding.ivDiaryImage);
            }
        }
    }

    private void saveDiary() {
        // Text is trimmed, so input of only spaces counts as empty.
        String content = binding.etContent.getText() != null ? binding.etContent.getText().toString().trim() : "";
        // Example: blank text and no image shows the toast and keeps the screen open; either one
        // alone is enough to save.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(selectedImagePath)) {
            ToastUtils.showShort("请至少添加一张图片或输入日记内容");
            return;
        }
        OutfitDiaryEntity entity = editingEntity != null ? editingEntity : new OutfitDiaryEntity();
        if (editingDiaryId > 0) {
            entity.setId(editingDiaryId);
        }
        entity.setDiaryDate(diaryDate);
        entity.setImagePath(selectedImagePath);
        entity.setContent(content);
        // Only an entity without a creation time gets one here, so edits keep the original time.
        if (entity.getCreateTime() <= 0) {
            entity.setCreateTime(System.currentTimeMillis());
        }
        // Edit mode updates the stored row and add mode inserts a new one.
        if (editingDiaryId > 0) {
            DatabaseManager.getInstance(getApplicationContext()).getOutfitDiaryDao().update(entity);
        } else {
            DatabaseManager.getInstance(getApplicationContext()).getOutfitDiaryDao().insert(entity);
        }
        ToastUtils.showShort("保存成功");
        finish();
    }

    /**
     * Opens in add mode, because the missing id extra falls back to -1.
     */
    public static void start(Context context, String diaryDate) {
        Intent intent = new Intent(context, OutfitDiaryAddActivity.class);
        intent.putExtra(EXTRA_DIARY_DATE, diaryDate);
        context.startActivity(intent);
    }

    /**
     * Opens in edit mode when diaryId is above 0; the date passed is kept only if the stored row
     * has no date or is not found.
     */
    public static void start(Context context, String diaryDate, long diaryId) {
        Intent intent = new Intent(context, OutfitDiaryAddActivity.class);
        intent.putExtra(EXTRA_DIARY_DATE, diaryDate);
        intent.putExtra(EXTRA_DIARY_ID, diaryId);
        context.startActivity(intent);
    }
}
