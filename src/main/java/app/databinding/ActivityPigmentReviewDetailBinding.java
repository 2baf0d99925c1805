/*
 * Maps the activity_pigment_review_detail view tree into six slots and passes five of them up to
 * PigmentReviewDetailBinding. The static map places the toolbar, scroll view, image container,
 * product button and scroll-to-top image in slots 1 to 5, and slot 0 is the root layout. The
 * three-argument constructor casts each slot, clears the root's tag, stores the binding on the
 * root and calls invalidateAll. A pass then only resets the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;

/**
 * Binds activity_pigment_review_detail. The screen fills the pigment images itself. The layout has
 * no variables, so the first pass has nothing to set.
 */
public class ActivityPigmentReviewDetailBinding extends PigmentReviewDetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Slot 0, the root layout; its id is not in VIEW_ID_MAP, so it stays in this class.
     */
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 5.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 1);
        VIEW_ID_MAP.put(RId.scroll_view, 2);
        VIEW_ID_MAP.put(RId.pigment_image_container, 3);
        VIEW_ID_MAP.put(RId.product_button, 4);
        VIEW_ID_MAP.put(RId.scroll_top_button, 5);
    }

    public ActivityPigmentReviewDetailBinding(DataBindingComponent Ob, View rootView) {
        // Six slots: root at 0 plus five mapped ids. For example, the view with id product_button
        // lands in slot 4 and is passed up cast as a TextView.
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

    public ActivityPigmentReviewDetailBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Each cast must match the view's actual type in the layout; a slot holding another type
        // would throw ClassCastException here.
        super(Ob, rootView, 0
                , (CustomToolbarWrapper) bindings[1]
                , (ScrollView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
