/*
 * Adapter for filter previews. Each row shows the bitmap at its position next to the name at the
 * same index in filters. The row whose position equals selectedIndex gets the highlight border;
 * every other row gets a transparent one.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.lgzwhjy.wkh.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class FilterAdapter extends BaseRecylerAdapter<Bitmap> {

    /**
     * Must be set through setFilters before binding and hold at least as many names as there are
     * bitmaps, because convert indexes it by position.
     */
    private String[] filters;
    /**
     * Starts at 0, so the first filter shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex = 0;
    public FilterAdapter(Context context, List<Bitmap> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        holder.getImageView(R.id.avater).setImageBitmap(mDatas.get(position));
        holder.setText(R.id.tv_filter_name,filters[position]);

        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.avater);
        TextView tvFilterName = (TextView) holder.getView(R.id.tv_filter_name);

        if (selectedIndex == position){
            roundedImageView.setBorderColor(0xFF6BBF83);
            tvFilterName.setTextColor(0xFF333333);
        }else {

            // 未选中时边框透明
            roundedImageView.setBorderColor(0x00FFFFFF);
            tvFilterName.setTextColor(0xFF333333);

        }
    }

    public String getFilters(int position) {
        return filters[position];
    }


    public void setFilters(String[] filters) {
        this.filters = filters;
    }

    /**
     * Only stores the index; the caller must refresh the affected rows for the border change to
     * appear.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
