/*
 * Declares the public face of the fragment_request_pigment_dailog binding. There are no views or
 * variables, only static factories that inflate or bind the layout through DataBindingUtil and
 * return the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentRequestPigmentDailogBinding that its users see: the views and variables of layout fragment_request_pigment_dailog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentRequestPigmentDailogBindingBase extends ViewDataBinding {

    protected FragmentRequestPigmentDailogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Passes the local field count to the library base. The subclass gives 0.
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentRequestPigmentDailogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False uses root only for layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_request_pigment_dailog, root, attachToRoot);
    }

    public static FragmentRequestPigmentDailogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the tree is detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_request_pigment_dailog, null, false);
    }

    public static FragmentRequestPigmentDailogBinding bind(View view) {
        // Binds an existing view with no binding component and casts to the concrete class.
        return (FragmentRequestPigmentDailogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_request_pigment_dailog);
    }
}
