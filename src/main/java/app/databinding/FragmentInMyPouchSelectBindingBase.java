/*
 * Provides the static ways to get the concrete binding, all through the data binding library and
 * this layout's id. The protected constructor forwards its arguments unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentInMyPouchSelectBinding that its users see: the views and variables of layout fragment_in_my_pouch_select, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentInMyPouchSelectBindingBase extends ViewDataBinding {

    protected FragmentInMyPouchSelectBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInMyPouchSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether root receives the inflated view.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_in_my_pouch_select, root, attachToRoot);
    }

    public static FragmentInMyPouchSelectBinding inflate(LayoutInflater inflater) {
        // With no parent, the view stays detached and gets no parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_in_my_pouch_select, null, false);
    }

    public static FragmentInMyPouchSelectBinding bind(View view) {
        // Uses no binding component; the cast requires a view inflated from this layout.
        return (FragmentInMyPouchSelectBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_in_my_pouch_select);
    }
}
