package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemRecommendationListBinding that its users see: the views and variables of layout item_recommendation_list, and the
 * ways to inflate or bind it.
 */
public abstract class ItemRecommendationListBindingBase extends ViewDataBinding {

    protected ItemRecommendationListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemRecommendationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_recommendation_list, root, attachToRoot);
    }

    public static ItemRecommendationListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_recommendation_list, null, false);
    }

    public static ItemRecommendationListBinding bind(View view) {
        return (ItemRecommendationListBinding) ViewDataBinding.bind(null, view, LayoutIds.item_recommendation_list);
    }
}
