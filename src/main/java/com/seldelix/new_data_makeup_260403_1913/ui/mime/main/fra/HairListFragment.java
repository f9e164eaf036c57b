/*
 * Shows a two-column grid of hair-style entries for one category and opens a detail screen on tap.
 * The category string travels from newInstance through the fragment arguments to initView, which
 * builds the grid and starts the first load. Each load queries the database on an IO thread and
 * refills the shared list on the main thread. The load runs again on every resume.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraListHairBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.HairEntity;
import com.seldelix.new_data_makeup_260403_1913.ui.adapter.HairAdapter;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.act.HairShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HairListFragment extends BaseFragment<FraListHairBinding, BasePresenter> {
    /**
     * Set in initView from the arguments; showlist reads it, so a load must not start before
     * initView.
     */
    private String kind;
    /**
     * The same list object is given to the adapter when it is built, and each load refills it.
     */
    private List<HairEntity> list = new ArrayList<>();
    private HairAdapter adapter;

    /**
     * 创建方法，用于获取 HairListFragment 的实例
     * @param text 字符串参数，传递给 Fragment
     * @return 返回一个新的 HairListFragment 实例
     */
    public static HairListFragment newInstance(String text) {
        HairListFragment fragment = new HairListFragment();
        Bundle args = new Bundle();
        // The key "text" must match the one read back in initView.
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_hair;
    }

    @Override
    public void initView() {
        kind = getArguments().getString("text");
        binding.wallRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.wallRec.addItemDecoration(new ItemDecorationPading(10));
        adapter = new HairAdapter(mContext, list, R.layout.rec_item_wallpaper);
        binding.wallRec.setAdapter(adapter);
        showlist();
    }
    @SuppressLint("CheckResult")
    private void showlist() {
        Observable.create(new ObservableOnSubscribe<List<HairEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<HairEntity>> emitter) throws Exception {
                        List<HairEntity> hairList;
                       // The literal category "流行发型" is handled as a general list: queryList is
                       // called with 20 and kind is ignored. Any other category calls queryByKind
                       // with the category and 10.
                       if(kind.equals("流行发型")){
                            hairList= DatabaseManager.getInstance(mContext).getHairEntityDao().queryList(20);
                        } else {
                            hairList= DatabaseManager.getInstance(mContext).getHairEntityDao().queryByKind(kind,10);
                        }

                        emitter.onNext(hairList);
                        // Completing right after the single emission ends the stream.
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HairEntity>>() {
                    @Override
                    public void accept(List<HairEntity> list) throws Exception {
                        // Clearing before adding stops the field from piling up duplicates across
                        // the repeated loads from initView and onResume.
                        HairListFragment.this.list.clear();
                        HairListFragment.this.list.addAll(list);
                        adapter.addAllAndClear(HairListFragment.this.list);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed, so a failed query leaves the grid as it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onClickCallback(View view) {

    }

    private boolean hasLoaded = false;
     @Override
    public void onResume() {

        super.onResume();
        // Reloads on every resume, so the first display runs one query from initView and another
        // from here.
        showlist();
    }
    public void loadIfNeeded() {
        // hasLoaded is read and written only here; once it is set, later calls do nothing.
        if (!hasLoaded) {
            // 进行耗时操作或数据请求
            showlist();
            hasLoaded = true;
        }
    }
    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<HairEntity>() {
            @Override
            public void onItemClick(View view, int position, HairEntity entity) {
                Bundle bundle = new Bundle();
                // HairShowActivity receives the tapped entity as a Serializable under the key
                // "data".
                bundle.putSerializable("data", entity);
                skipAct(HairShowActivity.class, bundle);
            }
        });
    }
}
