/*
 * Supplies static inflate and bind methods for layout item_makeup_recommend_ranking that return
 * ItemMakeupRecommendRankingBinding. The constructor simply passes its arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMakeupRecommendRankingBinding that its users see: the views and variables of layout item_makeup_recommend_ranking, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMakeupRecommendRankingBindingBase extends ViewDataBinding {

    protected ItemMakeupRecommendRankingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMakeupRecommendRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_makeup_recommend_ranking, root, attachToRoot);
    }

    public static ItemMakeupRecommendRankingBinding inflate(LayoutInflater inflater) {
        // Without a parent the inflated view is detached and gets no parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_makeup_recommend_ranking, null, false);
    }

    public static ItemMakeupRecommendRankingBinding bind(View view) {
        // No binding component is passed, and the result is cast to the binding made for this
        // layout id.
        return (ItemMakeupRecommendRankingBinding) ViewDataBinding.bind(null, view, LayoutIds.item_makeup_recommend_ranking);
    }
}
