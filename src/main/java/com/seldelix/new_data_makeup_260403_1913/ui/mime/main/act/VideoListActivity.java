/*
 * Shows a two-column grid of media entries loaded once from the media DAO and opens the player
 * page for a tapped entry. initView builds the grid and adapter and then calls loadData. loadData
 * queries on an IO thread and replaces the adapter contents on the main thread. bindEvent attaches
 * the item click to that same adapter, so it needs initView to have run first.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityVideoListBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.MediaEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.VideoAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<ActivityVideoListBinding, BasePresenter> {


    public static void start(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        context.startActivity(intent);
    }

    private VideoAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // adapter is assigned in initView; if this ran before initView, the call would throw a
        // NullPointerException.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MediaEntity>() {
            @Override
            public void onItemClick(View view, int position, MediaEntity item) {
                // The tapped entity itself is handed to VideoPlayActivity, which stores it in the
                // intent and reads it back in its initView.
                VideoPlayActivity.start(VideoListActivity.this,item);
            }
        });
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        binding.include.setTitleStr("视频教程");
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(16));

        // The adapter begins empty, so the grid shows nothing until loadData's result arrives.
        adapter = new VideoAdapter(this, new ArrayList<MediaEntity>(), R.layout.rec_item_video);
        binding.dataRec.setAdapter(adapter);
        loadData();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();  // 关闭当前页面
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_list);
    }

    private void loadData() {
        Observable.create((ObservableOnSubscribe<List<MediaEntity>>) emitter -> {
            // The title string and 10 are passed to getRandomMediaByKind as they stand. A null
            // result becomes an empty list, since RxJava 3 rejects null in onNext.
            List<MediaEntity> list = DatabaseManager.getInstance(getApplicationContext()).getMediaEntityDao().getRandomMediaByKind(
                    "美妆视频教程", 10);
            emitter.onNext(list != null ? list : new ArrayList<>());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articles -> {
                    // Replaces the whole list. On error only the stack trace is printed and the
                    // grid keeps its empty start state.
                    adapter.addAllAndClear(articles);
                }, Throwable::printStackTrace);
    }
}
