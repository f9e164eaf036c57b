/*
 * Shows media entities as recycler rows, each with a Glide-loaded thumbnail taken from the
 * entity's video URL and the entity's name as the title.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.MediaEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VideoAdapter  extends BaseRecylerAdapter<MediaEntity> {

    private Context context;

    public VideoAdapter(Context context, List<MediaEntity> mDatas,
                        int layoutResId) {
        super(context, mDatas, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // asBitmap asks Glide for a still bitmap. Glide loads it asynchronously and replaces any
        // earlier request on the same reused ImageView, so a fast scroll does not leave a stale
        // image in the row.
        Glide.with(context).asBitmap()
                .load(mDatas.get(position).getVideoUrl())
                .into(holder.getImageView(R.id.iv_img));
        // Title and image both come from the same position, so they always describe the same entity.
        holder.getTextView(R.id.tv_title).setText(mDatas.get(position).getName());
    }
}
