/*
 * Abstract binding for the activity_camera layout. It holds final references to sixteen views of
 * the inflated layout and one bindable click listener. Every static inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_camera. A subclass fills the
 * view references through the protected constructor and implements setOnClickListener, so the
 * listener field is written there and only read here.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lgzwhjy.wkh.R;
import com.otaliastudios.cameraview.CameraView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final ImageView icHfxImg;

  @NonNull
  public final ImageView icYsps;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView light;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final TextView pic;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView reversal;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final ImageView take;

  @NonNull
  public final TextView tvCountdown;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives every view already looked up from the root. _localFieldCount is passed straight to
   * the base class as the number of observed local fields it must track.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, HorizontalScrollView hsvEffect, ImageView icHfxImg, ImageView icYsps,
      ImageView ivTitleBack, LinearLayout layout, ImageView light, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout llEffectContainer, TextView pic,
      ConstraintLayout relativeLayout, TextView reversal, StatusBarView statusBarView2,
      ImageView take, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.hsvEffect = hsvEffect;
    this.icHfxImg = icHfxImg;
    this.icYsps = icYsps;
    this.ivTitleBack = ivTitleBack;
    this.layout = layout;
    this.light = light;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llEffectContainer = llEffectContainer;
    this.pic = pic;
    this.relativeLayout = relativeLayout;
    this.reversal = reversal;
    this.statusBarView2 = statusBarView2;
    this.take = take;
    this.tvCountdown = tvCountdown;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind, while
   * getOnClickListener below only returns the stored value.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default DataBindingComponent and inflates with no parent, so the new root is not
   * attached to any view group.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, and attachToParent decides whether the inflated root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_camera and returns the binding created for it, typed through the
    // explicit type argument.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_camera, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of an activity_camera layout.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
