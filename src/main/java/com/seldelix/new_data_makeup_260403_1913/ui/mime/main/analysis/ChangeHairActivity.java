/*
 * Lets the user edit a photo passed in by path. Hair stickers loaded from asset folders are
 * layered over the image as movable views, filters and horizontal flips replace the displayed
 * bitmap, and the composed canvas is saved to the gallery. initView loads the source bitmap with
 * Glide and builds the filter presenter and sticker adapter; bindEvent then wires the clicks, and
 * FilterPresenter reports chosen filters back through onFilter. Every edit pushes an EditAction
 * onto the undo list and clears the redo list, and handleUndo and handleRedo move actions between
 * the two lists and replay them on the sticker container or the shown bitmap.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityChangeHairBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.StickerEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.StickerListAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.presenter.FilterListener;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.presenter.FilterPresenter;
import com.seldelix.new_data_makeup_260403_1913.utils.BitmapUtils;
import com.seldelix.new_data_makeup_260403_1913.widget.view.StickerView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FilterListener so the filter panel's presenter can call onFilter with the chosen
 * filter id.
 */
public class ChangeHairActivity extends BaseActivity<ActivityChangeHairBinding, BasePresenter> implements FilterListener {

    /**
     * Read from the "image_path" intent extra; Glide loads it, and FilterPresenter also receives
     * it.
     */
    private String imagePath;

    private com.seldelix.new_data_makeup_260403_1913.ui.adapter.StickerListAdapter adapter;
    /**
     * Backing list for the hair strip; it is replaced in full each time a hair folder finishes
     * loading.
     */
    private List<StickerEntity> stickerList = new ArrayList<>();

    // 存储所有子贴纸
    private List<StickerView> mStickerViews = new ArrayList<>();
    // 撤销操作栈
    private List<EditAction> mUndoStack = new ArrayList<>();
    // 重做操作栈
    private List<EditAction> mRedoStack = new ArrayList<>();

    /**
     * The unmodified original delivered by Glide. filter copies from it, and undo and reset fall
     * back to it. It is null until loading finishes, and handleFlip does nothing until then.
     */
    private Bitmap srcBitmap;
    /**
     * Latest filtered or flipped result shown in ivMainImage; null means no bitmap edit is in
     * effect, so srcBitmap is shown.
     */
    private Bitmap filterBitmap;
    /**
     * Mirrors whether the shown image is flipped, so filter can mirror a fresh copy of the
     * original before filtering it. Example: flip, then pick a filter, and filter copies
     * srcBitmap, mirrors it because this is true, then filters the mirrored copy. FLIP_H actions
     * toggle it in handleFlip, handleUndo and handleRedo.
     */
    private boolean isFlipped = false;

    private static final String DIR_WOMAN_HAIR = "woman_hair";
    private static final String DIR_MAN_HAIR = "man_hair";

    private FilterPresenter filterPresenter;
    /**
     * Subscription of the running filter job; a new filter request or resetEdits disposes it, so
     * an older result is not delivered after a newer request.
     */
    private Disposable filterDisposable;


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // The tab rows and both bottom panels also route to onClickCallback, which dispatches on
        // the view id.
        binding.llTabHair.setOnClickListener(this::onClickCallback);
        binding.llTabFilter.setOnClickListener(this::onClickCallback);

        binding.layoutHairAdd.setOnClickListener(this::onClickCallback);
        binding.layoutFilterAdd.setOnClickListener(this::onClickCallback);


        // adapter is created in initPresenter, which initView calls. It is still null when initView
        // finished the page for a missing path.
        if (adapter == null) return;
        // Tapping a hair thumbnail adds that asset as a new sticker on the canvas.
        adapter.setOnItemClickLitener((view, position, o) -> {
            StickerEntity item = (StickerEntity) o;
            addSticker(item.getAssetPath());
        });
    }

    @Override
    public void initView() {
        // Without a path nothing can be loaded or filtered, so the page closes before Glide or the
        // presenter is set up.
        imagePath = getIntent().getStringExtra("image_path");
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("照片路径异常");
            finish();
            return;
        }

        // 加载原图
        Glide.with(this).asBitmap()
                .load(imagePath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        srcBitmap = resource;
                        binding.ivMainImage.setImageBitmap(srcBitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        initPresenter();

    }

    private void initPresenter() {
        // The presenter drives the filter panel layout and reports selections back to this
        // activity as its FilterListener.
        filterPresenter = new FilterPresenter(this, binding.layoutFilterAdd, imagePath, this);
        binding.layoutHairAdd.rvHair.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new StickerListAdapter(this, stickerList, R.layout.rec_item_sticker);
        binding.layoutHairAdd.rvHair.setAdapter(adapter);

    }



    /**
     * Lists the given asset folder on an io thread and keeps only .png, .jpg and .webp names. It
     * then replaces the adapter's contents on the main thread. Labels use the file's index among
     * all listed names, so for [a.txt, b.png] the single sticker is labelled 发型2.
     */
    private void loadStickersFromAssets(String dir) {
        Observable.create(emitter -> {
                    List<StickerEntity> list = new ArrayList<>();
                    try {
                        String[] files = getAssets().list(dir);
                        if (files != null) {
                            for (int i = 0; i < files.length; i++) {
                                String file = files[i];
                                if (file.endsWith(".png") || file.endsWith(".jpg") || file.endsWith(".webp")) {
                                    StickerEntity entity = new StickerEntity("发型" + (i + 1), dir + "/" + file);
                                    list.add(entity);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Emitted even after an IOException, in which case the list is empty and the
                    // strip is cleared.
                    emitter.onNext(list);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    stickerList.clear();
                    stickerList.addAll((List<StickerEntity>) list);
                    adapter.addAllAndClear(stickerList);
                }, Throwable::printStackTrace);
    }


    /**
     * 从 assets 加载贴纸并添加到容器
     */
    private void addSticker(String assetPath) {
        // Decodes the asset into a new StickerView, wires its delete and focus callbacks, focuses
        // it, records an ADD_STICKER action and adds it to the sticker container. On an
        // IOException nothing is recorded and a toast is shown instead.
        try (InputStream is = getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            StickerView stickerView = new StickerView(this);
            stickerView.setBitmap(bitmap);

            // 设置操作监听
            stickerView.setOnStickerOperationListener(new StickerView.StickerOperationListener() {
                @Override
                public void onDelete(StickerView s) {
                    binding.flStickerContainer.removeView(s);
                    mStickerViews.remove(s);
                }

                @Override
                public void onFocus(StickerView sv) {
                    clearStickerFocus(); // 清除其他焦点
                    sv.setFocus(true);
                    sv.bringToFront(); // 显示在最上层
                }
            });

            // 添加到容器
            clearStickerFocus();
            // Only the new sticker ends up focused, because clearStickerFocus above unfocused
            // every earlier one.
            stickerView.setFocus(true);
            mRedoStack.clear(); // 添加新操作，清空重做栈
            // The action keeps the view instance, so undo can detach it and redo can add the same
            // view back.
            mUndoStack.add(new EditAction(EditType.ADD_STICKER, stickerView, null));
            mStickerViews.add(stickerView);

            // MATCH_PARENT with CENTER makes each sticker view cover the whole container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            binding.flStickerContainer.addView(stickerView, params);

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("加载发型失败");
        }
    }

    /**
     * Unfocuses every tracked sticker. It runs before one sticker is focused and before save
     * captures the canvas.
     */
    private void clearStickerFocus() {
        for (StickerView sv : mStickerViews) {
            sv.setFocus(false);
        }
    }

    /**
     * Mirrors the current image horizontally, starting from the filtered bitmap if there is one
     * and from the original otherwise. It shows the result and records a FLIP_H action holding the
     * new bitmap.
     */
    private void handleFlip() {
        if (srcBitmap == null) return;
        isFlipped = !isFlipped;

        Bitmap source = filterBitmap != null ? filterBitmap : srcBitmap;
        Matrix matrix = new Matrix();
        // A scale of -1 on x with 1 on y mirrors left to right; createBitmap applies it to a new
        // bitmap of the same size.
        matrix.postScale(-1, 1);
        filterBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

        binding.ivMainImage.setImageBitmap(filterBitmap);

        mUndoStack.add(new EditAction(EditType.FLIP_H, null, filterBitmap));
        mRedoStack.clear();
    }

    /**
     * Builds each filtered image from the original rather than stacking filters. It copies
     * srcBitmap, mirrors the copy if isFlipped, and applies PhotoProcessing.filterPhoto with the
     * given filter id off the main thread. The result is then shown and recorded on the main
     * thread.
     */
    private void filter(int filter, String code) {
        // Cancels a filter still running, so only this request's result reaches onNext.
        if (filterDisposable != null && !filterDisposable.isDisposed()) filterDisposable.dispose();

        Observable.<Bitmap>create(emitter -> {
                    // 先拷贝原图
                    Bitmap base = Bitmap.createBitmap(srcBitmap.copy(Bitmap.Config.ARGB_8888, true));

                    // 如果已翻转，要先 flip 一次，保证顺序一致
                    Bitmap flipped = base;
                    if (isFlipped) {
                        Matrix matrix = new Matrix();
                        matrix.postScale(-1, 1);
                        flipped = Bitmap.createBitmap(base, 0, 0, base.getWidth(), base.getHeight(), matrix, true);
                    }

                    // 再应用滤镜
                    Bitmap result = PhotoProcessing.filterPhoto(flipped, filter);

                    emitter.onNext(result);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so the next filter call or resetEdits can cancel this job.
                        filterDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        filterBitmap = bitmap;
                        binding.ivMainImage.setImageBitmap(filterBitmap);

                        // 记录动作到 undo/redo
                        mUndoStack.add(new EditAction(EditType.APPLY_FILTER, null, filterBitmap));
                        // A new edit invalidates everything that was undone, so the redo list is
                        // emptied.
                        mRedoStack.clear();
                    }
                });
    }


    // --- 撤销/重做/保存/显示/取消/确认 ---
    private void handleUndo() {
        // Moves the newest action onto the redo list and reverses it. A sticker is detached from
        // the container. A filter or flip reverts the image to the bitmap of the latest remaining
        // filter or flip action, or to srcBitmap if none remains. Example: [FILTER f1, STICKER s,
        // FLIP b2] and an undo shows f1, because the scan skips s.
        if (mUndoStack.isEmpty()) {
            ToastUtils.showShort("没有可撤销的操作");
            return;
        }

        EditAction last = mUndoStack.remove(mUndoStack.size() - 1);
        mRedoStack.add(last);

        if (last.type == EditType.ADD_STICKER) {
            // 删除最后添加的贴纸
            binding.flStickerContainer.removeView(last.view);
            mStickerViews.remove(last.view);
        } else if (last.type == EditType.APPLY_FILTER || last.type == EditType.FLIP_H) {
            // Undoing a flip toggles isFlipped back, so later filters start from the matching
            // orientation.
            if (last.type == EditType.FLIP_H) isFlipped = !isFlipped;
            // 回退到上一步 bitmap
            Bitmap newBitmap = null;
            for (int i = mUndoStack.size() - 1; i >= 0; i--) {
                if (mUndoStack.get(i).type == EditType.APPLY_FILTER || mUndoStack.get(i).type == EditType.FLIP_H) {
                    newBitmap = mUndoStack.get(i).bitmap;
                    break;
                }
            }
            // Stays null when no filter or flip action remains, so handleFlip starts from
            // srcBitmap again.
            filterBitmap = newBitmap;
            binding.ivMainImage.setImageBitmap(filterBitmap != null ? filterBitmap : srcBitmap);
        }
    }


    private void handleRedo() {
        // Reapplies the newest undone action and returns it to the undo list. A sticker view is
        // added back to the container; a filter or flip shows the bitmap stored in that action.
        if (mRedoStack.isEmpty()) {
            ToastUtils.showShort("没有可重做的操作");
            return;
        }

        EditAction action = mRedoStack.remove(mRedoStack.size() - 1);
        mUndoStack.add(action);

        if (action.type == EditType.ADD_STICKER) {
            // 恢复贴纸
            mStickerViews.add(action.view);
            binding.flStickerContainer.addView(action.view);
        } else if (action.type == EditType.APPLY_FILTER || action.type == EditType.FLIP_H) {
            if (action.type == EditType.FLIP_H) isFlipped = !isFlipped;
            // 恢复 bitmap
            filterBitmap = action.bitmap;
            binding.ivMainImage.setImageBitmap(filterBitmap);
        }
    }

    private void resetEdits() {
        // Returns to the unedited photo: removes all stickers, empties both action lists and
        // clears the flip state. It then recycles the current filtered bitmap, cancels any filter
        // job and shows srcBitmap.
        binding.flStickerContainer.removeAllViews();
        mStickerViews.clear();
        mUndoStack.clear();
        mRedoStack.clear();
        isFlipped = false;

        // 清除滤镜缓存
        if (filterBitmap != null && !filterBitmap.isRecycled()) {
            filterBitmap.recycle();
        }
        filterBitmap = null;

        if (filterDisposable != null && !filterDisposable.isDisposed()) {
            filterDisposable.dispose();
        }

        // 恢复原图
        binding.ivMainImage.setImageBitmap(srcBitmap);
    }


    private void save() {
        // Asks for confirmation, unfocuses the stickers, renders flCanvas to a bitmap and writes
        // it to the gallery as a JPG named by the current time in milliseconds. On success the
        // saved path goes back to the caller in the "image" extra with RESULT_OK and the page
        // closes. If rendering or saving yields nothing, the page stays open.
        DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                clearStickerFocus();
                // 获取布局截图
                Bitmap bitmap = BitmapUtils.createBitmapFromView(binding.flCanvas);
                if (bitmap != null) {
                    String path = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", TimeUtils.getNowMills() + ".jpg", true);
                    if (!StringUtils.isEmpty(path)) {
                        ToastUtils.showToastOnUiThread(mContext, "保存成功");
                        Intent i = new Intent();
                        i.putExtra("image", path);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * Kinds of recorded edits; undo and redo branch on these.
     */
    private enum EditType {ADD_STICKER, APPLY_FILTER, FLIP_H}


    @Override
    public void onClickCallback(View v) {
        // Dispatches every click by view id.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_undo) {
            handleUndo();
        } else if (id == R.id.iv_redo) {
            handleRedo();
        } else if (id == R.id.iv_flip_h) {
            handleFlip();
        } else if (id == R.id.iv_reset) {
            resetEdits();
        } else if (id == R.id.iv_save) {
            save();
        } else if (id == R.id.ll_tab_hair) {
            // Opening the hair panel always reloads the woman folder and selects the woman
            // sub-tab.
            binding.llTabHair.setBackgroundResource(R.drawable.shape_tab_pink_14);
            binding.llTabFilter.setBackgroundResource(R.drawable.shape_tab_gray_14);
            showBottomView(binding.layoutHairAdd.getRoot());
            loadStickersFromAssets(DIR_WOMAN_HAIR);
            updateTabs(true);
        } else if (id == R.id.ll_tab_filter) {
            binding.llTabFilter.setBackgroundResource(R.drawable.shape_tab_pink_14);
            binding.llTabHair.setBackgroundResource(R.drawable.shape_tab_gray_14);
            showBottomView(binding.layoutFilterAdd.getRoot());
        } else if (id == R.id.iv_hair_close || id == R.id.iv_hair_confirm) {
            // Close and confirm both only hide the panel, since stickers and filters already take
            // effect when they are chosen.
            hideBottomView();
        } else if (id == R.id.iv_filter_close || id == R.id.iv_filter_confirm) {
            hideBottomView();
        } else if (id == R.id.tv_tab_woman) {
            updateTabs(true);
            loadStickersFromAssets(DIR_WOMAN_HAIR);
        } else if (id == R.id.tv_tab_man) {
            updateTabs(false);
            loadStickersFromAssets(DIR_MAN_HAIR);

        }
    }

    /**
     * Gives the selected sub-tab the highlight colour and the other one the muted colour.
     */
    private void updateTabs(boolean isWoman) {
        if (isWoman) {
            binding.layoutHairAdd.tvTabWoman.setTextColor(Color.parseColor("#FF4D79"));
            binding.layoutHairAdd.tvTabMan.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.layoutHairAdd.tvTabWoman.setTextColor(Color.parseColor("#999999"));
            binding.layoutHairAdd.tvTabMan.setTextColor(Color.parseColor("#FF4D79"));
        }
    }

    /**
     * Shows one panel at a time and hides the bottom tab bar while it is open; hideBottomView
     * reverses this.
     */
    private void showBottomView(View view) {
        // 隐藏所有
        binding.layoutFilterAdd.getRoot().setVisibility(View.GONE);
        binding.layoutHairAdd.getRoot().setVisibility(View.GONE);

        // 显示目标
        view.setVisibility(View.VISIBLE);

        // 隐藏底部标签栏
        binding.llBottomTab.setVisibility(View.GONE);
    }

    private void hideBottomView() {
        binding.layoutFilterAdd.getRoot().setVisibility(View.GONE);
        binding.layoutHairAdd.getRoot().setVisibility(View.GONE);

        binding.llBottomTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFilter(int filter, String code) {
        filter(filter, code);
    }

    public void onAddBitmapSticker(int drawableResource) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_change_hair);
    }

    /**
     * One undo/redo entry. ADD_STICKER uses view, while APPLY_FILTER and FLIP_H use bitmap; the
     * other field is null.
     */
    private static class EditAction {
        EditType type;
        StickerView view;
        Bitmap bitmap;

        EditAction(EditType type, StickerView view, Bitmap bitmap) {
            this.type = type;
            this.view = view;
            this.bitmap = bitmap;
        }
    }


}
