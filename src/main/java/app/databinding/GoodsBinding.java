/*
 * Binds a layout whose root LinearLayout holds an ImageView and two TextViews, price_text and
 * original_price_text. Those three views go to the parent binding, and the root is kept as
 * rootLayout. The short constructor maps four slots through VIEW_ID_MAP and delegates. The array
 * constructor casts each slot, clears the root's tag, marks the root with this binding and
 * invalidates, so the pass it queues only resets dirtyFlags from 1 to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.RId;

/**
 * Binds item_goods. The priceInfo variable waits for its model. The layout has no variables, so
 * the first pass has nothing to set.
 */
public class GoodsBinding extends ItemGoodsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These views have ids but no binding tag, so the map places them in slots 1 to 3.
        VIEW_ID_MAP.put(RId.goods_image, 1);
        VIEW_ID_MAP.put(RId.price_text, 2);
        VIEW_ID_MAP.put(RId.original_price_text, 3);
    }

    public GoodsBinding(DataBindingComponent Ob, View rootView) {
        // Four slots: the root at 0, plus the three ids that VIEW_ID_MAP places at 1 to 3. The
        // array constructor reads index 3, so the count cannot drop below 4.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 4, INCLUDES, VIEW_ID_MAP));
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
        // Returns false for every id, since this binding has nothing to set.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public GoodsBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
