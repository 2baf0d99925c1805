/*
 * Binds one selectable option row: a Boolean selected state and an event.EventOption whose title
 * fills the same text view. Each setter stores its value, ORs in its dirty bit and requests a
 * rebind; executeBindings snapshots and clears the bits under the lock, then touches only the
 * parts that changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;

/**
 * Binds item_event_option_selection. The option text (slot 1) is selected while selected is true.
 * The eventOption variable gives the row its title. Dirty bits are 1 for selected, 2 for full
 * invalidation and 4 for the option.
 */
public class EventOptionSelectionBinding extends ItemEventOptionSelectionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll narrows it to 2, which both masks in
     * executeBindings match.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // This view has an id but no binding tag, so the map places it in slot 1.
        VIEW_ID_MAP.put(RId.option_text, 1);
    }

    public EventOptionSelectionBinding(DataBindingComponent Ob, View rootView) {
        // Two slots: 0 the root LinearLayout, 1 the option text found through VIEW_ID_MAP.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 2, INCLUDES, VIEW_ID_MAP));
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casting follows the id, so a mismatched value throws ClassCastException; an unknown id
        // leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.eventOption == variableId) {
            setEventOption((event.EventOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Property listeners learn of selected changes; setEventOption sends no such notice.
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setEventOption(event.EventOption eventOption) {
        this.eventOption = eventOption;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        // Mask 3 covers selected or full invalidation: after setSelected(true) the flags are 1,
        // and 1 & 3 = 1, so the selection updates while 1 & 6 = 0 keeps the title.
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox maps a null Boolean to false, so the row shows unselected until a value
            // arrives.
            optionText.setSelected(ViewDataBinding.safeUnbox(selected));
        }
        if ((dirtyFlags & 6L) != 0L) {
            // A null option clears the text.
            optionText.setText(eventOption == null ? null : eventOption.getTitle());
        }
    }

    public EventOptionSelectionBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
