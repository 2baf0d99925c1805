/*
 * Links the delivery-address form views to a binding. mapBindings fills a seven-slot array from
 * the view tree, and the array constructor passes slots 1 to 6 to the base class in declaration
 * order, keeping slot 0 as the root. The dirty-flag methods run an empty binding pass because
 * nothing in the form is bound to a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;

/**
 * Binds layout_delivery_address_input. The layout has no variables, so the first pass has nothing
 * to set.
 */
public class LayoutDeliveryAddressInputBinding extends LayoutDeliveryAddressInputBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers here must match the casts in the array constructor: slot 6 is read as a plain
     * View, slots 2 to 5 as EditText and slot 1 as TextView.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * All bits are set at first, so a pending pass is reported before any executeBindings.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 6.
        VIEW_ID_MAP.put(RId.tv_open_postcode, 1);
        VIEW_ID_MAP.put(RId.et_address, 2);
        VIEW_ID_MAP.put(RId.et_address_detail, 3);
        VIEW_ID_MAP.put(RId.et_recipient_name, 4);
        VIEW_ID_MAP.put(RId.et_cellphone, 5);
        VIEW_ID_MAP.put(RId.layout_address_detail, 6);
    }

    public LayoutDeliveryAddressInputBinding(DataBindingComponent Ob, View rootView) {
        // Asks for 7 slots: the root at 0 plus the six id-mapped views.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 7, INCLUDES, VIEW_ID_MAP));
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
        // No variable id is recognised, so every call reports false to the caller.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public LayoutDeliveryAddressInputBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[1]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (View) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // pass.
        setRootTag(rootView);
        invalidateAll();
    }
}
