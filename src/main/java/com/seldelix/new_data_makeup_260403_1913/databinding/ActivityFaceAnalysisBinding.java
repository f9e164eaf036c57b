/*
 * Abstract binding for the face analysis screen. It exposes the main image view and six text
 * views, and leaves the click-listener setter to the generated subclass. That subclass attaches
 * the listener to an image view that has no id and no field here.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_face_analysis.
 */
public abstract class ActivityFaceAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFaceShape;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGlasses;

  @NonNull
  public final TextView tvRace;

  /**
   * The subclass binds nothing into these text views; the listener is the only value it binds.
   */
  @NonNull
  public final TextView tvScore;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityFaceAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainImage, TextView tvAge, TextView tvFaceShape, TextView tvGender,
      TextView tvGlasses, TextView tvRace, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainImage = ivMainImage;
    this.tvAge = tvAge;
    this.tvFaceShape = tvFaceShape;
    this.tvGender = tvGender;
    this.tvGlasses = tvGlasses;
    this.tvRace = tvRace;
    this.tvScore = tvScore;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
