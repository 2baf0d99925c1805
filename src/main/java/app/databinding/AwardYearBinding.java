/*
 * Puts a year string into the single text view that is the layout's root, and marks that view
 * selected or not. The setters OR in bit 1 or bit 2 and request a rebind. executeBindings clears
 * the bits under the lock and, if any were set, rewrites both the text and the selected state.
 * There is no id map because the only bound view is the root, in slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import textbinding.TextBindingAdapter;

/**
 * Binds item_award_year. The root is the year text (slot 0): it shows year, and is selected while
 * selected is true. A null selected counts as false. Dirty bits are 1 for selected, 2 for year and
 * 4 for full invalidation, and mask 7 covers them all.
 */
public class AwardYearBinding extends ItemAwardYearBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public AwardYearBinding(DataBindingComponent Ob, View rootView) {
        // One slot: the root TextView.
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
            // Bit 4 alone passes the mask 7, so the next pass applies both the text and the
            // selected state.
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
        // An unknown id returns false and leaves both variables as they were.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.year == variableId) {
            setYear((String) variable);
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
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setYear(String year) {
        this.year = year;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.year);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The read and the clear share one lock, so a setter that runs during the pass marks its
        // bit again for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        String year = this.year;
        // Both lines run on any bit. setYear alone gives 2 & 7 = 2, and the selected state is
        // reapplied with it.
        if ((dirtyFlags & 7L) != 0L) {
            TextBindingAdapter.setText(yearText, year);
            // The selected year takes the selected colour of its text colour list.
            yearText.setSelected(ViewDataBinding.safeUnbox(selected));
        }
    }

    public AwardYearBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (TextView) bindings[0]
        );
        // The root is also the year view, so this clears the root's plain tag.
        this.yearText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
