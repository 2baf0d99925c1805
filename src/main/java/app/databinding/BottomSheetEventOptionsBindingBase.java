package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of BottomSheetEventOptionsBinding that its users see: the sheet of an event's options:
 * its title, its close button and the container of the option rows.
 */
public abstract class BottomSheetEventOptionsBindingBase extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView imgClose;
    public final LinearLayout optionList;

    protected BottomSheetEventOptionsBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, ImageView imgClose, LinearLayout optionList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imgClose = imgClose;
        this.optionList = optionList;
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
