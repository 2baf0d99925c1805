/*
 * Connects two String variables to the title and message text views. setVariable routes by BR id
 * to setMessage or setTitle, each of which stores the value, sets its dirty bit under the lock,
 * notifies observers and schedules a rebind. executeBindings later takes and clears the bits in
 * one locked step and writes both strings through TextBindingAdapter.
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
 * Binds fragment_simple_text_bottom_sheet. The title text (slot 1) shows title and the message
 * text (slot 2) shows message. Dirty bits are 1 for message, 2 for title and 4 for full
 * invalidation, and mask 7 covers them all.
 */
public class FragmentSimpleTextBottomSheetBinding extends SimpleTextBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // The views have ids but no binding tag, so the map places them in slots 1 to 2.
        VIEW_ID_MAP.put(RId.title_text, 1);
        VIEW_ID_MAP.put(RId.message_text, 2);
    }

    public FragmentSimpleTextBottomSheetBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 3, INCLUDES, VIEW_ID_MAP));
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
            // Assigns rather than ORs, so bits 1 and 2 already set are dropped, but bit 4 alone
            // still passes the mask 7 check and rewrites both views.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a String makes the cast throw ClassCastException; an unknown id
        // returns false without changing state.
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.message);
        // Called after the bit is set and outside the lock, so the scheduled pass sees the new
        // flag.
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags together means a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String message = this.message;
        String title = this.title;
        // Any dirty bit rewrites both views: after setTitle alone the flags are 2, 2 & 7 is 2, so
        // the message text is set again too.
        if ((dirtyFlags & 7L) != 0L) {
            TextBindingAdapter.setText(titleText, title);
            TextBindingAdapter.setText(messageText, message);
        }
    }

    public FragmentSimpleTextBottomSheetBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
