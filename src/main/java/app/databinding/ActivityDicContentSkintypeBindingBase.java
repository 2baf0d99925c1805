/*
 * Offers static factories for layout activity_dic_content_skintype: two inflate calls and a bind
 * call, each returning the concrete ActivityDicContentSkintypeBinding. The layout id goes to
 * DataBindingUtil or ViewDataBinding, which build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentSkintypeBinding that its users see: the views and variables of layout activity_dic_content_skintype, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityDicContentSkintypeBindingBase extends ViewDataBinding {

    /**
     * No views or variables are kept here; only the count of watched fields goes up to
     * ViewDataBinding.
     */
    protected ActivityDicContentSkintypeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityDicContentSkintypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_skintype, root, attachToRoot);
    }

    /**
     * Inflates with no parent and leaves the root view unattached.
     */
    public static ActivityDicContentSkintypeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_skintype, null, false);
    }

    /**
     * Works only on a view inflated from this layout, and it passes no binding component.
     */
    public static ActivityDicContentSkintypeBinding bind(View view) {
        return (ActivityDicContentSkintypeBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_skintype);
    }
}
