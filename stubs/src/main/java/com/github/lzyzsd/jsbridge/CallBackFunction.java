// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served: receives a page handler's answer.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
