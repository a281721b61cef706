/** Stand-in for EasyHttp's IRequestInterceptor: the type of the app's request interceptor; no members are called. */
package com.hjq.http.config;

public interface IRequestInterceptor {
}
