// Plain stand-in for the maker's ad SDK (com.viterbi.basecore, not served): shows no ads; keeps the
// user's "personalised content" choice in SharedPreferences (on unless switched off).
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public boolean isPersonalized(Context context) {
        return prefs(context).getBoolean("personalized", true);
    }

    public void setPersonalized(Context context, boolean personalized) {
        prefs(context).edit().putBoolean("personalized", personalized).apply();
    }

    public void onResume(Activity activity, CoreType type) {
    }

    public void bindView(Activity activity, View view) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vtb_core", Context.MODE_PRIVATE);
    }
}
