// Part of the stand-ins for the maker's ready-made pages (com.viterbi.common.baseUi, not served):
// builds their view in code, a toolbar with title and back button over a scrolling column.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

final class PlainPage {

    /** Sets the page as the activity's content and returns the column that takes its body. */
    static LinearLayout show(Activity activity, String title) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ScrollView scroll = new ScrollView(activity);
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        scroll.addView(body);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        activity.setContentView(root);
        return body;
    }

    static TextView text(LinearLayout body, CharSequence text) {
        TextView tv = new TextView(body.getContext());
        tv.setText(text);
        tv.setTextSize(15);
        tv.setLineSpacing(0, 1.3f);
        body.addView(tv);
        return tv;
    }
}
