/*
 * Base type for the first main fragment layout. It exposes a container and two lists, and holds
 * one click listener that the subclass spreads over the layout's clickable text items.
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
 * Binding for R.layout.fra_main_01.
 */
public abstract class FraMain01Binding extends ViewDataBinding {
  /**
   * Frame the fragment's code can fill with other content; this binding only holds the reference.
   */
  @NonNull
  public final FrameLayout container5;

  /**
   * dataRec1 and dataRec2 are separate lists; the binding sets neither up, so callers attach their
   * contents.
   */
  @NonNull
  public final RecyclerView dataRec1;

  @NonNull
  public final RecyclerView dataRec2;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, RecyclerView dataRec1, RecyclerView dataRec2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.dataRec1 = dataRec1;
    this.dataRec2 = dataRec2;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
