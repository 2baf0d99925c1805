/*
 * Gives the survey-complete screen typed access to its toolbar wrapper and its two buttons, and
 * builds the binding from layout activity_ad_survey_complete. Callers either inflate the layout
 * through DataBindingUtil, which returns the concrete ActivityAdSurveyCompleteBinding for that
 * layout id, or bind a view already inflated from it. The constructor only stores the three views
 * that the subclass resolves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityAdSurveyCompleteBinding that its users see: the toolbar and the buttons to
 * answer the survey again or to go to the free trials.
 */
public abstract class ActivityAdSurveyCompleteBindingBase extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final Button resubmitButton;
    public final Button freeTrialButton;

    protected ActivityAdSurveyCompleteBindingBase(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, Button resubmitButton, Button freeTrialButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.resubmitButton = resubmitButton;
        this.freeTrialButton = freeTrialButton;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the new view is not added to
     * it; the one-argument overload passes no parent at all.
     */
    public static ActivityAdSurveyCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_survey_complete, root, attachToRoot);
    }

    public static ActivityAdSurveyCompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_survey_complete, null, false);
    }

    public static ActivityAdSurveyCompleteBinding bind(View view) {
        // The cast holds only for a view inflated from activity_ad_survey_complete; a null
        // component means no DataBindingComponent is used.
        return (ActivityAdSurveyCompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ad_survey_complete);
    }
}
