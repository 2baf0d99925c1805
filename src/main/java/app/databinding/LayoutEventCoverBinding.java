/*
 * Shows an event name in the cover layout. setEventName, or setVariable with the eventName id,
 * stores the string in the inherited field, sets dirty bit 1 and requests a rebind.
 * executeBindings clears the flags under the lock and pushes the stored name into the text view
 * through TextBindingAdapter. The text view and the field come from AdEventCoverBinding through
 * the array constructor.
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
import textbinding.TextBindingAdapter;

/**
 * Binds layout_event_cover. The name text (slot 1) shows eventName. The eventType and eventStatus
 * variables wait for their models. Dirty bits are 1 for eventName and 2 for full invalidation, and
 * mask 3 covers them all.
 */
public class LayoutEventCoverBinding extends AdEventCoverBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // This view has an id but no binding tag, so the map places it in slot 1.
        VIEW_ID_MAP.put(RId.event_name_text, 1);
    }

    public LayoutEventCoverBinding(DataBindingComponent Ob, View rootView) {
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
        // Bit 2 alone is enough to refresh the text, since the pass tests mask 3.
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
        // Only eventName is dispatched; other ids return false, and a non-String value throws on
        // the cast.
        boolean variableSet = true;
        if (BR.eventName == variableId) {
            setEventName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventName(String eventName) {
        // Stored before the bit is set so the pending pass reads this value.
        this.eventName = eventName;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.eventName);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String eventName = this.eventName;
        // After setEventName alone, the flags are 1, and 1 & 3 is 1, so the text is set; a pass
        // that finds the flags at 0 leaves the view alone.
        if ((dirtyFlags & 3L) != 0L) {
            TextBindingAdapter.setText(eventNameText, eventName);
        }
    }

    public LayoutEventCoverBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
