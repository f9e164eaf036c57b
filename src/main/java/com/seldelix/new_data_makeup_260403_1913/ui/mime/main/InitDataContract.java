/*
 * MainActivity calls queryWeatherKey first, then startInitData with itself as the Context.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

/**
 * First-run data download and the weather key query, driven by MainActivity.
 */
public interface InitDataContract extends BasePresenter {

    void startInitData(Context context);

    void queryWeatherKey();
}
