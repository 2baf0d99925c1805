/*
 * Maps the root LinearLayout and fourteen id-mapped views of activity_request_correct into fifteen
 * slots, and hands slots 1 to 14 to the base constructor in order. The layout declares no
 * variables and nothing is observed, so after invalidateAll a pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import appres.RId;

/**
 * Binds activity_request_correct. The layout has no variables, so the first pass has nothing to set.
 */
public class ActivityRequestCorrectBinding extends ActivityRequestCorrectBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * All bits are set until the first pass.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 14.
        VIEW_ID_MAP.put(RId.toolbar_wrapper, 1);
        VIEW_ID_MAP.put(RId.scroll_view, 2);
        VIEW_ID_MAP.put(RId.image_product_correct_request_activity, 3);
        VIEW_ID_MAP.put(RId.brand_text, 4);
        VIEW_ID_MAP.put(RId.product_name_text, 5);
        VIEW_ID_MAP.put(RId.description_text, 6);
        VIEW_ID_MAP.put(RId.category_spinner, 7);
        VIEW_ID_MAP.put(RId.content_input, 8);
        VIEW_ID_MAP.put(RId.image_hint, 9);
        VIEW_ID_MAP.put(RId.camera_button, 10);
        VIEW_ID_MAP.put(RId.gallery_button, 11);
        VIEW_ID_MAP.put(RId.attached_image, 12);
        VIEW_ID_MAP.put(RId.delete_image_button, 13);
        VIEW_ID_MAP.put(RId.request_button, 14);
    }

    public ActivityRequestCorrectBinding(DataBindingComponent Ob, View rootView) {
        // Fifteen slots: the root at 0 plus the fourteen mapped views.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 15, INCLUDES, VIEW_ID_MAP));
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
        // requestRebind schedules the pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write; the views keep their layout state.
            this.dirtyFlags = 0L;
        }
    }

    public ActivityRequestCorrectBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        // Slot numbers must line up with VIEW_ID_MAP and with the base constructor's parameter
        // order. For example, slot 7 is the category spinner and slot 14 the request button, and a
        // view of another type fails its cast.
        super(Ob, rootView, 0
                , (CustomToolbarWrapper) bindings[1]
                , (ScrollView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (Spinner) bindings[7]
                , (EditText) bindings[8]
                , (TextView) bindings[9]
                , (Button) bindings[10]
                , (Button) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (Button) bindings[14]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is removed after mapping and replaced by this binding through
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Schedules the first pass.
        invalidateAll();
    }
}
