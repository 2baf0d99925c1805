/*
 * Supplies the static factories for layout activity_dic_content_twenty. Two overloads inflate the
 * layout and one binds an existing view, and all three return ActivityDicContentTwentyBinding
 * built by the data binding library from the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentTwentyBinding that its users see: the views and variables of layout activity_dic_content_twenty, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityDicContentTwentyBindingBase extends ViewDataBinding {

    /**
     * The only state is what ViewDataBinding keeps; subclasses pass their watched-field count.
     */
    protected ActivityDicContentTwentyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityDicContentTwentyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_twenty, root, attachToRoot);
    }

    /**
     * With no parent and no attaching, the caller places the returned root itself.
     */
    public static ActivityDicContentTwentyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_twenty, null, false);
    }

    /**
     * The view must come from activity_dic_content_twenty, and no binding component is used.
     */
    public static ActivityDicContentTwentyBinding bind(View view) {
        return (ActivityDicContentTwentyBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_twenty);
    }
}
