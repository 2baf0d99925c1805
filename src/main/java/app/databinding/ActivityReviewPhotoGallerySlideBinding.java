/*
 * Connects layout activity_review_photo_gallery_slide to its binding. mapBindings fills a
 * twelve-slot array, with the root FrameLayout in slot 0 and the eleven id-only views in slots 1
 * to 11. The three-argument constructor hands slots 1 to 11, in order, to the superclass. The
 * binding has no variables, so setVariable and onFieldChange return false and executeBindings only
 * clears the dirty word under the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import appres.RId;

/**
 * Binds activity_review_photo_gallery_slide. The screen sets up the views itself. The layout has
 * no variables, so the first pass has nothing to set.
 */
public class ActivityReviewPhotoGallerySlideBinding extends ReviewPhotoGalleryBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * A nonzero value means a pass is pending: -1 at construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 11.
        VIEW_ID_MAP.put(RId.pgv_view_pager, 1);
        VIEW_ID_MAP.put(RId.type_header, 2);
        VIEW_ID_MAP.put(RId.text_image_count, 3);
        VIEW_ID_MAP.put(RId.img_close, 4);
        VIEW_ID_MAP.put(RId.image_leftarrow_image_slide, 5);
        VIEW_ID_MAP.put(RId.image_rightarrow_image_slide, 6);
        VIEW_ID_MAP.put(RId.move_review_container, 7);
        VIEW_ID_MAP.put(RId.linear_click_to_collapse_review_photo_gallery, 8);
        VIEW_ID_MAP.put(RId.text_review_text, 9);
        VIEW_ID_MAP.put(RId.photo_tutorial_container, 10);
        VIEW_ID_MAP.put(RId.compose_dialog_view, 11);
    }

    public ActivityReviewPhotoGallerySlideBinding(DataBindingComponent Ob, View rootView) {
        // Twelve is one slot for the root plus one for each of the eleven map entries.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 12, INCLUDES, VIEW_ID_MAP));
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
        // Returns false for every id, since the layout declares no variable to set.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ActivityReviewPhotoGallerySlideBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Each cast matches the view type the layout gives that slot, and the argument order must
        // match the superclass constructor. Adding a view therefore means adding a map entry,
        // raising the slot count and adding an argument, all together.
        super(Ob, rootView, 0
                , (ViewPager) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[10]
                , (ComposeView) bindings[11]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the tag on the root before setRootTag stores this binding there, so the binding
        // can later be found from the root view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
