/*
 * Drives a horizontal strip of filter previews for one image. The constructor sets up the
 * RecyclerView and asks Glide for a small thumbnail of the image. When the thumbnail arrives, the
 * filter names go into the adapter first. One filtered preview per name is then built on an IO
 * thread and handed to the adapter on the main thread. A tap marks that item as selected and
 * reports its index and name to the listener, and the binding must already be inflated because
 * initViews uses it at once.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldelix.new_data_makeup_260403_1913.databinding.LayoutImageEditFilterLayoutBinding;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.FilterAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FilterPresenter {
    private Context context;
    private LayoutImageEditFilterLayoutBinding binding;

    /**
     * Path or other source Glide can load; it is read once, in initViews.
     */
    private String imagePath;
    /**
     * May be null; taps then still move the selection but report nothing.
     */
    private FilterListener listener;

    /**
     * Created in initViews with no data; it gets the names before any preview exists, so for a
     * while it holds names without images.
     */
    private FilterAdapter adapter;

    /**
     * initViews is called last because it reads context, binding and imagePath, which must be
     * assigned above it.
     */
    public FilterPresenter(Context context, LayoutImageEditFilterLayoutBinding binding, String imagePath, FilterListener listener) {
        this.context = context;
        this.binding = binding;
        this.imagePath = imagePath;
        this.listener = listener;
        initViews();
    }



    /**
     * 异步加载滤镜效果
     */
    private void applyFilters(Bitmap bitmap) {
        // The count of names in the string-array resource decides how many previews are made.
        String[] filterNames = context.getResources().getStringArray(com.lgzwhjy.wkh.R.array.filters);    //  效果名称
        adapter.setFilters(filterNames);
        // An empty array skips the background work and leaves the strip without previews.
        if (filterNames != null && filterNames.length > 0) {
            Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
                        @Override
                        public void subscribe(@NonNull ObservableEmitter<List<Bitmap>> emitter) throws Throwable {
                            List<Bitmap> bitmaps = new ArrayList<>();
                            // Example: with three names, filterPhoto runs with 0, 1 and 2, and the
                            // list ends up holding three previews in that order.
                            for (int i = 0; i < filterNames.length; i++) {
                                // Index i in the name array is the index passed to filterPhoto, so
                                // names and previews must stay in the same order. Each call gets
                                // its own copy of the thumbnail, and the loaded bitmap itself is
                                // never passed in.
                                bitmaps.add(PhotoProcessing.filterPhoto(Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true)), i));
                            }
                            // All previews are emitted together as one list, so nothing shows
                            // until every filter has run.
                            emitter.onNext(bitmaps);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Bitmap>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull List<Bitmap> bitmaps) {

                            // Reached on the main thread because of observeOn, which the adapter
                            // update needs.
                            adapter.addAllAndClear(bitmaps);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failure in any single filter call drops the whole batch; the error
                            // is only printed.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void initViews() {
        binding.rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the right edge gets the 12dp gap, so items are spaced apart and the last
                // one has an extra gap after it.
                outRect.right = SizeUtils.dp2px(12f);
            }
        });
        adapter = new FilterAdapter(context, null, com.lgzwhjy.wkh.R.layout.vbp_item_image_filter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                // The selection changes before the full refresh so that every row redraws with the
                // new highlight.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    // position is the same index used for the name array and for filterPhoto.
                    listener.onFilter(position, adapter.getFilters(position));
                }
            }
        });
        binding.rv.setAdapter(adapter);
        // Glide scales the image down to a 70dp square first, so the filters run on this small
        // thumbnail rather than on the full image.
        Glide.with(context)
                .asBitmap()
                .load(imagePath)
                .override(SizeUtils.dp2px(70f), SizeUtils.dp2px(70f))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Called on the main thread with the loaded thumbnail; applyFilters moves
                        // the filter work off that thread itself.
                        applyFilters(resource);
                    }
                });
    }
}
