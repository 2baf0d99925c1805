/*
 * Keeps the enabled state of one view in step with the loginEnabled variable of layout
 * activity_login_email. A value reaches setLoginEnabled either directly or through setVariable.
 * setLoginEnabled stores it, raises dirty bit 1, notifies property listeners and requests a
 * rebind. The later executeBindings takes and clears the flags under the lock and, when bit 1 or
 * the full-invalidation bit is set, applies the stored value to the view. The constructors map
 * seven slots, pass six views to the base class and keep the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;
import kr.co.dralero.valrazo.presentation.view.TextInputView;

import appres.BR;
import appres.RId;

/**
 * Binds activity_login_email. The login button (slot 4) is enabled while loginEnabled is true.
 * Dirty bits are 1 for loginEnabled and 2 for full invalidation, and mask 3 covers them all.
 */
public class ActivityLoginEmailBinding extends LoginEmailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 6.
        VIEW_ID_MAP.put(RId.title_bar, 1);
        VIEW_ID_MAP.put(RId.email_input, 2);
        VIEW_ID_MAP.put(RId.password_input, 3);
        VIEW_ID_MAP.put(RId.login, 4);
        VIEW_ID_MAP.put(RId.reset_password, 5);
        VIEW_ID_MAP.put(RId.compose_view, 6);
    }

    public ActivityLoginEmailBinding(DataBindingComponent Ob, View rootView) {
        // Seven slots hold the root plus the six ids in VIEW_ID_MAP.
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
            // This assigns rather than ORs, so a pending bit 1 is dropped. Nothing is lost,
            // because mask 3 in executeBindings also covers bit 2.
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
        boolean variableSet = true;
        if (BR.loginEnabled == variableId) {
            // Throws ClassCastException if the value is not a Boolean; null passes through.
            setLoginEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginEnabled(Boolean loginEnabled) {
        this.loginEnabled = loginEnabled;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loginEnabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loginEnabled = this.loginEnabled;
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns null into false, so the first pass disables the login view if no
            // value has been set yet. For example, setLoginEnabled(true) sets flags to 1, and the
            // next pass sees 1 & 3 = 1 and enables it.
            login.setEnabled(ViewDataBinding.safeUnbox(loginEnabled));
        }
    }

    public ActivityLoginEmailBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (CustomToolbarWrapper) bindings[1]
                , (TextInputView) bindings[2]
                , (TextInputView) bindings[3]
                , (Button) bindings[4]
                , (TextView) bindings[5]
                , (ComposeView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
