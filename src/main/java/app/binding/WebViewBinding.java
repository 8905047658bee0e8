/*
 * Abstract binding that keeps a WebView from its layout as a field; the toolbar view passed to the
 * constructor is not kept.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View toolbar
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
