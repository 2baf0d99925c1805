package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentImageBinding that its users see: the views and variables of layout item_pigment_image, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentImageBindingBase extends ViewDataBinding {

    protected ItemPigmentImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPigmentImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_image, root, attachToRoot);
    }

    public static ItemPigmentImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_image, null, false);
    }

    public static ItemPigmentImageBinding bind(View view) {
        return (ItemPigmentImageBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_image);
    }
}
