package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FunctionalMaterialBinding that its users see: the views and variables of layout item_functional_material, and the
 * ways to inflate or bind it.
 */
public abstract class FunctionalMaterialBindingBase extends ViewDataBinding {

    protected FunctionalMaterialBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FunctionalMaterialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_functional_material, root, attachToRoot);
    }

    public static FunctionalMaterialBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_functional_material, null, false);
    }

    public static FunctionalMaterialBinding bind(View view) {
        return (FunctionalMaterialBinding) ViewDataBinding.bind(null, view, LayoutIds.item_functional_material);
    }
}
