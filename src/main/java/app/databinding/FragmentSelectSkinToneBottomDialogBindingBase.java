/*
 * Gets a FragmentSelectSkinToneBottomDialogBinding for layout
 * fragment_select_skin_tone_bottom_dialog in one of three ways: two inflate overloads through
 * DataBindingUtil, and bind for a view tree that already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSelectSkinToneBottomDialogBinding that its users see: the views and variables of layout fragment_select_skin_tone_bottom_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSelectSkinToneBottomDialogBindingBase extends ViewDataBinding {

    protected FragmentSelectSkinToneBottomDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * attachToRoot chooses between adding the views to root and using root only for layout
     * parameters.
     */
    public static FragmentSelectSkinToneBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_select_skin_tone_bottom_dialog, root, attachToRoot);
    }

    /**
     * Inflates detached, with no parent.
     */
    public static FragmentSelectSkinToneBottomDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_select_skin_tone_bottom_dialog, null, false);
    }

    /**
     * The result is cast to this class, the binding expected for this layout id.
     */
    public static FragmentSelectSkinToneBottomDialogBinding bind(View view) {
        return (FragmentSelectSkinToneBottomDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_select_skin_tone_bottom_dialog);
    }
}
