package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAiRecommendationsBinding that its users see: the views and variables of layout item_ai_recommendations, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAiRecommendationsBindingBase extends ViewDataBinding {

    protected ItemAiRecommendationsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemAiRecommendationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ai_recommendations, root, attachToRoot);
    }

    public static ItemAiRecommendationsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ai_recommendations, null, false);
    }

    public static ItemAiRecommendationsBinding bind(View view) {
        return (ItemAiRecommendationsBinding) ViewDataBinding.bind(null, view, LayoutIds.item_ai_recommendations);
    }
}
