/*
 * Gives static ways to get a LayoutProviderInformationLineBinding for
 * layout_provider_information_line. Both inflate overloads call DataBindingUtil with the layout
 * id, and bind wraps a view that is already inflated. The protected constructor just forwards its
 * arguments from the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProviderInformationLineBinding that its users see: the views and variables of layout layout_provider_information_line, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProviderInformationLineBindingBase extends ViewDataBinding {

    protected LayoutProviderInformationLineBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProviderInformationLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic inflate infers the concrete type. attachToRoot sets whether the view is
        // added under root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_provider_information_line, root, attachToRoot);
    }

    public static LayoutProviderInformationLineBinding inflate(LayoutInflater inflater) {
        // Parentless, detached inflation; the caller attaches the root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_provider_information_line, null, false);
    }

    public static LayoutProviderInformationLineBinding bind(View view) {
        // Null component is passed, and the result is cast to the concrete type.
        return (LayoutProviderInformationLineBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_provider_information_line);
    }
}
