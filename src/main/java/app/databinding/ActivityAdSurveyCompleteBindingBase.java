package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAdSurveyCompleteBinding that its users see: the views and variables of layout activity_ad_survey_complete, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAdSurveyCompleteBindingBase extends ViewDataBinding {

    protected ActivityAdSurveyCompleteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityAdSurveyCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_survey_complete, root, attachToRoot);
    }

    public static ActivityAdSurveyCompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_survey_complete, null, false);
    }

    public static ActivityAdSurveyCompleteBinding bind(View view) {
        return (ActivityAdSurveyCompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ad_survey_complete);
    }
}
