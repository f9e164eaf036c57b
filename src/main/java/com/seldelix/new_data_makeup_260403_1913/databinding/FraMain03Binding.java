/*
 * Holds typed references to the fra_main_03 views that have ids, plus one bindable click listener.
 * A concrete subclass finds the views, passes them to the protected constructor in parameter
 * order, and implements setOnClickListener to put the listener on the clickable views.
 */
package com.seldelix.new_data_makeup_260403_1913.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;

/**
 * Binding for R.layout.fra_main_03.
 */
public abstract class FraMain03Binding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView dataRec;

  @NonNull
  public final TextView icWeather;

  @NonNull
  public final TextView tvBackToday;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final RecyclerView weatherRec;

  @NonNull
  public final TextView zwtit;

  /**
   * Only stored here; the subclass reads it during its binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Field count 0 means no observable objects are watched. Nothing here checks the views for null.
   */
  protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, RecyclerView dataRec, TextView icWeather, TextView tvBackToday,
      TextView tvTimeText, RecyclerView weatherRec, TextView zwtit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.dataRec = dataRec;
    this.icWeather = icWeather;
    this.tvBackToday = tvBackToday;
    this.tvTimeText = tvTimeText;
    this.weatherRec = weatherRec;
    this.zwtit = zwtit;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
