/*
 * Abstract binding for the article detail screen, holding the nested title-bar binding and a
 * LinearLayout container, plus the click listener that the subclass forwards to the title bar.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_article_detail.
 */
public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding include;

  /**
   * Exposed only for code to use; no binding expression in the subclass touches it.
   */
  @NonNull
  public final LinearLayout llContentContainer;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding include, LinearLayout llContentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llContentContainer = llContentContainer;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
