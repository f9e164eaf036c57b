/*
 * Abstract binding for the hair show screen, exposing the nested title-bar binding and one image
 * view, with a bindable click listener whose setter a subclass implements.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_hair_show.
 */
public abstract class ActivityHairShowBinding extends ViewDataBinding {
  /**
   * A binding object for the included layout, not a View.
   */
  @NonNull
  public final LayoutTitleBinding include;

  @NonNull
  public final ImageView ivImg;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityHairShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding include, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivImg = ivImg;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
