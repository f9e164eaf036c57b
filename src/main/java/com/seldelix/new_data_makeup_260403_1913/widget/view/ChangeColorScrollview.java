/*
 * A ScrollView that passes each scroll position change to one optional listener. The listener gets
 * the view itself plus the new and previous horizontal and vertical offsets.
 */
package com.seldelix.new_data_makeup_260403_1913.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ChangeColorScrollview extends ScrollView {
    private ScrollViewListener scrollListener = null;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called after the base handling. With no listener set, scrolling behaves
        // like a plain ScrollView.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops forwarding.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public ChangeColorScrollview(Context context) {
        super(context);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ScrollViewListener {
        void onScroll(ChangeColorScrollview scrollView,
                      int x, int y, int oldx, int oldy);
    }
}
