package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SurveyHeaderBinding that its users see: the views and variables of layout layout_survey_header, and the
 * ways to inflate or bind it.
 */
public abstract class SurveyHeaderBindingBase extends ViewDataBinding {

    protected SurveyHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SurveyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_survey_header, root, attachToRoot);
    }

    public static SurveyHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_survey_header, null, false);
    }

    public static SurveyHeaderBinding bind(View view) {
        return (SurveyHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_survey_header);
    }
}
