/*
 * Grid adapter that loads each hair entry's image into its row with Glide and logs the position of
 * each bind.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.HairEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HairAdapter extends BaseRecylerAdapter<HairEntity> {

    private Context context;
    private static final String TAG = "WallPaperAdapter";

    public HairAdapter(Context context, List<HairEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        Log.d(TAG, "convert: "+position);

        HairEntity hair = mDatas.get(position);

        // Resizing to 300 by 300 keeps decoded bitmaps small. With DiskCacheStrategy.ALL, both the
        // source and the resized result are cached on disk, so rows scrolled back into view load
        // without fetching again.
        Glide.with(context).load(hair.getImg())
                .apply(new RequestOptions().override(300, 300))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getImageView(R.id.wallImg));

    }
}
