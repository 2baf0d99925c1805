/*
 * Creates LayoutPurposeGroupSectionBinding objects for layout_purpose_group_section. The two
 * inflate methods go through DataBindingUtil with that layout id, and bind wraps a view that is
 * already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPurposeGroupSectionBinding that its users see: the views and variables of layout layout_purpose_group_section, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPurposeGroupSectionBindingBase extends ViewDataBinding {

    protected LayoutPurposeGroupSectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPurposeGroupSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_purpose_group_section, root, attachToRoot);
    }

    public static LayoutPurposeGroupSectionBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the returned root view to a
        // hierarchy itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_purpose_group_section, null, false);
    }

    public static LayoutPurposeGroupSectionBinding bind(View view) {
        // The null means no DataBindingComponent is supplied, and the cast relies on this layout
        // id yielding a LayoutPurposeGroupSectionBinding.
        return (LayoutPurposeGroupSectionBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_purpose_group_section);
    }
}
