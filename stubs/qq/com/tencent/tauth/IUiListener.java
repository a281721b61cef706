/** Stand-in for the QQ open SDK's sign-in listener. */
package com.tencent.tauth;

public interface IUiListener {
}
