package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityDicContentAllergyBinding that its users see: the views and variables of layout activity_dic_content_allergy, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityDicContentAllergyBindingBase extends ViewDataBinding {

    protected ActivityDicContentAllergyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityDicContentAllergyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_allergy, root, attachToRoot);
    }

    public static ActivityDicContentAllergyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_dic_content_allergy, null, false);
    }

    public static ActivityDicContentAllergyBinding bind(View view) {
        return (ActivityDicContentAllergyBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_dic_content_allergy);
    }
}
