/*
 * Searches stored articles by a typed keyword, shows them in a list, and opens a detail page when
 * an article is tapped. A search starts only from the keyboard's search or Enter action.
 * performSearch records the keyword in currentKeyword, queries the article DAO on an IO thread and
 * passes the result to the adapter on the main thread. Clearing the box resets currentKeyword and
 * empties the list, and any result whose keyword no longer matches currentKeyword is dropped. On a
 * tap, the item's ID seeds a Random that derives a display date and a read count, so each article
 * always shows the same pair.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityThreeSearchBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.ArticleAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ThreeSearchActivity extends BaseActivity<ActivityThreeSearchBinding, BasePresenter> {

    //用来存储当前搜索的关键词
    private String currentKeyword = "";

    //文章结果适配器
    private ArticleAdapter articleResultAdapter;

    /**
     * 打开页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ThreeSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 执行搜索
     * @param keyword 搜索关键词
     */
    private void performSearch(String keyword) {
        // 记录当前关键词
        currentKeyword = keyword;
        // 搜索文章内容
        Observable.create((ObservableOnSubscribe<List<ArticleEntity>>) emitter -> {
            // Runs on the IO scheduler. The keyword is captured per call, so each request queries
            // its own text even if a newer search starts before it finishes.
            List<ArticleEntity> articles = DatabaseManager.getInstance(getApplicationContext()).getArticleEntityDao().query(keyword);
            // A null DAO result is swapped for an empty list, because RxJava 3 refuses null values
            // in onNext.
            emitter.onNext(articles != null ? articles : new ArrayList<>());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(articles -> {
                    // Replaces the whole list with this result, unless the keyword changed or was
                    // cleared meanwhile. On error only the stack trace is printed and the list keeps
                    // its old content.
                    if (!keyword.equals(currentKeyword)) return;
                    articleResultAdapter.addAllAndClear(articles);
                }, Throwable::printStackTrace);
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so a box holding only spaces counts as empty and also
                // clears the list. Typing non-empty text does not search and leaves the shown
                // results in place.
                String query = s.toString().trim();
                if (query.isEmpty()) {
                    // 当搜索框为空时，清除当前关键词并清空结果列表
                    currentKeyword = "";
                    // currentKeyword is now empty and performSearch is never called with an empty
                    // keyword. A search still in flight therefore fails its keyword check and
                    // cannot refill this emptied list.
                    articleResultAdapter.addAllAndClear(new ArrayList<>());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 监听键盘搜索按钮
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The soft keyboard's search key arrives as IME_ACTION_SEARCH with a null event, so
            // event is null-checked before a hardware Enter key code is read.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String query = binding.etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    performSearch(query);
                } else {
                    // An empty or all-space query only shows a toast; the results and
                    // currentKeyword stay as they were.
                    Toast.makeText(this, "请输入搜索词", Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes the action so the editor applies no default handling;
                // other actions return false and pass through.
                return true;
            }
            return false;
        });
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // 设置RecyclerView - 文章结果
        binding.rvSearchResults.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, and each search later replaces its whole content through
        // addAllAndClear.
        articleResultAdapter = new ArticleAdapter(this, new ArrayList<>(), R.layout.rec_item_makeup);
        articleResultAdapter.setOnItemClickLitener(articleResultClickListener);
        binding.rvSearchResults.setAdapter(articleResultAdapter);
    }

    /**
     * 文章结果点击事件
     */
    private BaseRecylerAdapter.OnItemClickLitener<ArticleEntity> articleResultClickListener =
            (view, position, item) -> {
                // 使用文章ID作为固定种子的随机算法
                long seed = item.getId();
                // The same seed always yields the same sequence, so nextInt must stay before
                // nextFloat. Swapping them, or adding draws in between, would change the date and
                // read count shown for every article.
                Random random = new Random(seed);

                // 1. 生成基准日期（2025年12月1日）
                Calendar calendar = Calendar.getInstance();
                // The time of day is left from now; only the date is formatted.
                calendar.set(2025, Calendar.DECEMBER, 1); // 2025年12月1日

                // 2. 基于文章ID计算日期偏移量（0到89天，共90天）
                int dayOffset = random.nextInt(90);
                // Adding to DAY_OF_YEAR carries into month and year, so larger offsets roll on
                // past the year end instead of wrapping inside it.
                calendar.add(Calendar.DAY_OF_YEAR, dayOffset);

                // 格式化时间字符串
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                String timeString = "时间：" + sdf.format(calendar.getTime());

                // 3. 生成随机阅读量（1.0K-99.9K）
                // 使用同一个随机生成器，确保相同ID总是生成相同的阅读量
                float readCount = 1.0f + random.nextFloat() * 98.9f; // 1.0到99.9
                // Example: nextFloat 0.25 gives 1.0 + 24.725 = 25.725, shown as "25.7K". nextFloat
                // stays below 1, so the value stays under 99.9. The default locale may print a
                // comma as the decimal separator.
                String readString = String.format(Locale.getDefault(), "阅读：%.1fK", readCount);

                // The detail page receives the entity and two ready-formatted strings, not the raw
                // numbers.
                ArticleDetailActivity.start(
                        this,
                        item,
                        timeString,
                        readString
                );
            };

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Only the cancel view is handled; it closes the page without touching any search state.
        if (id == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_three_search);
    }
}
