/*
 * Gives callers three ways to obtain the binding for layout activity_ingredient_dictionary:
 * inflate it with a parent, inflate it without one, or bind an already inflated root view. Each
 * path passes the layout id to the data binding library, which picks the concrete class. The
 * static return type relies on that class being ActivityIngredientDictionaryBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityIngredientDictionaryBinding that its users see: the views and variables of layout activity_ingredient_dictionary, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityIngredientDictionaryBindingBase extends ViewDataBinding {

    protected ActivityIngredientDictionaryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityIngredientDictionaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ingredient_dictionary, root, attachToRoot);
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached.
     */
    public static ActivityIngredientDictionaryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ingredient_dictionary, null, false);
    }

    public static ActivityIngredientDictionaryBinding bind(View view) {
        return (ActivityIngredientDictionaryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ingredient_dictionary);
    }
}
