/*
 * Binds a layout of three EditTexts, two TextViews and two Buttons, handing them to
 * PasswordChangeBinding and keeping the root LinearLayout itself. The static id map lets
 * mapBindings find the seven views by id and place them in fixed slots, which the constructor
 * casts in order. As with the variable-free bindings, the only state is a dirty-flag word set to 1
 * by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;

/**
 * Binds popup_password_modify. The layout has no variables, so the first pass has nothing to set.
 */
public class PopupPasswordModifyBinding extends PasswordChangeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 7.
        VIEW_ID_MAP.put(RId.current_password, 1);
        VIEW_ID_MAP.put(RId.new_password, 2);
        VIEW_ID_MAP.put(RId.new_password_message, 3);
        VIEW_ID_MAP.put(RId.confirm_password, 4);
        VIEW_ID_MAP.put(RId.confirm_message, 5);
        VIEW_ID_MAP.put(RId.cancel_button, 6);
        VIEW_ID_MAP.put(RId.submit_button, 7);
    }

    public PopupPasswordModifyBinding(DataBindingComponent Ob, View rootView) {
        // Eight slots: the root at 0 and the seven mapped ids at 1 to 7.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 8, INCLUDES, VIEW_ID_MAP));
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public PopupPasswordModifyBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // The casts follow the slot numbers in VIEW_ID_MAP, so changing a slot there means
        // changing the matching cast and argument position here.
        super(Ob, rootView, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is the same view as bindings[0]; its plain tag is cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Called last, once every view field is assigned.
        invalidateAll();
    }
}
