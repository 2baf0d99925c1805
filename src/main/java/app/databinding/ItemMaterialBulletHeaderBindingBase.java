/*
 * Static inflate and bind entry points for layout item_material_bullet_header, typed to
 * ItemMaterialBulletHeaderBinding. The constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMaterialBulletHeaderBinding that its users see: the views and variables of layout item_material_bullet_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMaterialBulletHeaderBindingBase extends ViewDataBinding {

    protected ItemMaterialBulletHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMaterialBulletHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root just lends
        // layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_material_bullet_header, root, attachToRoot);
    }

    public static ItemMaterialBulletHeaderBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent and no parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_material_bullet_header, null, false);
    }

    public static ItemMaterialBulletHeaderBinding bind(View view) {
        // No binding component is given, and the cast expects the binding built for this layout
        // id.
        return (ItemMaterialBulletHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_material_bullet_header);
    }
}
