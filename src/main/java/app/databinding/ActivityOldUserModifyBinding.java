/*
 * Holds the typed toolbar reference for layout activity_olduser_modify and offers static ways to
 * get a binding: inflate a new view tree, or bind one that is already inflated. The subclass
 * passes the toolbar in, taken from its mapped view slots.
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
 * The part of ActivityOlduserModifyBinding that its users see: the toolbar above the container of
 * the steps.
 */
public abstract class ActivityOldUserModifyBinding extends ViewDataBinding {

    /**
     * Set once by the constructor; ActivityOlduserModifyBinding fills it from mapped slot 1.
     */
    public final CustomToolbarWrapper toolbarWrapper;

    protected ActivityOldUserModifyBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
    }

    public static ActivityOldUserModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_olduser_modify, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static ActivityOldUserModifyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_olduser_modify, null, false);
    }

    public static ActivityOldUserModifyBinding bind(View view) {
        return (ActivityOldUserModifyBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_olduser_modify);
    }
}
