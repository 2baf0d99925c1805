/*
 * Static entry points for FragmentEventPigmentImageUploadBinding: two inflate overloads and a
 * bind, each passing layout id fragment_event_pigment_image_upload to the data binding library,
 * which returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentEventPigmentImageUploadBinding that its users see: the views and variables of layout fragment_event_pigment_image_upload, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentEventPigmentImageUploadBindingBase extends ViewDataBinding {

    /**
     * No views to store; the constructor only forwards to ViewDataBinding.
     */
    protected FragmentEventPigmentImageUploadBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentEventPigmentImageUploadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_pigment_image_upload, root, attachToRoot);
    }

    public static FragmentEventPigmentImageUploadBinding inflate(LayoutInflater inflater) {
        // Parent null and attachToRoot false, so the caller must add the root view to a container
        // itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_event_pigment_image_upload, null, false);
    }

    public static FragmentEventPigmentImageUploadBinding bind(View view) {
        // null is the DataBindingComponent, so no custom component is used for this bind.
        return (FragmentEventPigmentImageUploadBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_event_pigment_image_upload);
    }
}
