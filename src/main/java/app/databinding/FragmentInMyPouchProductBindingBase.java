/*
 * Exposes static inflate and bind helpers that pass this layout's id to the data binding library,
 * which builds the concrete class. The constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentInMyPouchProductBinding that its users see: the views and variables of layout fragment_in_my_pouch_product, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentInMyPouchProductBindingBase extends ViewDataBinding {

    protected FragmentInMyPouchProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInMyPouchProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_in_my_pouch_product, root, attachToRoot);
    }

    public static FragmentInMyPouchProductBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached and gets no parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_in_my_pouch_product, null, false);
    }

    public static FragmentInMyPouchProductBinding bind(View view) {
        // Uses no binding component and casts on the assumption that view came from this layout.
        return (FragmentInMyPouchProductBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_in_my_pouch_product);
    }
}
