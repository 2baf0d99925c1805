/*
 * Gives static ways to get an ItemAdsurveyRadiobuttonBinding for the item_adsurvey_radiobutton
 * layout: inflate it through DataBindingUtil, or bind a view that already holds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAdsurveyRadiobuttonBinding that its users see: the views and variables of layout item_adsurvey_radiobutton, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAdsurveyRadiobuttonBindingBase extends ViewDataBinding {

    protected ItemAdsurveyRadiobuttonBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Root provides layout params; the new view is added to it only when attachToRoot is true.
     */
    public static ItemAdsurveyRadiobuttonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adsurvey_radiobutton, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false, so the view comes
     * back unattached.
     */
    public static ItemAdsurveyRadiobuttonBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adsurvey_radiobutton, null, false);
    }

    /**
     * The result is cast to the concrete binding type; the binding component passed is null.
     */
    public static ItemAdsurveyRadiobuttonBinding bind(View view) {
        return (ItemAdsurveyRadiobuttonBinding) ViewDataBinding.bind(null, view, LayoutIds.item_adsurvey_radiobutton);
    }
}
