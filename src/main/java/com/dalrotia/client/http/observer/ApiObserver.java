/*
 * Adapts an RxJava Observer to three callbacks: onNext hands each value to onSuccess, and the
 * terminal event ends in finished. The terminated flag lets only the first terminal event through,
 * so the error callback and finished each run at most once.
 */
package com.dalrotia.client.http.observer;

import com.dalrotia.client.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands a request's result to onSuccess, or its failure as an ApiException to onError; finished
 * follows once, with whether the request succeeded.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    private boolean terminated;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (terminated) return;
        terminated = true;
        // A converter's ApiException keeps the server's code, an HTTP failure uses its status such
        // as "404", and any other error gets "-1".
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else if (e instanceof HttpException) {
            onError(new ApiException(String.valueOf(((HttpException) e).code()), e.getMessage()));
        } else {
            onError(new ApiException("-1", e.getMessage()));
        }
        // finished runs after the error callback, with false.
        finished(false);
    }

    @Override
    public void onComplete() {
        if (terminated) return;
        terminated = true;
        finished(true);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(ApiException e);

    protected abstract void finished(boolean isSuccess);
}
