// Stands in for the haibin CalendarView (com.haibin.calendarview, not served): a month grid drawn in code,
// with today, the selected day, day taps, paging and scheme marks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String WEEK = "日一二三四五六";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear, shownMonth;
    private Calendar selected;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    /**
     * Only the view's standard attributes reach super, and the calendar's own XML attributes are
     * ignored. The library's CalendarView reads its styling and month-view class from them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        selected = day(getCurYear(), getCurMonth(), getCurDay());
        shownYear = selected.year;
        shownMonth = selected.month;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void scrollToPre() {
        showMonth(shownYear, shownMonth - 1, 1);
    }

    public void scrollToNext() {
        showMonth(shownYear, shownMonth + 1, 1);
    }

    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth(), getCurDay());
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    /** Shows the month (month may run past 1..12) and selects dayOfMonth in it. */
    private void showMonth(int year, int month, int dayOfMonth) {
        year += Math.floorDiv(month - 1, 12);
        month = Math.floorMod(month - 1, 12) + 1;
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        selected = day(year, month, dayOfMonth);
        invalidate();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = dayOfMonth;
        return c;
    }

    /** Grid column (0 = Sunday) of the 1st, and the number of days, of the shown month. */
    private int[] monthShape() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return new int[]{c.get(java.util.Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    private float weekBarHeight() {
        return 32 * dp;
    }

    private float cellHeight() {
        return (getHeight() - weekBarHeight()) / 6;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (360 * dp), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (weekBarHeight() + 6 * 48 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = cellHeight(), top = weekBarHeight();
        paint.setTextSize(13 * dp);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), cw * (i + 0.5f), top * 0.65f, paint);
        }
        int[] shape = monthShape();
        paint.setTextSize(15 * dp);
        for (int d = 1; d <= shape[1]; d++) {
            int cell = shape[0] + d - 1;
            float cx = cw * (cell % 7 + 0.5f), cy = top + ch * (cell / 7 + 0.5f);
            boolean isSelected = selected.year == shownYear && selected.month == shownMonth && selected.day == d;
            boolean isToday = shownYear == getCurYear() && shownMonth == getCurMonth() && d == getCurDay();
            if (isSelected) {
                paint.setColor(0xFFFF6A8E);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) * 0.4f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : isToday ? 0xFFFF6A8E : Color.DKGRAY);
            paint.setFakeBoldText(isToday);
            canvas.drawText(String.valueOf(d), cx, cy + 5 * dp, paint);
            paint.setFakeBoldText(false);
            Calendar scheme = schemes.get(day(shownYear, shownMonth, d).toString());
            if (scheme != null) {
                paint.setColor(scheme.schemeColor);
                canvas.drawCircle(cx, cy + ch * 0.3f, 3 * dp, paint);
            }
        }
    }

    /** A tap on a day of the shown month selects it and reports onCalendarSelect(day, true). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) ((event.getY() - weekBarHeight()) / cellHeight());
        int[] shape = monthShape();
        int d = row * 7 + col - shape[0] + 1;
        if (event.getY() < weekBarHeight() || col < 0 || col > 6 || d < 1 || d > shape[1]) {
            return true;
        }
        selected = day(shownYear, shownMonth, d);
        invalidate();
        performClick();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(selected, true);
        }
        return true;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no date range. The library calls it when a tap
         * falls outside its set minimum and maximum.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
