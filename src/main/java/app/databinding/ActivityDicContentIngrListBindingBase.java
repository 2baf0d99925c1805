/*
 * Gives three static ways to get a binding for layout activity_dic_content_ingr_list: inflate the
 * layout with a parent, inflate it with no parent, or bind a view already inflated from it. Each
 * call hands the layout id to the data binding library, which builds and returns the concrete
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentIngrListBinding that its users see: the views and variables of layout activity_dic_content_ingr_list, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityDicContentIngrListBindingBase extends ViewDataBinding {

    /**
     * Subclasses pass the number of observable fields they watch, and the base keeps no state of
     * its own.
     */
    protected ActivityDicContentIngrListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityDicContentIngrListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_ingr_list, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static ActivityDicContentIngrListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_ingr_list, null, false);
    }

    /**
     * The view must already be inflated from this layout, and no binding component is passed.
     */
    public static ActivityDicContentIngrListBinding bind(View view) {
        return (ActivityDicContentIngrListBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_ingr_list);
    }
}
