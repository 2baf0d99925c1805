/*
 * Keeps two Boolean variables, isFiltered and isLoaded, in step with the photo gallery layout. A
 * setter, or setVariable, stores the value in the base class field, sets its dirty bit under the
 * lock, sends a property change and asks for a rebind. executeBindings later takes and clears the
 * dirty word, then pushes both values to the views. The constructor maps five slots, hands slots 1
 * to 4 to the base class and calls invalidateAll, so the first pass runs with bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.BR;
import appres.RId;
import visibility.VisibilityBindingAdapter;

/**
 * Binds activity_review_photo_gallery. The photo grid (slot 4) shows once isLoaded is true, and
 * the filter button (slot 2) is selected while isFiltered is true. Dirty bits are 1 for
 * isFiltered, 2 for isLoaded and 4 for full invalidation, and mask 7 covers them all.
 */
public class ActivityReviewPhotoGalleryBinding extends ActivityReviewPhotoGalleryBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * The constructor's invalidateAll replaces this initial -1 with 4; the setters then OR their
     * bits into it.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 4.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 1);
        VIEW_ID_MAP.put(RId.btn_filter, 2);
        VIEW_ID_MAP.put(RId.btn_order, 3);
        VIEW_ID_MAP.put(RId.rv_photos, 4);
    }

    public ActivityReviewPhotoGalleryBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 5, INCLUDES, VIEW_ID_MAP));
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
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped. Nothing is lost,
            // because bit 4 alone makes the next pass set both views.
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
        boolean variableSet = true;
        // A value passed here must be a Boolean or null, because each branch casts before it calls
        // the setter.
        if (BR.isFiltered == variableId) {
            setIsFiltered((Boolean) variable);
        } else if (BR.isLoaded == variableId) {
            setIsLoaded((Boolean) variable);
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFiltered(Boolean isFiltered) {
        this.isFiltered = isFiltered;
        synchronized (this) {
            // Example: after the constructor the word is 4. setIsFiltered(true) makes it 5, and 5
            // & 7 is nonzero, so the next pass updates both views.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isFiltered);
        super.requestRebind();
    }

    @Override
    public void setIsLoaded(Boolean isLoaded) {
        this.isLoaded = isLoaded;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.isLoaded);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means that a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isFiltered = this.isFiltered;
        Boolean isLoaded = this.isLoaded;
        // Any dirty bit reapplies both views, not only the one whose variable changed. safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 7L) != 0L) {
            VisibilityBindingAdapter.setVisible(rvPhotos, ViewDataBinding.safeUnbox(isLoaded));
            btnFilter.setSelected(ViewDataBinding.safeUnbox(isFiltered));
        }
    }

    public ActivityReviewPhotoGalleryBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (CustomToolbarWrapper) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
