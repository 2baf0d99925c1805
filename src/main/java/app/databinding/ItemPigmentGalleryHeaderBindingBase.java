/*
 * Holds the factories that yield ItemPigmentGalleryHeaderBinding for layout
 * item_pigment_gallery_header, either by inflating it with DataBindingUtil or by binding a view
 * already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentGalleryHeaderBinding that its users see: the views and variables of layout item_pigment_gallery_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentGalleryHeaderBindingBase extends ViewDataBinding {

    protected ItemPigmentGalleryHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
     * view later.
     */
    public static ItemPigmentGalleryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_gallery_header, root, attachToRoot);
    }

    public static ItemPigmentGalleryHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_gallery_header, null, false);
    }

    /**
     * Passes no binding component, and the cast turns the library's result into the concrete
     * binding class.
     */
    public static ItemPigmentGalleryHeaderBinding bind(View view) {
        return (ItemPigmentGalleryHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_gallery_header);
    }
}
