/*
 * Gives static ways to get an ItemAdsurveySatisfactionAnswerBinding for the
 * item_adsurvey_satisfaction_answer layout: inflate the layout through DataBindingUtil, or bind a
 * view that already holds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAdsurveySatisfactionAnswerBinding that its users see: the views and variables of layout item_adsurvey_satisfaction_answer, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAdsurveySatisfactionAnswerBindingBase extends ViewDataBinding {

    protected ItemAdsurveySatisfactionAnswerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Root supplies layout params for the new view, and it also becomes the parent when
     * attachToRoot is true.
     */
    public static ItemAdsurveySatisfactionAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adsurvey_satisfaction_answer, root, attachToRoot);
    }

    /**
     * Passes a null parent and attachToRoot false, so the root comes back detached and without
     * parent layout params.
     */
    public static ItemAdsurveySatisfactionAnswerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adsurvey_satisfaction_answer, null, false);
    }

    /**
     * Binds with a null component and casts the result to the concrete binding class.
     */
    public static ItemAdsurveySatisfactionAnswerBinding bind(View view) {
        return (ItemAdsurveySatisfactionAnswerBinding) ViewDataBinding.bind(null, view, LayoutIds.item_adsurvey_satisfaction_answer);
    }
}
