/*
 * Creates or finds a FragmentSelectSkinToneBottomDialogPBinding for layout
 * fragment_select_skin_tone_bottom_dialog_p: the inflate overloads pass that layout id to
 * DataBindingUtil, and bind wraps an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSelectSkinToneBottomDialogPBinding that its users see: the views and variables of layout fragment_select_skin_tone_bottom_dialog_p, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSelectSkinToneBottomDialogPBindingBase extends ViewDataBinding {

    /**
     * The subclass passes 0 watched fields.
     */
    protected FragmentSelectSkinToneBottomDialogPBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * attachToRoot true adds the views to root; false leaves them detached and uses root for
     * layout parameters.
     */
    public static FragmentSelectSkinToneBottomDialogPBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_select_skin_tone_bottom_dialog_p, root, attachToRoot);
    }

    /**
     * Detached inflate with no parent.
     */
    public static FragmentSelectSkinToneBottomDialogPBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_select_skin_tone_bottom_dialog_p, null, false);
    }

    /**
     * Gives no binding component and casts to this layout's binding class.
     */
    public static FragmentSelectSkinToneBottomDialogPBinding bind(View view) {
        return (FragmentSelectSkinToneBottomDialogPBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_select_skin_tone_bottom_dialog_p);
    }
}
