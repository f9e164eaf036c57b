// Stands in for XPopup's PopupInfo (com.lxj.xpopup, not served): the Builder's options handed to a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
}
