// Plain stand-in for the maker's ad SDK (com.viterbi.basecore, not served): shows no ads; an action
// wrapped in runWithEvent runs at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    public interface EventCallback {
        void onEventFinished();
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void showPageEvent(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void runWithEvent(Activity activity, EventCallback callback) {
        callback.onEventFinished();
    }
}
