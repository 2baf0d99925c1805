/*
 * Gives static ways to get an ItemAdsurveySubjectiveAnswerBinding for the
 * item_adsurvey_subjective_answer layout: inflate it through DataBindingUtil, or bind a view that
 * already holds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAdsurveySubjectiveAnswerBinding that its users see: the views and variables of layout item_adsurvey_subjective_answer, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAdsurveySubjectiveAnswerBindingBase extends ViewDataBinding {

    protected ItemAdsurveySubjectiveAnswerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Root lends layout params to the inflated view and is its parent only when attachToRoot is
     * true.
     */
    public static ItemAdsurveySubjectiveAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adsurvey_subjective_answer, root, attachToRoot);
    }

    /**
     * With no parent, the root view is inflated without parent layout params and is not attached.
     */
    public static ItemAdsurveySubjectiveAnswerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adsurvey_subjective_answer, null, false);
    }

    /**
     * Passes a null binding component and casts the result to the concrete type.
     */
    public static ItemAdsurveySubjectiveAnswerBinding bind(View view) {
        return (ItemAdsurveySubjectiveAnswerBinding) ViewDataBinding.bind(null, view, LayoutIds.item_adsurvey_subjective_answer);
    }
}
