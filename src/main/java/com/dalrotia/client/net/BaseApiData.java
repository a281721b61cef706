package com.dalrotia.client.net;

import com.dalrotia.client.http.entity.IApiData;

/**
 * The server's envelope: a code ("0" on success), a message, the data and, for pages, the total.
 */
public class BaseApiData<T> implements IApiData<T> {
    private String code;
    private String msg;
    private T data;
    private int total;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
