/*
 * Abstract data-binding base for the rec_item_makeup layout; it adds no views or variables and
 * only passes construction to ViewDataBinding.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.rec_item_makeup.
 */
public abstract class RecItemMakeupBinding extends ViewDataBinding {
  protected RecItemMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
