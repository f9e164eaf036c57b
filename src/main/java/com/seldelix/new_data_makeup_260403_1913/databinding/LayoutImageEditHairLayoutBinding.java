/*
 * Gives typed access to the rvHair list and the tvTabMan and tvTabWoman text views of
 * layout_image_edit_hair_layout. It also holds a bindable click listener that a subclass applies.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.layout_image_edit_hair_layout.
 */
public abstract class LayoutImageEditHairLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHair;

  @NonNull
  public final TextView tvTabMan;

  @NonNull
  public final TextView tvTabWoman;

  /**
   * Only the subclass reads this field, during its binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views are assigned to fields in parameter order.
   */
  protected LayoutImageEditHairLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHair, TextView tvTabMan, TextView tvTabWoman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHair = rvHair;
    this.tvTabMan = tvTabMan;
    this.tvTabWoman = tvTabWoman;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
