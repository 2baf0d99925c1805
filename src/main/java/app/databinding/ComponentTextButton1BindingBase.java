/*
 * Exposes the label view of a text-button layout and the ways to inflate or bind it. The concrete
 * binding's constructor passes the mapped TextView into the protected constructor, which stores it
 * in buttonText before any binding pass runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentTextButton1Binding that its users see: a text button (the root) with its
 * label.
 */
public abstract class ComponentTextButton1BindingBase extends ViewDataBinding {

    /**
     * Final and set once at construction; holds whatever view sat in slot 1 of the mapped array.
     */
    public final TextView buttonText;

    protected ComponentTextButton1BindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView buttonText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonText = buttonText;
    }

    public static ComponentTextButton1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_text_button_1, root, attachToRoot);
    }

    public static ComponentTextButton1Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_text_button_1, null, false);
    }

    /**
     * Expects the root of this layout; the result is cast to the concrete class.
     */
    public static ComponentTextButton1Binding bind(View view) {
        return (ComponentTextButton1Binding) ViewDataBinding.bind(null, view, LayoutIds.component_text_button_1);
    }
}
