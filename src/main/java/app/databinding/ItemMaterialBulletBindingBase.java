package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMaterialBulletBinding that its users see: the views and variables of layout item_material_bullet, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMaterialBulletBindingBase extends ViewDataBinding {

    protected ItemMaterialBulletBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMaterialBulletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_material_bullet, root, attachToRoot);
    }

    public static ItemMaterialBulletBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_material_bullet, null, false);
    }

    public static ItemMaterialBulletBinding bind(View view) {
        return (ItemMaterialBulletBinding) ViewDataBinding.bind(null, view, LayoutIds.item_material_bullet);
    }
}
