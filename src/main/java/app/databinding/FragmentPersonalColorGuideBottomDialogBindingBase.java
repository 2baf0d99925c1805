/*
 * Lets callers obtain the binding for layout fragment_personal_color_guide_bottom_dialog by
 * inflating it or by binding a view that is already inflated. All three paths pass that layout id
 * to the data-binding library. Only bind casts its result explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPersonalColorGuideBottomDialogBinding that its users see: the views and variables of layout fragment_personal_color_guide_bottom_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPersonalColorGuideBottomDialogBindingBase extends ViewDataBinding {

    protected FragmentPersonalColorGuideBottomDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPersonalColorGuideBottomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root; the returned binding is
        // the same either way.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_personal_color_guide_bottom_dialog, root, attachToRoot);
    }

    public static FragmentPersonalColorGuideBottomDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_personal_color_guide_bottom_dialog, null, false);
    }

    public static FragmentPersonalColorGuideBottomDialogBinding bind(View view) {
        // No binding component is supplied; the cast to the concrete type assumes the view came
        // from this layout.
        return (FragmentPersonalColorGuideBottomDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_personal_color_guide_bottom_dialog);
    }
}
