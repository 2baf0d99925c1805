package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAdSurveyBinding that its users see: the views and variables of layout activity_ad_survey, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAdSurveyBindingBase extends ViewDataBinding {

    protected ActivityAdSurveyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityAdSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_survey, root, attachToRoot);
    }

    public static ActivityAdSurveyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_survey, null, false);
    }

    public static ActivityAdSurveyBinding bind(View view) {
        return (ActivityAdSurveyBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ad_survey);
    }
}
