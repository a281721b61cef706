package com.dalrotia.client.net;

import com.dalrotia.client.http.observer.ApiObserver;

/**
 * The callback of an enveloped request: onSuccess gets the data, onError the ApiException.
 */
public abstract class ApiCallBack<T> extends ApiObserver<T> {
}
