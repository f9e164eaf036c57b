/*
 * Gallery picker that lists every image path in the external image store, newest first, in a
 * three-column grid and returns the chosen ones. The caller sets the limit through
 * max_select_count, with a default of 1, and that limit drives both the adapter's selection cap
 * and the title. Each item tap toggles selection in the adapter, which reports the new count back
 * to update the title. The save button returns RESULT_OK with the first path as image_path and all
 * of them as pathList, while back finishes without setting a result.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivitySelectImageBinding;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.LocalImageAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectImageActivity extends BaseActivity<ActivitySelectImageBinding, BasePresenter> {
    private List<String> mList = new ArrayList<>();
    private LocalImageAdapter adapter;
    /**
     * Maximum number of selectable images; onCreate overwrites it from the extra before the rest
     * of setup.
     */
    private int maxSelectCount = 1;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Uses the adapter built in initView, so initView must have run first.
        adapter.setOnItemClickLitener((view, position, item) -> adapter.toggleSelection(position));
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // 标题动态更新
        updateTitle(0);

        binding.include.setTitleRight("保存");
        binding.include.tvTitleRight.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.dataRec.setLayoutManager(layoutManager);
        adapter = new LocalImageAdapter(mContext, mList, R.layout.rec_item_local_image);
        adapter.setMaxSelectCount(maxSelectCount);
        adapter.setOnSelectionChangedListener((count, max) -> updateTitle(count));
        binding.dataRec.setAdapter(adapter);

        loadImages();
    }

    /**
     * 更新标题显示：多选模式显示 "选择图片(m/n)"，单选显示 "选择图片"
     */
    private void updateTitle(int selectedCount) {
        // For example, a limit of 3 with 2 selected shows 选择图片(2/3); with the default limit of 1
        // the plain title is used and the count is ignored.
        if (maxSelectCount > 1) {
            binding.include.setTitleStr(String.format("选择图片(%d/%d)", selectedCount, maxSelectCount));
        } else {
            binding.include.setTitleStr("选择图片");
        }
    }

    @SuppressLint("CheckResult")
    private void loadImages() {
        // The media query runs on an io thread, and its single list is delivered on the main
        // thread, where the adapter can be changed. Query failures are only logged, and the grid
        // stays empty.
        Observable.<List<String>>create(emitter -> {
            List<String> imagePaths = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            // Only the DATA column, the file path, is requested, sorted by DATE_ADDED descending
            // so the newest images come first; a null cursor yields an empty list.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    imagePaths.add(cursor.getString(columnIndex));
                }
                cursor.close();
            }
            emitter.onNext(imagePaths);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> imagePaths) throws Throwable {
                        // mList is refilled before being passed to the adapter, which was built on
                        // this same list in initView.
                        mList.clear();
                        mList.addAll(imagePaths);
                        adapter.addAllAndClear(mList);
                        adapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        } else if (view.getId() == R.id.tv_title_right || view.getId() == R.id.iv_title_right) {
            // 保存并返回
            List<String> selected = adapter.getSelectedPaths();
            // A save with nothing selected shows a toast and keeps the screen open.
            if (selected == null || selected.isEmpty()) {
                ToastUtils.showShort("请先选择图片");
                return;
            }
            Intent data = new Intent();
            // 兼容单个 path（取第一个）和列表
            data.putExtra("image_path", selected.get(0));
            // The selection is copied into an ArrayList because putStringArrayListExtra takes that
            // type.
            data.putStringArrayListExtra("pathList", new ArrayList<>(selected));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在 super.onCreate 之前读取最大选择数量
        maxSelectCount = getIntent().getIntExtra("max_select_count", 1);
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_select_image);
    }
}
