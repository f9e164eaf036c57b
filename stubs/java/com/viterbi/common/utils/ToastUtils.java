// Stands in for the maker's com.viterbi.common utils (not served): short toasts.
package com.viterbi.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtils {

    public static void showShort(CharSequence msg) {
        Toast.makeText(VTBApplication.myContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastOnUiThread(Context context, CharSequence msg) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }
}
