/*
 * Lists the views of the outfit diary entry screen that callers use: the text field, the nested
 * title binding and the diary image, each set once in the constructor. mOnClickListener holds the
 * shared click handler, and a subclass's setOnClickListener stores it and decides which views
 * receive it.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_outfit_diary_add.
 */
public abstract class ActivityOutfitDiaryAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LayoutTitleBinding include;

  @NonNull
  public final ImageView ivDiaryImage;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityOutfitDiaryAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, LayoutTitleBinding include, ImageView ivDiaryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.include = include;
    this.ivDiaryImage = ivDiaryImage;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
