/*
 * Base type for the video play layout. It exposes the player view and a title text, and holds one
 * click listener as the layout's only variable, which the subclass stores and applies.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding for R.layout.activity_video_play.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  /**
   * The video player view; nothing in this binding configures it, so callers set it up.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView player, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
