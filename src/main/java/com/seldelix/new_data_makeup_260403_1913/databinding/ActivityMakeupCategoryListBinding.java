/*
 * Declares the category list screen's views that callers reach: a FrameLayout, a RecyclerView and
 * the nested title binding, all set once by the constructor. The click listener is kept in
 * mOnClickListener, and only a subclass decides how setOnClickListener pushes it to views.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_makeup_category_list.
 */
public abstract class ActivityMakeupCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final RecyclerView dataRec;

  @NonNull
  public final LayoutTitleBinding include;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMakeupCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, RecyclerView dataRec, LayoutTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.dataRec = dataRec;
    this.include = include;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
