/*
 * Declares what callers see of the binding for activity_authentication_web: a toolbar wrapper, a
 * Compose host and a WebView. It also offers static factories that inflate or bind that layout.
 * The class holds no variables and no setters, so callers load pages and drive the toolbar through
 * the three view fields directly. The constructor only stores the views it is given, after passing
 * the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityAuthenticationWebBinding that its users see: the toolbar, the Compose host
 * and the web page of the identity check.
 */
public abstract class AuthenticationWebBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final ComposeView composeView;
    /**
     * The page shown in the web view is loaded by whoever holds the binding; nothing here loads
     * it.
     */
    public final WebView webView;

    protected AuthenticationWebBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, ComposeView composeView, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.composeView = composeView;
        this.webView = webView;
    }

    public static AuthenticationWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_authentication_web, root, attachToRoot);
    }

    public static AuthenticationWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_authentication_web, null, false);
    }

    public static AuthenticationWebBinding bind(View view) {
        // Wraps a view already inflated from activity_authentication_web, with a null binding
        // component.
        return (AuthenticationWebBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_authentication_web);
    }
}
