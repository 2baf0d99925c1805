package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SkinTypeSectionBinding that its users see: the views and variables of layout layout_skin_type_section, and the
 * ways to inflate or bind it.
 */
public abstract class SkinTypeSectionBindingBase extends ViewDataBinding {

    protected SkinTypeSectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SkinTypeSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_skin_type_section, root, attachToRoot);
    }

    public static SkinTypeSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_skin_type_section, null, false);
    }

    public static SkinTypeSectionBinding bind(View view) {
        return (SkinTypeSectionBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_skin_type_section);
    }
}
