/*
 * Holds the toolbar, survey list and submit button of activity_ad_survey and creates the binding
 * for it. Each inflate and bind call passes the layout's id to DataBindingUtil, which builds the
 * binding for that id, and the result is handed back as ActivityAdSurveyBinding. The subclass
 * supplies the three views from its mapped slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityAdSurveyBinding that its users see: the toolbar, the list of survey
 * questions and the submit button.
 */
public abstract class ActivityAdSurveyBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final RecyclerView surveyRv;
    public final Button submitButton;

    protected ActivityAdSurveyBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, RecyclerView surveyRv, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.surveyRv = surveyRv;
        this.submitButton = submitButton;
    }

    public static ActivityAdSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_survey, root, attachToRoot);
    }

    public static ActivityAdSurveyBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not added to any view,
        // and its layout parameters are not resolved against a parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_survey, null, false);
    }

    public static ActivityAdSurveyBinding bind(View view) {
        return (ActivityAdSurveyBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ad_survey);
    }
}
