/*
 * Declares the presenter call that requests a seven-day weather forecast for a given location.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.weather;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface IWeatherPresenter extends BasePresenter {

    /**
     * 请求对应城市的七天天气数据
     */

    void fetchWeather7Day(Context context, String location);
}
