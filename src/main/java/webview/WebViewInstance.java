package webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.controller.SwitchTask;

/**
 * The native WebViewClient the Dart side controls. Login and HTTP auth requests are sent to the
 * Dart side (SwitchTask kinds 3 and 4) from the main thread.
 */
public class WebViewInstance extends WebViewClient {
    public final InstanceManagerHolder holder;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebViewInstance(InstanceManagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        mainHandler.post(new SwitchTask(this, view, realm, account, args, 3));
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        mainHandler.post(new SwitchTask(this, view, handler, host, realm, 4));
    }
}
