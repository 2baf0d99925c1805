/*
 * Exposes the ComposeView of layout item_recommendation_list and the static entry points that
 * inflate the layout or bind an inflated view. Each entry point returns the concrete
 * ItemRecommendationListBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemRecommendationListBinding that its users see: the Compose host of the
 * recommendation row.
 */
public abstract class ItemRecommendationListBindingBase extends ViewDataBinding {

    /**
     * Final and set once, from the view the subclass found in slot 1 of its bindings array.
     */
    public final ComposeView composeView;

    protected ItemRecommendationListBindingBase(Object bindingComponent, View root, int localFieldCount,
            ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    public static ItemRecommendationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_recommendation_list, root, attachToRoot);
    }

    public static ItemRecommendationListBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view comes back detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_recommendation_list, null, false);
    }

    public static ItemRecommendationListBinding bind(View view) {
        // The cast assumes the view was inflated from this layout.
        return (ItemRecommendationListBinding) ViewDataBinding.bind(null, view, LayoutIds.item_recommendation_list);
    }
}
