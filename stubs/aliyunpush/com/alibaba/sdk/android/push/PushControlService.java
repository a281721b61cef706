/* Stand-in for the Aliyun push SDK's connection control: keeps the listener; no push channel
 * connects here, so it is never called. */
package com.alibaba.sdk.android.push;

public final class PushControlService {
    private ConnectionChangeListener listener;

    public void setConnectionChangeListener(ConnectionChangeListener listener) {
        this.listener = listener;
    }

    public interface ConnectionChangeListener {
        void onConnect();

        void onDisconnect(String code, String msg);
    }
}
