package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityConceptPlanningWebBinding that its users see: the views and variables of layout activity_concept_planning_web, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityConceptPlanningWebBindingBase extends ViewDataBinding {

    protected ActivityConceptPlanningWebBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityConceptPlanningWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_concept_planning_web, root, attachToRoot);
    }

    public static ActivityConceptPlanningWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_concept_planning_web, null, false);
    }

    public static ActivityConceptPlanningWebBinding bind(View view) {
        return (ActivityConceptPlanningWebBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_concept_planning_web);
    }
}
