/*
 * Gives callers typed entry points for layout component_form_text_field. Both inflate forms and
 * bind go through the data binding library with that layout id, and the concrete binding it builds
 * is returned as ComponentFormTextFieldBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentFormTextFieldBinding that its users see: the views and variables of layout component_form_text_field, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentFormTextFieldBindingBase extends ViewDataBinding {

    /**
     * A localFieldCount of zero here means the subclass observes no fields.
     */
    protected ComponentFormTextFieldBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentFormTextFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_form_text_field, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so no parent's layout
     * params are applied to the root.
     */
    public static ComponentFormTextFieldBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_form_text_field, null, false);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one, with no
     * binding component.
     */
    public static ComponentFormTextFieldBinding bind(View view) {
        return (ComponentFormTextFieldBinding) ViewDataBinding.bind(null, view, LayoutIds.component_form_text_field);
    }
}
