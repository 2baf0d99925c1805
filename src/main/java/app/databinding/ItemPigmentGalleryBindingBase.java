package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentGalleryBinding that its users see: the views and variables of layout item_pigment_gallery, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentGalleryBindingBase extends ViewDataBinding {

    protected ItemPigmentGalleryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPigmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_gallery, root, attachToRoot);
    }

    public static ItemPigmentGalleryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_gallery, null, false);
    }

    public static ItemPigmentGalleryBinding bind(View view) {
        return (ItemPigmentGalleryBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_gallery);
    }
}
