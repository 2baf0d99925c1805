/*
 * Binds one prize row: each pass writes the prize's name into prizeNameText and gives the root a
 * click handler that hands the prize and its position to the listener. Every setter stores its
 * value and calls invalidateAll, which sets the dirty flag and requests a rebind. executeBindings
 * clears the flag and then reads all three fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_ad_event_prize: its variables prize (shown by its name), position and listener
 * (told of a tap on the row with the prize and its position).
 */
public class ItemAdEventPrizeBinding extends ItemAdEventPrizeBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll first runs. invalidateAll
     * sets it to 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    public final android.widget.TextView prizeNameText;
    private event.AdPrize prize;
    private Integer position;
    private kr.co.dralero.valrazo.presentation.event.view.EventClickListener listener;

    static {
        VIEW_ID_MAP.put(appres.RId.prize_name_text, 1);
    }

    public ItemAdEventPrizeBinding(DataBindingComponent Ob, View rootView) {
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
        // No variable id is accepted here and the call always returns false; the typed setters are
        // the way in.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        prizeNameText.setText(prize == null ? null : prize.getName());
        // If there is no listener or no prize, the root gets a null listener. The lambda reads
        // prize and position from the fields when the row is tapped, so a tap reports their values
        // at that moment. Position may be null.
        getRoot().setOnClickListener(listener == null || prize == null ? null : v -> listener.onItemClick(prize, position));
    }

    public void setPrize(event.AdPrize prize) {
        this.prize = prize;
        invalidateAll();
    }

    public void setPosition(Integer position) {
        this.position = position;
        invalidateAll();
    }

    public void setListener(kr.co.dralero.valrazo.presentation.event.view.EventClickListener listener) {
        this.listener = listener;
        invalidateAll();
    }

    public ItemAdEventPrizeBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0);
        ((View) bindings[0]).setTag(null);
        this.prizeNameText = (android.widget.TextView) bindings[1];
        setRootTag(rootView);
        invalidateAll();
    }
}
