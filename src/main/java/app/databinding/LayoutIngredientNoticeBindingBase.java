/*
 * Gives callers the static ways to get a layout_ingredient_notice binding. Both inflate methods
 * call DataBindingUtil.inflate with the layout id from LayoutIds, and bind attaches to a view
 * already built from that layout. The protected constructor only forwards the component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutIngredientNoticeBinding that its users see: the views and variables of layout layout_ingredient_notice, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutIngredientNoticeBindingBase extends ViewDataBinding {

    protected LayoutIngredientNoticeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutIngredientNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredient_notice, root, attachToRoot);
    }

    public static LayoutIngredientNoticeBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the tree comes back detached, and no
        // parent's layout parameters are applied to its root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredient_notice, null, false);
    }

    public static LayoutIngredientNoticeBinding bind(View view) {
        // The cast assumes the view was inflated from this layout, so that the binding made for it
        // is this class.
        return (LayoutIngredientNoticeBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ingredient_notice);
    }
}
