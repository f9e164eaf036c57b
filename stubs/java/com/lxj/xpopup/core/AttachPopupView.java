// Stands in for XPopup's AttachPopupView (com.lxj.xpopup, not served): a popup placed next to the Builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        View anchor = popupInfo.atView;
        // Without atView, this stub keeps the dialog's default placement. XPopup throws when
        // neither atView nor a touch point is set.
        if (anchor == null) {
            return;
        }
        // Below the anchor when it sits in the upper half of the screen, else above it; aligned
        // with the anchor's left edge in the left half, with its right edge in the right half.
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        boolean below = loc[1] + anchor.getHeight() / 2 < dm.heightPixels / 2;
        boolean left = loc[0] + anchor.getWidth() / 2 < dm.widthPixels / 2;
        lp.gravity = (below ? Gravity.TOP : Gravity.BOTTOM) | (left ? Gravity.LEFT : Gravity.RIGHT);
        lp.x = left ? loc[0] : dm.widthPixels - loc[0] - anchor.getWidth();
        lp.y = below ? loc[1] + anchor.getHeight() : dm.heightPixels - loc[1];
        dialog.getWindow().setAttributes(lp);
    }
}
