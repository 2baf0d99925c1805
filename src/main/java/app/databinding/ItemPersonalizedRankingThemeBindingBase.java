/*
 * Creates ItemPersonalizedRankingThemeBinding objects for layout item_personalized_ranking_theme,
 * either by inflating the layout through DataBindingUtil or by binding a view that is already
 * inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPersonalizedRankingThemeBinding that its users see: the views and variables of layout item_personalized_ranking_theme, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPersonalizedRankingThemeBindingBase extends ViewDataBinding {

    /**
     * Passes localFieldCount straight to ViewDataBinding; the subclass gives 0 because it observes
     * no fields.
     */
    protected ItemPersonalizedRankingThemeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPersonalizedRankingThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_personalized_ranking_theme, root, attachToRoot);
    }

    /**
     * Uses no parent and does not attach, which leaves the caller to add the returned root to a
     * container.
     */
    public static ItemPersonalizedRankingThemeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_personalized_ranking_theme, null, false);
    }

    /**
     * Passes no binding component and casts the library's result to the concrete class.
     */
    public static ItemPersonalizedRankingThemeBinding bind(View view) {
        return (ItemPersonalizedRankingThemeBinding) ViewDataBinding.bind(null, view, LayoutIds.item_personalized_ranking_theme);
    }
}
