/*
 * Abstract binding for the activity_change_hair layout. It holds final references to seventeen
 * views, two nested bindings for the included filter and hair sub-layouts, and one bindable click
 * listener. The static inflate and bind factories resolve to ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_change_hair. A subclass fills the references through the protected
 * constructor and implements setOnClickListener, while getOnClickListener only returns the stored
 * value.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lgzwhjy.wkh.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityChangeHairBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flCanvas;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flStickerContainer;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlipH;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivUndo;

  /**
   * Binding of the included filter sub-layout. It keeps its own dirty state, and the subclass runs
   * its bindings as part of this binding's pass.
   */
  @NonNull
  public final LayoutImageEditFilterLayoutBinding layoutFilterAdd;

  /**
   * Binding of the included hair sub-layout, handled the same way as the filter binding.
   */
  @NonNull
  public final LayoutImageEditHairLayoutBinding layoutHairAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llTabFilter;

  @NonNull
  public final LinearLayout llTabHair;

  @NonNull
  public final StatusBarView statusBarView2;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives the looked-up views and the two nested bindings. _localFieldCount tells the base
   * class how many local fields to observe, which lets it watch the nested bindings.
   */
  protected ActivityChangeHairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopBar, FrameLayout flCanvas, FrameLayout flContainer,
      FrameLayout flStickerContainer, FlexboxLayout flex, ImageView ivBack, ImageView ivFlipH,
      ImageView ivMainImage, ImageView ivRedo, ImageView ivReset, ImageView ivSave,
      ImageView ivUndo, LayoutImageEditFilterLayoutBinding layoutFilterAdd,
      LayoutImageEditHairLayoutBinding layoutHairAdd, LinearLayout llBottom,
      LinearLayout llBottomTab, LinearLayout llTabFilter, LinearLayout llTabHair,
      StatusBarView statusBarView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopBar = clTopBar;
    this.flCanvas = flCanvas;
    this.flContainer = flContainer;
    this.flStickerContainer = flStickerContainer;
    this.flex = flex;
    this.ivBack = ivBack;
    this.ivFlipH = ivFlipH;
    this.ivMainImage = ivMainImage;
    this.ivRedo = ivRedo;
    this.ivReset = ivReset;
    this.ivSave = ivSave;
    this.ivUndo = ivUndo;
    this.layoutFilterAdd = layoutFilterAdd;
    this.layoutHairAdd = layoutHairAdd;
    this.llBottom = llBottom;
    this.llBottomTab = llBottomTab;
    this.llTabFilter = llTabFilter;
    this.llTabHair = llTabHair;
    this.statusBarView2 = statusBarView2;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityChangeHairBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and inflates with no parent, so the root is not
    // attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeHairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, and attachToParent decides whether the root is also added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeHairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_change_hair and returns its binding, typed through the explicit
    // type argument.
    return ViewDataBinding.<ActivityChangeHairBinding>inflateInternal(inflater, R.layout.activity_change_hair, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangeHairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityChangeHairBinding>inflateInternal(inflater, R.layout.activity_change_hair, null, false, component);
  }

  public static ActivityChangeHairBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_change_hair, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeHairBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of an activity_change_hair layout.
    return (ActivityChangeHairBinding)bind(component, view, R.layout.activity_change_hair);
  }
}
