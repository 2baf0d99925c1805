/*
 * Holds two TextViews and two string variables for fragment_simple_text_bottom_sheet. A concrete
 * subclass passes in the views and implements both setters. The getters return the protected
 * fields as last written, and static methods inflate the layout or bind an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSimpleTextBottomSheetBinding that its users see: the views of a titled
 * message and the variables it shows.
 */
public abstract class SimpleTextBottomSheetBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;
    protected String message;
    protected String title;

    /**
     * titleText and messageText share a type, so the order of the arguments alone decides which
     * view each field refers to.
     */
    protected SimpleTextBottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setMessage(String message);

    /**
     * Returns the stored field, which is null until written, not the text shown in messageText.
     */
    public String getMessage() {
        return message;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public static SimpleTextBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_simple_text_bottom_sheet, root, attachToRoot);
    }

    public static SimpleTextBottomSheetBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the inflated root detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_simple_text_bottom_sheet, null, false);
    }

    public static SimpleTextBottomSheetBinding bind(View view) {
        return (SimpleTextBottomSheetBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_simple_text_bottom_sheet);
    }
}
