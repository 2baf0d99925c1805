/*
 * Connects the activity_photo_fix_slide view tree to the typed fields of ActivityPhotoEditBinding.
 * A static id map assigns the pager, the indicator and three buttons to slots 1 to 5. mapBindings
 * fills a six-slot array from the tree, and the three-argument constructor casts each slot to its
 * view type and passes them up. No variable or observed field exists, so setVariable and
 * onFieldChange refuse everything and a pass only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import kr.co.dralero.valrazo.presentation.view.CirclePageIndicator;

import appres.RId;

/**
 * Binds activity_photo_fix_slide. The layout has no variables, so the first pass has nothing to
 * set.
 */
public class ActivityPhotoFixSlideBinding extends ActivityPhotoEditBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 5.
        VIEW_ID_MAP.put(RId.pager_photo_fix_slide, 1);
        VIEW_ID_MAP.put(RId.indicator, 2);
        VIEW_ID_MAP.put(RId.button_cancel, 3);
        VIEW_ID_MAP.put(RId.button_rotate, 4);
        VIEW_ID_MAP.put(RId.button_save, 5);
    }

    public ActivityPhotoFixSlideBinding(DataBindingComponent Ob, View rootView) {
        // Six slots: the root at 0 plus the five mapped ids. For example, the view with id
        // button_rotate lands in slot 4 and becomes buttonRotate.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 6, INCLUDES, VIEW_ID_MAP));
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

    /**
     * Returns false because no observable field is registered (the local field count is 0), so no
     * change can ask for a rebind.
     */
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

    public ActivityPhotoFixSlideBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ViewPager) bindings[1]
                , (CirclePageIndicator) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and requests a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }
}
