package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentUploadBinding that its users see: the views and variables of layout item_pigment_upload, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentUploadBindingBase extends ViewDataBinding {

    protected ItemPigmentUploadBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPigmentUploadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_upload, root, attachToRoot);
    }

    public static ItemPigmentUploadBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_upload, null, false);
    }

    public static ItemPigmentUploadBinding bind(View view) {
        return (ItemPigmentUploadBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_upload);
    }
}
