/*
 * Gives the entry points for layout_product_information_compare_content. The two inflate overloads
 * create a new view tree through DataBindingUtil, and bind adopts an existing one. Each returns it
 * typed as LayoutProductInformationCompareContentBinding. The subclass passes its local field
 * count through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductInformationCompareContentBinding that its users see: the views and variables of layout layout_product_information_compare_content, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductInformationCompareContentBindingBase extends ViewDataBinding {

    protected LayoutProductInformationCompareContentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProductInformationCompareContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type comes from the generic inflate, so no cast is written. With attachToRoot
        // false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_information_compare_content, root, attachToRoot);
    }

    public static LayoutProductInformationCompareContentBinding inflate(LayoutInflater inflater) {
        // Same as the overload above, with a null parent and no attaching.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_information_compare_content, null, false);
    }

    public static LayoutProductInformationCompareContentBinding bind(View view) {
        // Uses a null binding component, and the returned ViewDataBinding is cast to the concrete
        // class.
        return (LayoutProductInformationCompareContentBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_information_compare_content);
    }
}
