/*
 * Gives callers the static ways to get a layout_ingredient_detail_guide binding. Both inflate
 * methods call DataBindingUtil.inflate with the layout id from LayoutIds, and bind attaches to a
 * view that was already built from that layout. The protected constructor only forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutIngredientDetailGuideBinding that its users see: the views and variables of layout layout_ingredient_detail_guide, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutIngredientDetailGuideBindingBase extends ViewDataBinding {

    protected LayoutIngredientDetailGuideBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutIngredientDetailGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredient_detail_guide, root, attachToRoot);
    }

    public static LayoutIngredientDetailGuideBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the tree comes back detached, and no
        // parent's layout parameters are applied to its root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredient_detail_guide, null, false);
    }

    public static LayoutIngredientDetailGuideBinding bind(View view) {
        // The cast assumes the view was inflated from this layout, so that the binding made for it
        // is this class.
        return (LayoutIngredientDetailGuideBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ingredient_detail_guide);
    }
}
