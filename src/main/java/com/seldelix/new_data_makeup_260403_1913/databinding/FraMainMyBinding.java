/*
 * Exposes the fra_main_my views that have ids (llYinsiSetting, stGxh and txIcp) plus a bindable
 * click listener that a subclass applies. The protected constructor takes the three views in field
 * order.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fra_main_my.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llYinsiSetting;

  @NonNull
  public final Switch stGxh;

  @NonNull
  public final TextView txIcp;

  /**
   * Stored here and applied by the subclass on its next binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llYinsiSetting, Switch stGxh, TextView txIcp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llYinsiSetting = llYinsiSetting;
    this.stGxh = stGxh;
    this.txIcp = txIcp;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
