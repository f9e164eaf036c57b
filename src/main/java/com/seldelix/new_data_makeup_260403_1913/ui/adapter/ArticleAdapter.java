/*
 * Article list adapter in which each row shows a cover image, the title, and a preview made of up
 * to two text blocks from the article's content list.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ArticleAdapter extends BaseRecylerAdapter<ArticleEntity> {

    private Context context;

    public ArticleAdapter(Context context, List<ArticleEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String imgUrl = mDatas.get(position).getImgUrl();

        // When the article has no imgUrl, the first content block with type "1" supplies one from
        // its ct; if no such block exists, no image load is started.
        if (TextUtils.isEmpty(imgUrl)){

            for (ArticleEntity.ContentBean contentBean : mDatas.get(position).getContent()) {

                if (TextUtils.equals("1",contentBean.getType())){
                        imgUrl = contentBean.getCt();
                        break;
                }
            }

        }
        if (!TextUtils.isEmpty(imgUrl))
            Glide.with(context).asBitmap().load(imgUrl)
                    .into(holder.getImageView(R.id.iv_img));
        holder.getTextView(R.id.tv_title).setText(mDatas.get(position).getTitle());



        // Collects the ct of blocks with type "0", one per line, and stops after two. For blocks
        // typed 0,1,0,0 the preview is the first and third ct, each followed by a newline.
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (ArticleEntity.ContentBean contentBean : mDatas.get(position).getContent()) {

            if (!TextUtils.equals("0",contentBean.getType())){
                continue;
            }

            stringBuilder.append(contentBean.getCt()).append("\n");
            i++;
            if (i >= 2){
                break;
            }

        }

        holder.getTextView(R.id.tv_content).setText(stringBuilder.toString());

    }
}
