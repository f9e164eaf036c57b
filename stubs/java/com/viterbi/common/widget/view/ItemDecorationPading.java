// Stands in for the maker's com.viterbi.common widget library (not served): spacing of a
// RecyclerView's items; each item gets half the given dp on every side, so neighbours sit that far apart.
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int padingDp;

    public ItemDecorationPading(int padingDp) {
        this.padingDp = padingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = Math.round(padingDp * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(half, half, half, half);
    }
}
