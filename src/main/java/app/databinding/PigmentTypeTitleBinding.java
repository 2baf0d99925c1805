/*
 * Formats a pigment type string into a single title label using a string resource. setPigmentType
 * stores the value, sets bit 1 and schedules a rebind. executeBindings clears the flags under the
 * object's monitor and reformats the title when bit 1 or the invalidate bit 2 is set. The root
 * view is itself the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RString;
import textbinding.TextBindingAdapter;

public class PigmentTypeTitleBinding extends PigmentTypeTitleBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;
    public final TextView pigmentTypeTitle;

    public PigmentTypeTitleBinding(DataBindingComponent Ob, View rootView) {
        // Only one slot is scanned: index 0, the root, which is the title label.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 1, INCLUDES, VIEW_ID_MAP));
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
        boolean variableSet = true;
        // Other ids return false. A non-String value fails the cast.
        if (BR.pigmentType == variableId) {
            setPigmentType((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPigmentType(String pigmentType) {
        this.pigmentType = pigmentType;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.pigmentType);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags atomically keeps a concurrent setter's bit for the
            // next pass.
            this.dirtyFlags = 0L;
        }
        String pigmentType = this.pigmentType;
        long pigmentTypeDirtyFlags = dirtyFlags & 3L;
        // The string is formatted only when bit 1 or 2 is set, with the type as the single
        // argument of pigment_type_title.
        String formatPigmentTypeTitlePigmentType = pigmentTypeDirtyFlags != 0L ? pigmentTypeTitle.getResources().getString(RString.pigment_type_title, pigmentType) : null;

        if (pigmentTypeDirtyFlags != 0L) {
            TextBindingAdapter.setText(this.pigmentTypeTitle, formatPigmentTypeTitlePigmentType);
        }
    }

    public PigmentTypeTitleBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0);
        this.pigmentTypeTitle = (TextView) bindings[0];
        this.pigmentTypeTitle.setTag(null);
        setRootTag(rootView);
        // The pending invalidate bit makes the first pass write the title before any type is set.
        invalidateAll();
    }
}
