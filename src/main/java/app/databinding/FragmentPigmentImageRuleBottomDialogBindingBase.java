/*
 * Supplies ways to create or attach the binding for layout
 * fragment_pigment_image_rule_bottom_dialog. The two inflate overloads go through
 * DataBindingUtil.inflate, and bind goes through ViewDataBinding.bind. All three use the same
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPigmentImageRuleBottomDialogBinding that its users see: the views and variables of layout fragment_pigment_image_rule_bottom_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPigmentImageRuleBottomDialogBindingBase extends ViewDataBinding {

    protected FragmentPigmentImageRuleBottomDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPigmentImageRuleBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding type is inferred from the declared return, so DataBindingUtil.inflate needs
        // no cast here.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_image_rule_bottom_dialog, root, attachToRoot);
    }

    public static FragmentPigmentImageRuleBottomDialogBinding inflate(LayoutInflater inflater) {
        // Equivalent to calling the three-argument inflate with a null parent and no attaching.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_image_rule_bottom_dialog, null, false);
    }

    public static FragmentPigmentImageRuleBottomDialogBinding bind(View view) {
        // A null component is passed; the cast relies on the view having been inflated from this
        // layout.
        return (FragmentPigmentImageRuleBottomDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment_image_rule_bottom_dialog);
    }
}
