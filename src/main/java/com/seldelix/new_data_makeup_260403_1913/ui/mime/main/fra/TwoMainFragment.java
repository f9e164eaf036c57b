/*
 * Hosts a tab strip over a ViewPager2 of four HairListFragment pages, plus two image buttons that
 * open CameraActivity with a follow-up activity named in the intent. initView runs initTabs, which
 * builds the adapter and the tab-selection listener once, refills the title and fragment lists,
 * then calls setData. setData loads the adapter, rebinds the TabLayoutMediator and registers a
 * page callback. mTitle and mFragmentList are index-aligned: the mediator reads a title by tab
 * position and the page callback reads a fragment by page position.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.FraMain02Binding;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.ChangeHairActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.FaceAnalysisActivity;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select.CameraActivity;
import com.viterbi.basecore.EventManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {
    /**
     * Created only on the first initTabs call; being non-null is what stops the listener and
     * setAdapter steps from running again.
     */
    private ViewPager2Adapter v2Adapter;

    List<Fragment> mFragmentList;
    List<String> mTitle;
    /**
     * Kept so setData can detach the previous mediator before attaching a new one to the same
     * TabLayout and ViewPager2.
     */
    private TabLayoutMediator mMediator;


    /**
     * 初始化TabLayout和ViewPager加载首页数据列表
     */
    private void initTabs() {
        if (v2Adapter == null) {
            //适配
            v2Adapter = new ViewPager2Adapter(this);
            // With four pages, a limit of 4 keeps every page alive on either side of the current
            // one, so switching tabs does not recreate them.
            binding.viewPager.setOffscreenPageLimit(4);
            // Swiping is turned off, so pages change only through tab taps.
            binding.viewPager.setUserInputEnabled(false);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Relies on each tab having the item_tab view that onConfigureTab in setData
                    // sets as its custom view.
                    View customView = tab.getCustomView();
                    ConstraintLayout con = customView.findViewById(R.id.con);
                    con.setBackgroundResource(R.drawable.shape_main_line_12);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    ConstraintLayout con = customView.findViewById(R.id.con);
                    con.setBackgroundResource(R.drawable.shape_white_12);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }

        // Clears the adapter before refilling, so a repeat call does not append a second set of
        // pages.
        v2Adapter.clearAllFragment();
        mTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        mTitle.add("流行发型");
        mTitle.add("女士发型");
        mTitle.add("男士发型");
        mTitle.add("短发发型");
        mFragmentList.add(HairListFragment.newInstance("流行发型"));
        mFragmentList.add(HairListFragment.newInstance("女生发型"));
        mFragmentList.add(HairListFragment.newInstance("男生发型"));
        mFragmentList.add(HairListFragment.newInstance("男生发型"));

        setData();
    }


    /**
     * 创建TwoMainFragment对象
     */
    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }


    private void setData() {
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }

        // A mediator left attached would keep driving the same TabLayout alongside the new one.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // position runs from 0 to the adapter's item count minus one, so mTitle needs at
                // least as many entries as fragments were added.
                String title = mTitle.get(position);

                // A fresh item_tab view per tab; no parent is given because setCustomView places
                // it in the tab.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null, false);
                TextView tvTitle = view.findViewById(R.id.tv);
                tvTitle.setText(title);
                tab.setCustomView(view);

            }
        });

        mMediator.attach();
        // Tells ViewPager2 that the fragment set changed after clearAllFragment and the re-adds.
        v2Adapter.notifyDataSetChanged();


        //监听页面变化
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Asks the newly selected page, by its index in mFragmentList, to load via
                // loadIfNeeded.
                if (mFragmentList.get(position) instanceof HairListFragment) {
                    ((HairListFragment) mFragmentList.get(position)).loadIfNeeded();
                }
            }
        });


    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void initView() {
        initTabs();

        EventManager.getInstance().showInContainer(getLifecycleActivity(),binding.container);
    }

    @Override
    public void bindEvent() {
        // One listener for the whole binding; onClickCallback dispatches on the clicked view's id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Only img1 and img2 act; any other id leaves the switch untouched.
        switch (view.getId()) {
            case R.id.img1:{
                Intent intent = new Intent(mContext, CameraActivity.class);
                // Both buttons start CameraActivity with finish_after_take true and
                // target_activity set to a class name; img1 names ChangeHairActivity and img2
                // names FaceAnalysisActivity, so only the follow-up screen differs.
                intent.putExtra("finish_after_take", true);
                intent.putExtra("target_activity", ChangeHairActivity.class.getName());
                startActivity(intent);
                break;
            }
            case R.id.img2:{
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra("finish_after_take", true);
                intent.putExtra("target_activity", FaceAnalysisActivity.class.getName());
                startActivity(intent);
                break;
            }
        }
    }
}
