package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityProductRankingRuleBinding that its users see: the views and variables of layout activity_product_ranking_rule, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityProductRankingRuleBindingBase extends ViewDataBinding {

    protected ActivityProductRankingRuleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityProductRankingRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_ranking_rule, root, attachToRoot);
    }

    public static ActivityProductRankingRuleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_ranking_rule, null, false);
    }

    public static ActivityProductRankingRuleBinding bind(View view) {
        return (ActivityProductRankingRuleBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_ranking_rule);
    }
}
