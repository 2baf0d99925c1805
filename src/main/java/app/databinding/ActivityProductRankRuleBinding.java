/*
 * Exposes the toolbar of activity_product_ranking_rule and the static inflate and bind entry
 * points. These return this abstract type, while ActivityProductRankingRuleBinding, which extends
 * it, supplies the binding passes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityProductRankingRuleBinding that its users see: the toolbar above the ranking
 * rule page.
 */
public abstract class ActivityProductRankRuleBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor, from the subclass's slot 1.
     */
    public final CustomToolbarWrapper toolbar;

    protected ActivityProductRankRuleBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public static ActivityProductRankRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the result is typed as this class without a cast.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_ranking_rule, root, attachToRoot);
    }

    public static ActivityProductRankRuleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_ranking_rule, null, false);
    }

    public static ActivityProductRankRuleBinding bind(View view) {
        // Binds an existing view instead of inflating one; no binding component is used.
        return (ActivityProductRankRuleBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_ranking_rule);
    }
}
