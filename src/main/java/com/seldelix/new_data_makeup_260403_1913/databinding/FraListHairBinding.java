/*
 * Exposes the list view of the hair list layout so callers can configure it; the layout has no
 * bindable variables.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fra_list_hair.
 */
public abstract class FraListHairBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView wallRec;

  protected FraListHairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wallRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wallRec = wallRec;
  }
}
