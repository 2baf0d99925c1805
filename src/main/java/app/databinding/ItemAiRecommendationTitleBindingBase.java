/*
 * Holds the ComposeView of the item_ai_recommendation_title layout for callers, and gives static
 * ways to get the binding: inflate the layout through DataBindingUtil, or bind a view that already
 * holds it. A concrete subclass supplies the ComposeView through the constructor.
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
 * The part of ItemAiRecommendationTitleBinding that its users see: the Compose host of the title
 * row.
 */
public abstract class ItemAiRecommendationTitleBindingBase extends ViewDataBinding {

    /**
     * Final, so the same ComposeView is held for the life of the binding.
     */
    public final ComposeView composeView;

    /**
     * The ComposeView passed in is stored as given.
     */
    protected ItemAiRecommendationTitleBindingBase(Object bindingComponent, View root, int localFieldCount,
            ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    /**
     * Root gives layout params and is the parent only when attachToRoot is true.
     */
    public static ItemAiRecommendationTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ai_recommendation_title, root, attachToRoot);
    }

    public static ItemAiRecommendationTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ai_recommendation_title, null, false);
    }

    /**
     * Casts the result of binding with a null component to the concrete binding class.
     */
    public static ItemAiRecommendationTitleBinding bind(View view) {
        return (ItemAiRecommendationTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.item_ai_recommendation_title);
    }
}
