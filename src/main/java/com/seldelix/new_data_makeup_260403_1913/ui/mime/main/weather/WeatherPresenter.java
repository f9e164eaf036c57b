/*
 * Requests a seven-day forecast over HTTP and passes the parsed daily entries to an IWeatherView.
 * fetchWeather7Day shows a loading dialog, builds the URL from the host and key returned by
 * VTBStringUtils, and subscribes through newMyConsumer. The callback hides loading on error, on a
 * non-200 code and on success.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.weather;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.seldelix.new_data_makeup_260403_1913.entitys.HeF7DayDTO;
import com.seldelix.new_data_makeup_260403_1913.entitys.HeFResult;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBStringUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

public class WeatherPresenter extends BaseCommonPresenter<IWeatherView> implements IWeatherPresenter {

    public WeatherPresenter(IWeatherView view) {
        super(view);
    }

    @Override
    public void fetchWeather7Day(Context context, String location) {
        view.showLoadingDialog();
        String host = VTBStringUtils.getHeFengHost(context);
        String key = VTBStringUtils.getHeFengKey(context);

        String url = "https://" + host + "/v7/weather/7d?location=" + location + "&key=" + key;
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {

            @Override
            public void onError(APIException data) {
                super.onError(data);
                view.hideLoading();
            }

            @Override
            public void onNext(Object data) {
                // The response arrives as a plain Object, so it is serialized back to JSON and
                // read again as HeFResult to get typed fields.
                String json = mGson.toJson(data);
                HeFResult result = mGson.fromJson(json, HeFResult.class);
                // code is compared as a string, and a null code takes the else branch with the
                // failure toast.
                if ("200".equals(result.getCode())) {
                    view.hideLoading();
                    Type type = new TypeToken<List<HeF7DayDTO>>() {
                    }.getType();
                    // getDaily is round-tripped through JSON with a TypeToken so the elements
                    // become HeF7DayDTO; if this yields null the view gets no callback, though
                    // loading is already hidden.
                    List<HeF7DayDTO> forecasts = mGson.fromJson(mGson.toJson(result.getDaily()), type);
                    if (forecasts != null) {
                        view.getCityWeatherFor7DaySuccess(forecasts);
                    }
                } else {
                    view.hideLoading();
                    ToastUtils.showShort("获取天气数据失败");
                }

            }
        });

    }



}
