/*
 * Drives this row from two inherited fields, onClick and product. setOnClick and setProduct each
 * store their value, set a dirty bit under the lock, and ask for a rebind. The scheduled
 * executeBindings takes and clears the flags. When bit 1 or 2 is set, it reattaches the listener
 * to the root row. When bit 4 or 2 is set and a product is present, it writes the product label.
 * setVariable routes only BR.onClick, so the product arrives through setProduct alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;

/**
 * Binds item_similar_ingredient_hint_product. A tap on the row (slot 0) runs onClick. The product
 * variable waits for its model. Dirty bits are 1 for onClick and 2 for full invalidation, and mask
 * 3 covers them all.
 */
public class ItemSimilarIngredientHintProductBinding extends SimilarProductBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final android.widget.TextView productNameText;

    static {
        // This view has an id but no binding tag, so the map places it in slot 1.
        VIEW_ID_MAP.put(RId.product_image, 1);
        VIEW_ID_MAP.put(RId.product_name_text, 2);
    }

    public ItemSimilarIngredientHintProductBinding(DataBindingComponent Ob, View rootView) {
        // Three slots: the root row in 0, then product_image in 1 and product_name_text in 2 from
        // VIEW_ID_MAP.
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
        if (BR.onClick == variableId) {
            setOnClick((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(OnClickListener onClick) {
        this.onClick = onClick;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setProduct(model.SimilarIngredientHintProduct product) {
        this.product = product;
        synchronized (this) {
            // Bit 4 lies outside mask 3, so a new product leaves the click listener alone and
            // reruns only the text branch, which tests mask 6.
            this.dirtyFlags |= 4L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnClickListener onClick = this.onClick;
        // Mask 3 matches after setOnClick (bit 1) or invalidateAll (bit 2). A null listener is
        // passed as it is, which removes any listener from the row.
        if ((dirtyFlags & 3L) != 0L) {
            rootLayout.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 6L) != 0L && product != null) {
            // With a brand, the label is the brand, a space, then the name: brand Acme and name
            // Cream give "Acme Cream". A null brand shows the name alone. A null product leaves
            // the text as it was.
            productNameText.setText(product.getBrand() == null ? product.getName() : product.getBrand() + " " + product.getName());
        }
    }

    public ItemSimilarIngredientHintProductBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.productNameText = (android.widget.TextView) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
