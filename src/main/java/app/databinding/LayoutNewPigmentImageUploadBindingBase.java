/*
 * Static helpers for layout layout_new_pigment_image_upload that inflate it or bind an existing
 * view, returning LayoutNewPigmentImageUploadBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutNewPigmentImageUploadBinding that its users see: the views and variables of layout layout_new_pigment_image_upload, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutNewPigmentImageUploadBindingBase extends ViewDataBinding {

    protected LayoutNewPigmentImageUploadBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutNewPigmentImageUploadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent gives layout params, and the view joins it only if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_new_pigment_image_upload, root, attachToRoot);
    }

    public static LayoutNewPigmentImageUploadBinding inflate(LayoutInflater inflater) {
        // The result is detached: with no parent, the root element's layout_ attributes yield no
        // layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_new_pigment_image_upload, null, false);
    }

    public static LayoutNewPigmentImageUploadBinding bind(View view) {
        // The cast fails on a binding of another class.
        return (LayoutNewPigmentImageUploadBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_new_pigment_image_upload);
    }
}
