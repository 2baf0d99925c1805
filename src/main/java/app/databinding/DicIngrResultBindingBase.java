package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of DicIngrResultBinding that its users see: the views and variables of layout item_dic_ingr_result, and the
 * ways to inflate or bind it.
 */
public abstract class DicIngrResultBindingBase extends ViewDataBinding {

    protected DicIngrResultBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DicIngrResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_dic_ingr_result, root, attachToRoot);
    }

    public static DicIngrResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_dic_ingr_result, null, false);
    }

    public static DicIngrResultBinding bind(View view) {
        return (DicIngrResultBinding) ViewDataBinding.bind(null, view, LayoutIds.item_dic_ingr_result);
    }
}
