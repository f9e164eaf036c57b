/*
 * Exposes the search screen's query EditText and results RecyclerView, both fixed at construction.
 * mOnClickListener holds the one click handler, which a subclass's setOnClickListener stores and
 * applies to views during its rebind.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_three_search.
 */
public abstract class ActivityThreeSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearchResults;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive already cast by the subclass from its slot array.
   */
  protected ActivityThreeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvSearchResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvSearchResults = rvSearchResults;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
