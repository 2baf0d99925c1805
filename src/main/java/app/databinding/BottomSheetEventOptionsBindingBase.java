/*
 * Exposes the sheet's three views and four variables to the code that shows the sheet. Each setter
 * stores its value and calls requestRebind, which the concrete binding overrides to mark itself
 * dirty. The views therefore change when the next pass runs, not inside the setter. The static
 * inflate and bind methods return the concrete binding for the layout id.
 */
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

    /**
     * Set once, by the constructor, from the slots that mapBindings found.
     */
    public final TextView titleText;
    public final ImageView imgClose;
    public final LinearLayout optionList;
    /** The sheet's title, its options, the id of the selected option and the rows' listener. */
    protected String vm;
    protected java.util.List<event.EventOption> event;
    /**
     * A primitive int, so it reads 0 until setIndex is called.
     */
    protected int index;
    protected app.TabItemClickListener itemClickListener;

    protected BottomSheetEventOptionsBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, ImageView imgClose, LinearLayout optionList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imgClose = imgClose;
        this.optionList = optionList;
    }

    /**
     * The pass reads all four fields, so one pass shows every value set before it runs, whichever
     * setter scheduled it.
     */
    public void setVm(String vm) {
        this.vm = vm;
        requestRebind();
    }

    public String getVm() {
        return vm;
    }

    public void setEvent(java.util.List<event.EventOption> event) {
        this.event = event;
        requestRebind();
    }

    public java.util.List<event.EventOption> getEvent() {
        return event;
    }

    public void setIndex(int index) {
        this.index = index;
        requestRebind();
    }

    public int getIndex() {
        return index;
    }

    public void setItemClickListener(app.TabItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        requestRebind();
    }

    public app.TabItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public static BottomSheetEventOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is the concrete BottomSheetEventOptionsBinding for this layout id.
        return DataBindingUtil.inflate(inflater, LayoutIds.bottom_sheet_event_options, root, attachToRoot);
    }

    public static BottomSheetEventOptionsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the sheet view comes back unattached.
        return DataBindingUtil.inflate(inflater, LayoutIds.bottom_sheet_event_options, null, false);
    }

    public static BottomSheetEventOptionsBinding bind(View view) {
        // The cast expects a view inflated from bottom_sheet_event_options.
        return (BottomSheetEventOptionsBinding) ViewDataBinding.bind(null, view, LayoutIds.bottom_sheet_event_options);
    }
}
