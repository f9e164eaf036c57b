// Stands in for the maker's com.viterbi.common base library (not served): data-bound activity base.
// Subclasses call setDataBindingLayout(layout) in onCreate; it sets the content, then initView, bindEvent.
package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected B binding;
    protected P presenter;
    protected AppCompatActivity mContext = this;

    public abstract void initView();

    public abstract void bindEvent();

    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void onClickCallback(View v) {
    }

    protected void skipAct(Class<?> clazz) {
        skipAct(clazz, null);
    }

    protected void skipAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The view's own loading dialog, apart from the DialogX wait dialog that presenters show. */
    private ProgressDialog loadingDialog;

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
