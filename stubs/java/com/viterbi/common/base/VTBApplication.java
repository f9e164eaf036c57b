// Stands in for the maker's com.viterbi.common base library (not served): the base Application
// that keeps the application context in myContext.
package com.viterbi.common.base;

import android.app.Application;
import android.content.Context;

public class VTBApplication extends Application {
    public static Context myContext;

    @Override
    public void onCreate() {
        super.onCreate();
        myContext = this;
    }
}
