/*
 * Abstract binding for the article list screen, holding the RecyclerView and the nested title-bar
 * binding, with the click listener that the subclass hands on to the title bar.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_article_list.
 */
public abstract class ActivityArticleListBinding extends ViewDataBinding {
  /**
   * No binding expression sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView dataRec;

  @NonNull
  public final LayoutTitleBinding include;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRec, LayoutTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRec = dataRec;
    this.include = include;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
