/*
 * Abstract binding for the makeup mirror screen. It holds final references to the layout's shape
 * and control buttons, the camera preview, the mask overlay, three text views and the nested
 * title-bar binding. The generated subclass resolves those views and implements
 * setOnClickListener, which stores the one listener that every clickable view shares.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seldelix.new_data_makeup_260403_1913.widget.view.MirrorMaskView;

/**
 * Binding for R.layout.act_makeup_mirror.
 */
public abstract class ActMakeupMirrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnControlLight;

  @NonNull
  public final LinearLayout btnControlMirror;

  @NonNull
  public final LinearLayout btnControlZoom;

  @NonNull
  public final LinearLayout btnShapeCircle;

  @NonNull
  public final LinearLayout btnShapeOval;

  @NonNull
  public final LinearLayout btnShapeRect;

  @NonNull
  public final LinearLayout btnShapeSquare;

  /**
   * Binding object of the included title-bar layout, not a View; its listener and rebinds are
   * driven from this binding.
   */
  @NonNull
  public final LayoutTitleBinding include;

  @NonNull
  public final MirrorMaskView maskView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvControlLight;

  @NonNull
  public final TextView tvControlZoom;

  @NonNull
  public final TextView tvNoCamera;

  /**
   * One listener is set on every button here, so a handler tells clicks apart by the View it
   * receives.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
   */
  protected ActMakeupMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnControlLight, LinearLayout btnControlMirror, LinearLayout btnControlZoom,
      LinearLayout btnShapeCircle, LinearLayout btnShapeOval, LinearLayout btnShapeRect,
      LinearLayout btnShapeSquare, LayoutTitleBinding include, MirrorMaskView maskView,
      PreviewView previewView, TextView tvControlLight, TextView tvControlZoom,
      TextView tvNoCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnControlLight = btnControlLight;
    this.btnControlMirror = btnControlMirror;
    this.btnControlZoom = btnControlZoom;
    this.btnShapeCircle = btnShapeCircle;
    this.btnShapeOval = btnShapeOval;
    this.btnShapeRect = btnShapeRect;
    this.btnShapeSquare = btnShapeSquare;
    this.include = include;
    this.maskView = maskView;
    this.previewView = previewView;
    this.tvControlLight = tvControlLight;
    this.tvControlZoom = tvControlZoom;
    this.tvNoCamera = tvNoCamera;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
