/*
 * Adapter for choosing local images by path. convert draws each image with a checked or unchecked
 * mark, toggleSelection edits the selected path list up to a limit, and the listener gets the new
 * count after each accepted change. Selection is tracked by path, so duplicate paths in the data
 * share one state. With the default limit of 1, a new tap replaces the old pick; with a higher
 * limit, taps past it are refused with a toast.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lgzwhjy.wkh.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalImageAdapter extends BaseRecylerAdapter<String> {

    private Context context;
    /**
     * Keeps selected paths in tap order; getSelectedItem returns the first of them.
     */
    private List<String> selectedPaths;
    private int maxSelectCount;
    private SelectionChangedListener selectionChangedListener;

    public interface SelectionChangedListener {
        void onSelectionChanged(int currentSelectedCount, int maxSelectCount);
    }

    public LocalImageAdapter(Context context, List<String> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
        this.maxSelectCount = 1; // 默认可以选择一张图片
        this.selectedPaths = new ArrayList<>();
    }

    /**
     * 设置最大可选择的图片数量
     * @param maxSelectCount 最大可选择数量
     */
    public void setMaxSelectCount(int maxSelectCount) {
        // Lowering the limit does not trim paths already selected; it only affects later
        // additions.
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * 获取已选择的图片路径列表
     * @return 已选择的图片路径列表
     */
    public List<String> getSelectedPaths() {
        // Returns the adapter's own list, so changes made by the caller change the selection state
        // directly.
        return selectedPaths;
    }
    
    /**
     * 设置选择变化监听器
     * @param listener 监听器
     */
    public void setOnSelectionChangedListener(SelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    /**
     * 获取第一个已选择的图片路径
     * @return 选中的图片路径，未选择时为 null
     */
    public String getSelectedItem() {
        if (!selectedPaths.isEmpty()) {
            return selectedPaths.get(0);
        }
        return null;
    }

    /**
     * 切换指定项目的选择状态
     * @param position 项目索引
     */
    public void setSelectedPosition(int position) {
        // Delegates to toggleSelection, so calling it on an already selected position deselects
        // it.
        toggleSelection(position);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String path = mDatas.get(position);

        // 显示图片
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        Glide.with(context)
                .load(path)
                .error(R.drawable.ic_base_error)
                .into(imageView);

        // 处理选择状态
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        // The mark follows path membership in selectedPaths, not the position, so it stays right
        // when the data list is reordered.
        if (selectedPaths.contains(path)) {
            ivCheck.setImageResource(R.mipmap.aa_sy_icon_xz);
        } else {
            ivCheck.setImageResource(R.mipmap.aa_sy_icon_wxz);
        }
        
    }

    /**
     * 切换选择状态
     * @param position 点击的位置
     */
    public void toggleSelection(int position) {
        String path = mDatas.get(position);
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            notifyItemChanged(position);
        } else {
            // With a limit of 3 and two paths selected, a third tap adds its path; a fourth tap
            // reaches the multi-select branch below and is refused.
            if (selectedPaths.size() < maxSelectCount) {
                // 如果未达到最大选择数量，直接添加
                selectedPaths.add(path);
                notifyItemChanged(position);
            } else {
                // 如果已达到最大选择数量
                if (maxSelectCount == 1) {
                    // 单选模式：取消之前的选择，选中新的
                    int previousSelected = -1;
                    if (!selectedPaths.isEmpty()) {
                        String previousPath = selectedPaths.get(0);
                        // Finds the old row by path so it can be redrawn unchecked; if the path is
                        // gone from the data, indexOf gives -1 and only the new row is refreshed.
                        previousSelected = mDatas.indexOf(previousPath);
                    }
                    selectedPaths.clear();
                    selectedPaths.add(path);
                    notifyItemChanged(position);
                    if (previousSelected != -1) {
                        notifyItemChanged(previousSelected);
                    }
                } else {
                    // 多选模式：提示用户已达到最大数量
                    ToastUtils.showShort("最多只能选择 " + maxSelectCount + " 张图片");
                    return; // 不触发监听器
                }
            }
        }
        
        // 通知选择变化
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(selectedPaths.size(), maxSelectCount);
        }
    }
}
