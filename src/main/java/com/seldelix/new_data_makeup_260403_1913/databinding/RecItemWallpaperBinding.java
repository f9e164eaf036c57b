/*
 * Abstract data-binding base for the rec_item_wallpaper layout; it declares no views or variables
 * and only forwards construction to ViewDataBinding.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.rec_item_wallpaper.
 */
public abstract class RecItemWallpaperBinding extends ViewDataBinding {
  protected RecItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
