/*
 * Callbacks into MainActivity: one when the download finishes, one that carries the weather host
 * and key.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main;

import com.seldelix.new_data_makeup_260403_1913.entitys.WeatherKeyRespone;
import com.viterbi.common.base.BaseView;

public interface InitDataView extends BaseView {

    void onInitDataComplete();

    void queryWeatherKeySuccess(WeatherKeyRespone respone);
}
