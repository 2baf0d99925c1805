/*
 * Gives callers three ways to get an ActivityValrazoBeautyAwardBinding: inflate with a parent and
 * an attach choice, inflate detached, or bind an existing view. Each of them names the layout
 * activity_valrazo_beauty_award, so the concrete binding class serves that layout in all three
 * cases. The protected constructor passes its three arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityValrazoBeautyAwardBinding that its users see: the views and variables of layout activity_valrazo_beauty_award, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityValrazoBeautyAwardBindingBase extends ViewDataBinding {

    protected ActivityValrazoBeautyAwardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static ActivityValrazoBeautyAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_valrazo_beauty_award, root, attachToRoot);
    }

    public static ActivityValrazoBeautyAwardBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_valrazo_beauty_award, null, false);
    }

    public static ActivityValrazoBeautyAwardBinding bind(View view) {
        // Wraps a view already inflated from this layout, with a null binding component, and casts
        // the result to the concrete class.
        return (ActivityValrazoBeautyAwardBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_valrazo_beauty_award);
    }
}
