/*
 * Fills an event options sheet: the title text gets vm, and ApplyEventActivity.showOptionList
 * builds the option rows from the option list, the selected index and the listener. The base
 * class's setters store a value and call requestRebind, which this class overrides to set bit 1
 * before scheduling the pass. executeBindings clears the bits and redraws both parts on each pass,
 * whichever bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;

/**
 * Binds bottom_sheet_event_options: its variables (the title, the options, the selected index and
 * the row listener) fill the title and the option rows.
 */
public class BottomSheetEventOptionsBinding extends BottomSheetEventOptionsBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 3.
        VIEW_ID_MAP.put(RId.title_text, 1);
        VIEW_ID_MAP.put(RId.img_close, 2);
        VIEW_ID_MAP.put(RId.option_list, 3);
    }

    public BottomSheetEventOptionsBinding(DataBindingComponent Ob, View rootView) {
        // Four slots: the root in slot 0 and the three mapped views in slots 1 to 3.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 4, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are reached only through the base's typed setters; no id is accepted here.
        return false;
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            // Every setter goes through here, so any change leaves hasPendingBindings true until
            // the next pass.
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // There is no dirty check: the title and rows are rebuilt on each pass from the four
        // fields as they are at that moment.
        titleText.setText(vm);
        kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivity.showOptionList(optionList, event, index, itemClickListener);
    }

    public BottomSheetEventOptionsBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
        );
        // Slot 0 is the root LinearLayout, which has no entry in VIEW_ID_MAP; its plain tag is
        // cleared before setRootTag links this binding to it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
