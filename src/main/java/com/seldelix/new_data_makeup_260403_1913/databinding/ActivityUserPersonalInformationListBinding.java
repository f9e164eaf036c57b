/*
 * Base type for the personal-information list layout. It holds one click listener as the layout's
 * only variable and leaves storing and applying it to the subclass. No views are exposed as
 * fields.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_user_personal_information_list.
 */
public abstract class ActivityUserPersonalInformationListBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityUserPersonalInformationListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
