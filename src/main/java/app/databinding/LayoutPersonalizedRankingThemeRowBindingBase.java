/*
 * Gives callers typed ways to obtain the ranking theme row binding: both inflate overloads go
 * through DataBindingUtil with the same layout id, and bind wraps a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPersonalizedRankingThemeRowBinding that its users see: the views and variables of layout layout_personalized_ranking_theme_row, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPersonalizedRankingThemeRowBindingBase extends ViewDataBinding {

    protected LayoutPersonalizedRankingThemeRowBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * DataBindingUtil picks the generated binding class by this layout id, so the return type
     * holds only while the id and the class stay paired.
     */
    public static LayoutPersonalizedRankingThemeRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_personalized_ranking_theme_row, root, attachToRoot);
    }

    /**
     * With no parent, the root element's layout_ attributes are not turned into layout params, and
     * the caller must attach the view itself.
     */
    public static LayoutPersonalizedRankingThemeRowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_personalized_ranking_theme_row, null, false);
    }

    /**
     * A null binding component is passed, and the cast relies on the view having come from this
     * same layout.
     */
    public static LayoutPersonalizedRankingThemeRowBinding bind(View view) {
        return (LayoutPersonalizedRankingThemeRowBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_personalized_ranking_theme_row);
    }
}
