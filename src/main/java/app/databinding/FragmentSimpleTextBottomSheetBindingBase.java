package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSimpleTextBottomSheetBinding that its users see: the views and variables of layout fragment_simple_text_bottom_sheet, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSimpleTextBottomSheetBindingBase extends ViewDataBinding {

    protected FragmentSimpleTextBottomSheetBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSimpleTextBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_simple_text_bottom_sheet, root, attachToRoot);
    }

    public static FragmentSimpleTextBottomSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_simple_text_bottom_sheet, null, false);
    }

    public static FragmentSimpleTextBottomSheetBinding bind(View view) {
        return (FragmentSimpleTextBottomSheetBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_simple_text_bottom_sheet);
    }
}
