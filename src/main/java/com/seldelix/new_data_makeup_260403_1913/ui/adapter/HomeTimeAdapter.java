/*
 * Daily forecast list adapter in which each row shows a formatted date, a min-to-max temperature
 * range, and a day icon chosen from the entry's icon code.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.HeF7DayDTO;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBStringUtils;
import com.seldelix.new_data_makeup_260403_1913.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HomeTimeAdapter extends BaseRecylerAdapter<HeF7DayDTO> {


    private Context context;

    public HomeTimeAdapter(Context context, List<HeF7DayDTO> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);

        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_list_weather_top, VTBTimeUtils.formatDate(mDatas.get(position).getFxDate()));
        // Joins the values by plain concatenation, so tempMin 12 and tempMax 20 give 12℃-20℃, with
        // each value shown exactly as stored.
        holder.setText(R.id.tv_weather_bottom,mDatas.get(position).getTempMin()+"℃"+"-"+mDatas.get(position).getTempMax()+"℃");
        holder.setImageResource(R.id.iv_list_center,VTBStringUtils.getIcon(mDatas.get(position).getIconDay(),0));
    }
}
