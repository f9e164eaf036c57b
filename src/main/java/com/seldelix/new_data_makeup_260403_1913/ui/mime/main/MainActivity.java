/*
 * Tab host that keeps one fragment per tab in a fixed array, reuses restored fragments found by
 * their tab tag, and switches tabs by showing the chosen one and hiding the rest in a single
 * synchronous transaction. Once the tabs are ready it creates the presenter and starts the weather
 * key query and the data download. The presenter answers through the InitDataView callbacks, which
 * reload the home tab's video and makeup data or save the weather host and key.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityMainBinding;
import com.seldelix.new_data_makeup_260403_1913.entitys.WeatherKeyRespone;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_data_makeup_260403_1913.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;

/**
 * Hosts the four tabs (home, hair, diary, my) and runs the first-run download and the weather
 * key query.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, InitDataContract> implements InitDataView {
    /**
     * The index is the tab position 0-3; it matches the tabs array and the fragment tag suffix,
     * e.g. index 2 is tagged tab2.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // This order fixes which TextView each index colours in selectTab, so it must follow the
        // fragments array order.
        tabs = new TextView[]{binding.tvTabOne, binding.tvTabTwo, binding.tvTabThree, binding.tvTabMy};
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = tabFragment(i);
        }
        // Runs before the presenter exists, so the home fragment is already added when a presenter
        // callback reaches onInitDataComplete.
        selectTab(0);

        // Must come before the two calls below, which go through the presenter field it sets.
        createPresenter(new InitDataPresenter(this));
        presenter.queryWeatherKey();
        presenter.startInitData(this);
    }

    /**
     * After a recreate the fragment manager has restored the added tabs; they are found by tag.
     */
    private Fragment tabFragment(int index) {
        // Tags are tab0 to tab3, as selectTab sets them; without this lookup a recreate would add
        // a second copy of a tab over the restored one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + index);
        if (fragment != null) {
            return fragment;
        }
        switch (index) {
            case 0:
                return OneMainFragment.newInstance();
            case 1:
                return TwoMainFragment.newInstance();
            case 2:
                return ThreeMainFragment.newInstance();
            // Any index outside 0-2 falls through here, so index 3 gets MyMainFragment.
            default:
                return MyMainFragment.newInstance();
        }
    }

    /**
     * A tab's fragment is added on its first selection, then shown and hidden.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    // The tag given here is what tabFragment looks up after a recreate.
                    transaction.add(R.id.fl_content, fragments[i], "tab" + i);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            // The selected tab gets 0xFFFF6F91 and the others 0xFF999999; both are fully opaque
            // ARGB values.
            tabs[i].setTextColor(i == index ? 0xFFFF6F91 : 0xFF999999);
        }
        // commitNow applies the change before it returns, so isAdded is already true on the next
        // selectTab call and no tab is added twice.
        transaction.commitNow();
    }

    @Override
    public void bindEvent() {
        // Tab clicks from the layout land in onClickCallback, which maps each tab id to its index.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Ids other than the four tabs fall through with no effect.
        switch (v.getId()) {
            case R.id.tv_tab_one:
                selectTab(0);
                break;
            case R.id.tv_tab_two:
                selectTab(1);
                break;
            case R.id.tv_tab_three:
                selectTab(2);
                break;
            case R.id.tv_tab_my:
                selectTab(3);
                break;
        }
    }

    @Override
    public void onInitDataComplete() {
        // The cast holds because slot 0 is always a OneMainFragment, either new or restored under
        // the tag tab0.
        OneMainFragment oneMainFragment = (OneMainFragment) fragments[0];
        oneMainFragment.getVideoData();
        oneMainFragment.getMakeupData();
    }

    /**
     * Stored where VTBStringUtils.getHeFengHost / getHeFengKey read them.
     */
    @Override
    public void queryWeatherKeySuccess(WeatherKeyRespone respone) {
        // Dismisses the loading dialog, then saves host and key in the default SPUtils
        // preferences.
        hideLoadingDialog();
        SPUtils.getInstance().put("hefeng_host", respone.getHost());
        SPUtils.getInstance().put("hefeng_key", respone.getKey());
    }
}
