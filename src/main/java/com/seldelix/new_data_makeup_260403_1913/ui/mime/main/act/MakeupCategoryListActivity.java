/*
 * Lists up to fifteen articles of a kind chosen by the caller, titled with the caller's name, and
 * opens the detail screen on a tap. start stores the name and kind extras, and initView copies
 * them into fields before loadData runs, because the background query reads categoryKind. The
 * query runs on an io thread and its results reach the adapter on the main thread. Tap handling
 * derives seeded date and read strings from the article id exactly as ArticleListActivity does, so
 * an article gets the same date and count from either list.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.ArticleDao;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityMakeupCategoryListBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.ArticleAdapter;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MakeupCategoryListActivity extends BaseActivity<ActivityMakeupCategoryListBinding, BasePresenter> {
    /**
     * Created in initView; bindEvent dereferences it, so it relies on initView having run first.
     */
    private ArticleAdapter adapter;
    /**
     * Used only to title the screen.
     */
    private String categoryName;
    /**
     * Filter passed to the DAO query; it is read on the io thread after initView has set it.
     */
    private String categoryKind;

    private void loadData() {
        Observable.create((ObservableEmitter<List<ArticleEntity>> emitter) -> {
                    ArticleDao articleDao = DatabaseManager.getInstance(getApplicationContext()).getArticleEntityDao();
                    // A missing kind is sent as an empty string rather than null. The limit here
                    // is 15, while ArticleListActivity uses 10.
                    List<ArticleEntity> list = articleDao.getRandomArticlesByKind(categoryKind == null?"":categoryKind, 15);
                    // A null result becomes an empty list, so the adapter always receives a list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    adapter.addAllAndClear(list);
                }, throwable -> {
                    // Errors are only printed, and the adapter keeps its previous contents.
                    throwable.printStackTrace();
                });
    }

    public static void start(Context context, String name, String kind) {
        Intent intent = new Intent(context, MakeupCategoryListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("kind", kind);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity data) {
                // 使用文章ID作为种子，确保同一文章的时间和阅读量固定
                long id = data.getId();
                // Same seed and same call order as in ArticleListActivity, so the two lists
                // produce matching values; change both together or neither.
                Random random = new Random(id);

                // 生成时间：2025.12.01 - 2026.02.28 之间的随机日期
                Calendar cal = Calendar.getInstance();
                cal.set(2025, Calendar.DECEMBER, 1);
                // The offset lies in 0..89 days after the base day set above; add rolls over month
                // and year boundaries.
                int dayOffset = random.nextInt(90); // 90天范围
                cal.add(Calendar.DAY_OF_YEAR, dayOffset);
                String time = "时间：" + new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(cal.getTime());

                // 生成阅读量：1.0K - 99.9K
                float reads = 1.0f + random.nextFloat() * 98.9f; // 加上1.0K的基础，至少是1.0K
                // reads lies in [1.0, 99.9); for example, nextFloat 0.5 gives 1.0 + 49.45 = 50.45
                // before one-decimal formatting.
                String views = String.format(Locale.getDefault(), "阅读：%.1fK", reads);
                ArticleDetailActivity.start(MakeupCategoryListActivity.this, data, time, views);
            }
        });
    }

    @Override
    public void initView() {
        categoryName = getIntent().getStringExtra("name");
        categoryKind = getIntent().getStringExtra("kind");
        // When the caller passes no name, a fixed fallback title is used.
        binding.include.setTitleStr(categoryName != null ? categoryName : "妆容列表");
        binding.dataRec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleAdapter(this, new ArrayList<>(), R.layout.rec_item_makeup);
        binding.dataRec.setAdapter(adapter);
        // The adapter must already be set on the RecyclerView before loadData, because its
        // callback fills that adapter.
        loadData();

        EventManager.getInstance().showInContainer(this,binding.container5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_makeup_category_list);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the title bar's back icon is handled; it closes the screen.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
