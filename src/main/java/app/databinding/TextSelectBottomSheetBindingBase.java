/*
 * Gives callers typed entry points for layout_text_select_bottom_sheet: two inflate overloads and
 * bind. Each passes the layout id to the data binding library and returns the concrete
 * TextSelectBottomSheetBinding. The constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of TextSelectBottomSheetBinding that its users see: the views and variables of layout layout_text_select_bottom_sheet, and the
 * ways to inflate or bind it.
 */
public abstract class TextSelectBottomSheetBindingBase extends ViewDataBinding {

    protected TextSelectBottomSheetBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static TextSelectBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_text_select_bottom_sheet, root, attachToRoot);
    }

    /**
     * Inflates with a null parent and without attaching, so the layout params in the XML root are
     * dropped until the caller adds the view somewhere.
     */
    public static TextSelectBottomSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_text_select_bottom_sheet, null, false);
    }

    public static TextSelectBottomSheetBinding bind(View view) {
        return (TextSelectBottomSheetBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_text_select_bottom_sheet);
    }
}
