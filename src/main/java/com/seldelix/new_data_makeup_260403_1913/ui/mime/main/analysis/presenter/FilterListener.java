package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.analysis.presenter;

/**
 * Called on the main thread after a strip click; position indexes the filters array.
 */
public interface FilterListener {
    /**
     * 滤镜效果 发生改变
     * @param position 选中的位置
     * @param filterUrl 选中的滤镜
     */
    void onFilter(int position,String filterUrl);
}
