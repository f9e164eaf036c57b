/*
 * Small popup attached to a button, offering a 3 second delay, a 7 second delay or no delay. Each
 * choice passes 3, 7 or 0 to the registered listener, if there is one, and then dismisses the
 * popup, so with no listener a click only closes it.
 */
package com.seldelix.new_data_makeup_260403_1913.ui.mime.main.select;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lgzwhjy.wkh.R;
import com.lxj.xpopup.core.AttachPopupView;

public class DelayCameraPopup extends AttachPopupView {


    private OnDelaySelectListener listener;

    public DelayCameraPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // 3 秒
        findViewById(R.id.tv_3s).setOnClickListener(v -> {
            if (listener != null) listener.onDelaySelect(3);
            dismiss();
        });

        // 7 秒
        findViewById(R.id.tv_7s).setOnClickListener(v -> {
            if (listener != null) listener.onDelaySelect(7);
            dismiss();
        });

        // 关闭延时拍照
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            if (listener != null) listener.onDelaySelect(0);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_delay_camera;
    }

    /**
     * Receives the chosen delay in seconds; this popup passes only 3, 7 or 0.
     */
    public interface OnDelaySelectListener {
        void onDelaySelect(int seconds);
    }

    public void setOnDelaySelectListener(OnDelaySelectListener l) {
        this.listener = l;
    }
}
