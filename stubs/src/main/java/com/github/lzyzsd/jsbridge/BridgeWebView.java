// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served. callHandler sends the page
//   WebViewJavascriptBridge._handleMessageFromNative("{handlerName,data,callbackId}")
// (queued until the first page has finished and got the bridge script); the page's handler answers through the
// JavaScript interface "JsBridgeNative" with {responseId,responseData}, which reaches the CallBackFunction.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only calls from native code to page handlers are carried; the library also lets the page call
 * handlers registered on the view (registerHandler, setDefaultHandler, send), which this stub does
 * not offer.
 */
public class BridgeWebView extends WebView {
    static final String NATIVE = "JsBridgeNative";
    /** Page side: handlers by name (init sets the default one); a handler's reply goes back through NATIVE. */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},fallback=null;"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){fallback=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s),h=handlers[m.handlerName]||fallback;"
            + "if(h)h(m.data,function(d){if(m.callbackId)" + NATIVE
            + ".onMessage(JSON.stringify({responseId:m.callbackId,responseData:d}));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> startupMessages = new ArrayList<>();
    private long lastId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Receiver(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String id = "JAVA_CB_" + (++lastId);
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (startupMessages != null) startupMessages.add(message.toString());
        else dispatch(message.toString());
    }

    private void dispatch(String message) {
        // Runs the call with evaluateJavascript on whatever thread calls it; the library sends it
        // with loadUrl and drops it when not called on the main thread.
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");", null);
    }

    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (String message : queued) dispatch(message);
        }
    }

    private void onAnswer(String json) {
        try {
            JSONObject answer = new JSONObject(json);
            CallBackFunction callBack = callbacks.remove(answer.optString("responseId"));
            if (callBack != null) callBack.onCallBack(answer.optString("responseData"));
        } catch (JSONException ignored) {
            // not a bridge answer
        }
    }

    public class Receiver {
        @JavascriptInterface
        public void onMessage(String json) {
            mainHandler.post(() -> onAnswer(json));
        }
    }
}
