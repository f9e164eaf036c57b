// Stands in for the maker's com.viterbi.common base library (not served): a BaseActivity whose
// bound layout sits under a toolbar (built in code) with a back button; initToolBar sets its title.
package com.viterbi.common.base;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {
    private Toolbar toolbar;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, root, true);
        setContentView(root);
        initView();
        bindEvent();
    }

    protected void initToolBar(String title) {
        toolbar.setTitle(title);
    }
}
