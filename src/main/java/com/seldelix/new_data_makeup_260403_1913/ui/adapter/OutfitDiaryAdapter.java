/*
 * Adapter for outfit diary cards, each showing the text or a default caption and the diary image
 * or a fallback. Only a card whose id equals deleteModeDiaryId shows the delete mask and button.
 * The host enters and leaves that mode by id, and button taps pass that row's diary to the delete
 * listener.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lgzwhjy.wkh.R;
import com.seldelix.new_data_makeup_260403_1913.entitys.OutfitDiaryEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class OutfitDiaryAdapter extends BaseRecylerAdapter<OutfitDiaryEntity> {

    public interface OnDeleteClickListener {
        void onDeleteClick(OutfitDiaryEntity diary);
    }

    private final Context context;
    /**
     * -1 means no card is in delete mode; any other value is compared with each diary id while
     * binding.
     */
    private long deleteModeDiaryId = -1;
    private OnDeleteClickListener onDeleteClickListener;

    public OutfitDiaryAdapter(Context context, List<OutfitDiaryEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public boolean isDeleteMode() {
        // True only for a positive stored id, so after entering delete mode with an id of 0 or
        // less this returns false.
        return deleteModeDiaryId > 0;
    }

    public void enterDeleteMode(long diaryId) {
        // Repeating the current id returns early and skips a full rebind of the list.
        if (deleteModeDiaryId == diaryId) {
            return;
        }
        deleteModeDiaryId = diaryId;
        notifyDataSetChanged();
    }

    public void exitDeleteMode() {
        if (deleteModeDiaryId < 0) {
            return;
        }
        deleteModeDiaryId = -1;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        OutfitDiaryEntity diary = mDatas.get(position);
        String content = diary.getContent();
        holder.setText(R.id.tv_content, TextUtils.isEmpty(content) ? "今日穿搭记录" : content);

        String imagePath = diary.getImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            Glide.with(context)
                    .load(R.mipmap.aa_launch)
                    .into(holder.getImageView(R.id.iv_img));
        } else {
            Glide.with(context)
                    .load(imagePath)
                    .error(R.mipmap.aa_launch)
                    .into(holder.getImageView(R.id.iv_img));
        }

        View deleteMask = holder.getView(R.id.view_delete_mask);
        View deleteButton = holder.getView(R.id.iv_delete);
        // Visibility is set both ways on each bind because row views are recycled and may still
        // show another card's mask.
        boolean visible = diary.getId() == deleteModeDiaryId;
        deleteMask.setVisibility(visible ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(diary);
            }
        });
    }
}
