/*
 * Exposes the three views of activity_shopping_web_base that callers work with as final fields,
 * filled once by the protected constructor from the slots the subclass maps. The static inflate
 * overloads go through DataBindingUtil with that layout id. bind looks up the binding for an
 * inflated view and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityShoppingWebBaseBinding that its users see: the toolbar, the shopping page
 * container and the Compose hosts of the alert and the overlay above it.
 */
public abstract class ActivityShoppingWebBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final ComposeView alertComposeView;
    public final ComposeView overlayComposeView;

    protected ActivityShoppingWebBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, ComposeView alertComposeView, ComposeView overlayComposeView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.alertComposeView = alertComposeView;
        this.overlayComposeView = overlayComposeView;
    }

    /**
     * attachToRoot true adds the new tree to root; false only uses root for layout params.
     */
    public static ActivityShoppingWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_shopping_web_base, root, attachToRoot);
    }

    public static ActivityShoppingWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_shopping_web_base, null, false);
    }

    public static ActivityShoppingWebBinding bind(View view) {
        // The cast throws ClassCastException if the binding made for the view is of another type.
        return (ActivityShoppingWebBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_shopping_web_base);
    }
}
