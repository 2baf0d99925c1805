/*
 * Connects layout activity_review_detail to its binding. mapBindings walks the root into a
 * six-slot array: slot 0 is the root LinearLayout and slots 1 to 5 come from VIEW_ID_MAP. The
 * three-argument constructor hands those slots, in order, to the base class fields. The dirty word
 * is -1 at start, 1 after invalidateAll and 0 after executeBindings, and it changes only under the
 * lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;

/**
 * Binds activity_review_detail. The layout has no variables, so the first pass has nothing to set.
 */
public class ActivityReviewDetailBinding extends ActivityReviewDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array, kept on this class because the base class exposes only the five
     * id-only views.
     */
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 5.
        VIEW_ID_MAP.put(RId.compose_toolbar, 1);
        VIEW_ID_MAP.put(RId.list_review_detail, 2);
        VIEW_ID_MAP.put(RId.text_reply_target, 3);
        VIEW_ID_MAP.put(RId.edit_comment_review_detail, 4);
        VIEW_ID_MAP.put(RId.button_submit_comment, 5);
    }

    public ActivityReviewDetailBinding(DataBindingComponent Ob, View rootView) {
        // Six slots are one for the root plus one for each of the five ids in VIEW_ID_MAP.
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

    public ActivityReviewDetailBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Each cast follows the map's slot number. If a view's type in the layout or a number in
        // the map changes without the other, construction fails here with ClassCastException.
        super(Ob, rootView, 0
                , (ComposeView) bindings[1]
                , (ListView) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (ImageView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that data binding put on the root, then setRootTag stores this binding
        // there so it can later be found from the root view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
