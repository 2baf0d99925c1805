/*
 * Typed entry points for the activity_certification_web binding: inflate into an optional parent,
 * inflate alone, or bind a view that was already inflated from this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityCertificationWebBinding that its users see: the views and variables of layout activity_certification_web, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityCertificationWebBindingBase extends ViewDataBinding {

    /**
     * The local field count goes straight to ViewDataBinding; the concrete binding passes 0.
     */
    protected ActivityCertificationWebBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityCertificationWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to the given parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_certification_web, root, attachToRoot);
    }

    public static ActivityCertificationWebBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root has no parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_certification_web, null, false);
    }

    public static ActivityCertificationWebBinding bind(View view) {
        // Uses no binding component; the cast holds only when the view is this layout's root.
        return (ActivityCertificationWebBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_certification_web);
    }
}
