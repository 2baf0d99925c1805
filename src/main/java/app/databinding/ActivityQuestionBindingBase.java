package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityQuestionBinding that its users see: the views and variables of layout activity_question, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityQuestionBindingBase extends ViewDataBinding {

    protected ActivityQuestionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_question, root, attachToRoot);
    }

    public static ActivityQuestionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_question, null, false);
    }

    public static ActivityQuestionBinding bind(View view) {
        return (ActivityQuestionBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_question);
    }
}
