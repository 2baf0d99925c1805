/*
 * Gives the activity_concept_planning_web layout a typed handle on its toolbar, plus the usual
 * entry points: two inflate overloads and bind. All of them go through the data binding library
 * with that layout's id. The toolbar reference is final and filled once by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityConceptPlanningWebBinding that its users see: the toolbar above the planning
 * page.
 */
public abstract class WebActivityBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbar;

    protected WebActivityBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public static WebActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_concept_planning_web, root, attachToRoot);
    }

    public static WebActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_concept_planning_web, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout, cast to
     * WebActivityBinding.
     */
    public static WebActivityBinding bind(View view) {
        return (WebActivityBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_concept_planning_web);
    }
}
