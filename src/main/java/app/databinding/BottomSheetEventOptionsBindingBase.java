package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of BottomSheetEventOptionsBinding that its users see: the views and variables of layout bottom_sheet_event_options, and the
 * ways to inflate or bind it.
 */
public abstract class BottomSheetEventOptionsBindingBase extends ViewDataBinding {

    protected BottomSheetEventOptionsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static BottomSheetEventOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.bottom_sheet_event_options, root, attachToRoot);
    }

    public static BottomSheetEventOptionsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.bottom_sheet_event_options, null, false);
    }

    public static BottomSheetEventOptionsBinding bind(View view) {
        return (BottomSheetEventOptionsBinding) ViewDataBinding.bind(null, view, LayoutIds.bottom_sheet_event_options);
    }
}
