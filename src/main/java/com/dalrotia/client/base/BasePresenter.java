package com.dalrotia.client.base;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrotia.client.http.RxPanda;
import com.dalrotia.client.http.exception.ApiException;
import com.dalrotia.client.net.ApiService;
import com.dalrotia.client.net.IView;
import com.dalrotia.client.widget.ErrorType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen's presenter: its requests go through apiService, each registered with addDisposable so
 * that detachView cancels what is still running; results reach the screen through mView.
 */
public class BasePresenter<V extends IView> {
    public V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        disposables.clear();
    }

    public ApiService getApiService() {
        return RxPanda.create(ApiService.class);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void toastMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    public void toast(ApiException e) {
        if (e != null) ToastUtils.showShort(e.getMsg());
    }

    /**
     * A request that did not get through ("-1") is a network error; any other code the server's.
     */
    public void showError(ApiException e) {
        if (mView == null) return;
        mView.showError(e == null ? null : e.getMsg(),
                e != null && "-1".equals(e.getCode()) ? ErrorType.NETWORK : ErrorType.SERVER);
    }

    public void showContent() {
        if (mView != null) mView.showContent(true);
    }

    public void showLoading() {
        if (mView != null) mView.showLoading();
    }

    public void showEmpty() {
        if (mView != null) mView.showEmpty(null);
    }
}
