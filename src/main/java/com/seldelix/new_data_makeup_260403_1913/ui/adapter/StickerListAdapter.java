/*
 * Binds sticker entities to recycler rows, putting each entry's name in a text view and decoding
 * its image from the app's assets into an ImageView every time a row is bound.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.StickerEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class StickerListAdapter extends BaseRecylerAdapter<StickerEntity> {

    private Context context;

    public StickerListAdapter(Context context, List<StickerEntity> mDatas,
                              int layoutResId) {
        super(context, mDatas, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        StickerEntity sticker = mDatas.get(position);
        holder.setText(R.id.tv_name, sticker.getName());
        ImageView ivSticker = (ImageView) holder.getView(R.id.iv_sticker);
        // The asset stream is opened again on each bind and closed by try-with-resources. If the
        // path cannot be opened, the IOException is only printed, setImageBitmap is skipped, and a
        // reused row keeps its previous image.
        try (InputStream in = context.getAssets().open(sticker.getAssetPath())) {
            ivSticker.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
