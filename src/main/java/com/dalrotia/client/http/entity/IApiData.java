package com.dalrotia.client.http.entity;

/**
 * The envelope of an API answer (see RxPanda.Config.apiDataClazz): a code, a message and the data.
 */
public interface IApiData<T> {
    String getCode();

    String getMsg();

    T getData();
}
