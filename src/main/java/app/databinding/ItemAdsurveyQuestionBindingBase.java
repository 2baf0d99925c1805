package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAdsurveyQuestionBinding that its users see: the views and variables of layout item_adsurvey_question, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAdsurveyQuestionBindingBase extends ViewDataBinding {

    protected ItemAdsurveyQuestionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemAdsurveyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adsurvey_question, root, attachToRoot);
    }

    public static ItemAdsurveyQuestionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adsurvey_question, null, false);
    }

    public static ItemAdsurveyQuestionBinding bind(View view) {
        return (ItemAdsurveyQuestionBinding) ViewDataBinding.bind(null, view, LayoutIds.item_adsurvey_question);
    }
}
