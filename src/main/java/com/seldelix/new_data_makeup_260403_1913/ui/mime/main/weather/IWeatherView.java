/*
 * Declares the view callback that receives the parsed list of daily forecasts after a successful
 * weather request.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.weather;

import com.seldelix.new_data_makeup_260403_1913.entitys.HeF7DayDTO;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface IWeatherView extends BaseView {

    void getCityWeatherFor7DaySuccess(List<HeF7DayDTO> dailyList);
}
