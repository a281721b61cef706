/** Stand-in for EasyHttp's IRequestHandler: the type of the app's request handler; no members are called. */
package com.hjq.http.config;

public interface IRequestHandler {
}
