package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of EwgHazardGradeBinding that its users see: the views and variables of layout item_ewg_hazard_grade, and the
 * ways to inflate or bind it.
 */
public abstract class EwgHazardGradeBindingBase extends ViewDataBinding {

    protected EwgHazardGradeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static EwgHazardGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ewg_hazard_grade, root, attachToRoot);
    }

    public static EwgHazardGradeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ewg_hazard_grade, null, false);
    }

    public static EwgHazardGradeBinding bind(View view) {
        return (EwgHazardGradeBinding) ViewDataBinding.bind(null, view, LayoutIds.item_ewg_hazard_grade);
    }
}
