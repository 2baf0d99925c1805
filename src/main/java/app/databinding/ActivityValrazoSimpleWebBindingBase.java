package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityValrazoSimpleWebBinding that its users see: the views and variables of layout activity_valrazo_simple_web, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityValrazoSimpleWebBindingBase extends ViewDataBinding {

    protected ActivityValrazoSimpleWebBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityValrazoSimpleWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_valrazo_simple_web, root, attachToRoot);
    }

    public static ActivityValrazoSimpleWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_valrazo_simple_web, null, false);
    }

    public static ActivityValrazoSimpleWebBinding bind(View view) {
        return (ActivityValrazoSimpleWebBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_valrazo_simple_web);
    }
}
