/*
 * Home page with a grid of video tutorials, a column of articles, and shortcut images that open
 * makeup categories, the mirror, search and the full video and article lists. initView sets up
 * both RecyclerViews with empty adapters and hands container5 to CoreManager, and bindEvent
 * attaches the click handlers. getVideoData and getMakeupData each query the database on an IO
 * thread and pass the result to their adapter on the main thread. The lists stay empty until those
 * two methods are called. An article tap derives a display date and a read count from the article
 * id before opening the detail screen.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraMain01Binding;
import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.MediaEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.ArticleAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.VideoAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.ArticleDetailActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.ArticleListActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.MakeupCategoryListActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.MakeupMirrorActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.ThreeSearchActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.VideoListActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.VideoPlayActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {
    /**
     * Filled only by getVideoData; a tap opens VideoPlayActivity with the tapped entity.
     */
    private VideoAdapter videoAdapter;
    /**
     * Filled only by getMakeupData; a tap opens ArticleDetailActivity.
     */
    private ArticleAdapter articleAdapter;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void initView() {
        binding.dataRec1.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec1.addItemDecoration(new ItemDecorationPading(16));
        // Both adapters start with null data and are filled only by the load methods below.
        videoAdapter = new VideoAdapter(mContext, null, R.layout.rec_item_video);
        binding.dataRec1.setAdapter(videoAdapter);
        binding.dataRec2.setLayoutManager(new LinearLayoutManager(mContext));
        articleAdapter = new ArticleAdapter(mContext, null, R.layout.rec_item_makeup);
        binding.dataRec2.setAdapter(articleAdapter);
        // CoreManager is given the activity and container5 to show content in; the fragment does
        // nothing else with that container.
        CoreManager.getInstance()
                .showInContainer(getLifecycleActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.img_bg1:
                Intent intent = new Intent(mContext, MakeupMirrorActivity.class);
                startActivity(intent);
                break;
            case R.id.img_bg2:
                // Each category shortcut passes the same string as both arguments of
                // MakeupCategoryListActivity.start.
                MakeupCategoryListActivity.start(mContext, "奶妃妆", "奶妃妆");
                break;
            case R.id.see_more1:
                VideoListActivity.start(mContext);
                break;
            case R.id.see_more2:
                ArticleListActivity.start(mContext);
                break;
            case R.id.ic_type1:
                MakeupCategoryListActivity.start(mContext, "韩系妆", "韩系妆");
                break;
            case R.id.ic_type2:
                MakeupCategoryListActivity.start(mContext, "日系妆", "日系妆");
                break;
            case R.id.ic_type3:
                MakeupCategoryListActivity.start(mContext, "欧美妆", "欧美妆");
                break;
            case R.id.ic_search:
                ThreeSearchActivity.start(mContext);
                break;
        }
    }


    @Override
    public void bindEvent() {
        // One click listener on the binding feeds every bound view to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        videoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MediaEntity>() {
            @Override
            public void onItemClick(View view, int position, MediaEntity obj) {
                VideoPlayActivity.start(mContext, obj);
            }
        });

        articleAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity obj) {
                // The article id seeds the generator, so the same article gets the same date and
                // read count on every tap.
                Long seed = obj.getId();
                Random random = new Random(seed);

                // 生成 2025.12.01 起 90 天内的日期（按文章 id 固定）
                Calendar calendar = Calendar.getInstance();
                calendar.set(2025, Calendar.DECEMBER, 1);
                // nextInt(90) yields 0 to 89. For example, 0 keeps the fixed start day and 89
                // gives the last day of the 90-day window.
                int randomDays = random.nextInt(90);

                // Adding to DAY_OF_YEAR rolls into the next month and year as needed; for example,
                // 31 days from the start day moves it to the first of the next month.
                calendar.add(Calendar.DAY_OF_YEAR, randomDays);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                String dataString = "时间：" + dateFormat.format(calendar.getTime());

                // 阅读量 1.0K ~ 99.9K
                float minReads = 1.0f;
                float maxReads = 99.9f;
                // Draw order matters: nextInt is taken first and nextFloat second, so swapping
                // them would change both values for every article. Example: a float of 0.25 gives
                // 1.0 + 0.25 × 98.9 = 25.725, shown as 25.7K.
                float randomReads = minReads + random.nextFloat() * (maxReads - minReads);
                // Uses one decimal in the default locale, so some locales show a comma as the
                // separator.
                String readsString = String.format(Locale.getDefault(), "阅读：%.1fK", randomReads);

                ArticleDetailActivity.start(mContext, obj, dataString, readsString);
            }
        });
    }


    public void getVideoData() {
        Observable.create(new ObservableOnSubscribe<List<MediaEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<MediaEntity>> emitter) throws Throwable {
                        // Queries kind "美妆视频教程" with argument 2, using the application context,
                        // which outlives the fragment.
                        emitter.onNext(DatabaseManager.getInstance(mContext.getApplicationContext())
                                .getMediaEntityDao().queryByKind("美妆视频教程", 2));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediaEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<MediaEntity> mediaEntities) {
                        // Reached on the main thread; the whole result is handed to the adapter in
                        // one call.
                        videoAdapter.addAllAndClear(mediaEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a failed query, onNext never runs, so the list keeps its earlier
                        // contents and the error is only printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getMakeupData() {
        Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<ArticleEntity>> emitter) throws Throwable {
                        // requireContext() throws if the fragment is detached when this IO work
                        // runs; inside create, that exception is delivered to onError below.
                        emitter.onNext(DatabaseManager.getInstance(requireContext().getApplicationContext())
                                .getArticleEntityDao().queryByKind("进阶学习文章", 10));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ArticleEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<ArticleEntity> articleEntities) {
                        articleAdapter.addAllAndClear(articleEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
