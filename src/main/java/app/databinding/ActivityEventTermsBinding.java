/*
 * Exposes the toolbar of layout activity_event_terms and offers static calls to inflate that
 * layout or bind a view from it. The subclass finds the toolbar and passes it to the constructor,
 * which stores it once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityEventTermsBindingImpl that its users see: the toolbar above the terms page.
 */
public abstract class ActivityEventTermsBinding extends ViewDataBinding {

    public final CustomToolbarWrapper customToolbar;

    protected ActivityEventTermsBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper customToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.customToolbar = customToolbar;
    }

    /**
     * When attachToRoot is true, the inflated root joins root, which must then be non-null.
     */
    public static ActivityEventTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_terms, root, attachToRoot);
    }

    public static ActivityEventTermsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_terms, null, false);
    }

    /**
     * The view must be inflated from activity_event_terms, and no binding component is passed.
     */
    public static ActivityEventTermsBinding bind(View view) {
        return (ActivityEventTermsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_event_terms);
    }
}
