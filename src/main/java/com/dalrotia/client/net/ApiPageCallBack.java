package com.dalrotia.client.net;

import com.dalrotia.client.http.RxPanda;
import com.dalrotia.client.http.exception.ApiException;
import com.dalrotia.client.http.observer.ApiObserver;

/**
 * The callback of a page request that reads the envelope itself (@RealEntity): onSuccess gets the
 * total and the data; an envelope with another code than the success code goes to onError.
 */
public abstract class ApiPageCallBack<T> extends ApiObserver<BaseApiData<T>> {
    @Override
    protected void onSuccess(BaseApiData<T> page) {
        if (RxPanda.isSuccess(page.getCode())) {
            onSuccess(page.getTotal(), page.getData());
        } else {
            onError((Throwable) new ApiException(page.getCode(), page.getMsg()));
        }
    }

    protected abstract void onSuccess(int total, T data);
}
