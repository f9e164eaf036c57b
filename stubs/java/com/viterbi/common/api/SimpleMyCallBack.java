// Stands in for the maker's com.viterbi.common library (not served): callback of a request made
// through BaseCommonPresenter.newMyConsumer; by default an error is shown as a toast.
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

public abstract class SimpleMyCallBack {

    public abstract void onNext(Object data);

    public void onError(APIException e) {
        ToastUtils.showShort(e.getMessage());
    }
}
