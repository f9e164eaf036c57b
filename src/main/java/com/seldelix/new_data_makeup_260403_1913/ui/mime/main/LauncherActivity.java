/*
 * Shows the launcher layout and then forwards straight to MainActivity. onCreate sets the layout;
 * initView starts the next screen and finishes this one.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.databinding.ActivityLauncherBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * Start screen: opens MainActivity and closes itself.
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
    }

    @Override
    public void initView() {
        // Finishing right after the start takes this screen off the back stack, so Back from
        // MainActivity never returns here.
        skipAct(MainActivity.class);
        finish();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
