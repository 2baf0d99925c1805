/*
 * Offers the inflate and bind factories for the image upload layout, each delegating to the data
 * binding library with the layout id and returning the concrete binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPigmentImageUploadBinding that its users see: the views and variables of layout layout_pigment_image_upload, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPigmentImageUploadBindingBase extends ViewDataBinding {

    protected LayoutPigmentImageUploadBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Forwards the arguments unchanged; the concrete binding passes 0 local fields.
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPigmentImageUploadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_image_upload, root, attachToRoot);
    }

    public static LayoutPigmentImageUploadBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_image_upload, null, false);
    }

    public static LayoutPigmentImageUploadBinding bind(View view) {
        // A null binding component is passed. The cast relies on the library mapping this view's
        // layout to LayoutPigmentImageUploadBinding.
        return (LayoutPigmentImageUploadBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_pigment_image_upload);
    }
}
