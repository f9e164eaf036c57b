/*
 * Same binding as the six-field personal information list, except that only the first four text
 * values of each entry are shown, in tv_p_01 through tv_p_04.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.PersonalInformationEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class PersonalInformationDetailAdapter extends BaseRecylerAdapter<PersonalInformationEntity> {
    public PersonalInformationDetailAdapter(Context context, List<PersonalInformationEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Any later text values of the entry are not read by this adapter, so the row layout needs
        // only these four ids.
        holder.setText(R.id.tv_p_01,mDatas.get(position).getText1());
        holder.setText(R.id.tv_p_02,mDatas.get(position).getText2());
        holder.setText(R.id.tv_p_03,mDatas.get(position).getText3());
        holder.setText(R.id.tv_p_04,mDatas.get(position).getText4());

    }
}
