/*
 * Keeps one ProductCardEntity and pushes it into two views. setProduct stores it, sets dirty bit 1
 * under the lock and asks for a rebind. executeBindings takes and clears the flags in one locked
 * step, then writes the name and loads the image if either bit was set. A null product clears the
 * name and passes a null URL to ImageLoader.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import appres.RId;
import kr.co.dralero.valrazo.domain.search.model.ProductCardEntity;
import kr.co.dralero.valrazo.presentation.util.ImageLoader;
import res.R;

/**
 * Binds layout item_product_common: the product's image (slot 1) and name (slot 2). Dirty bits are
 * 1 for product and 2 for full invalidation, and mask 3 covers them all.
 */
public class ItemProductCommonBinding extends ItemProductCommonBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * The constructor's invalidateAll overwrites this with 2, so the first pass draws the views.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(RId.product_image, 1);
        VIEW_ID_MAP.put(R.id.product_name, 2);
    }

    public ItemProductCommonBinding(DataBindingComponent Ob, View rootView) {
        // Three slots: 0 for the root, 1 for the image and 2 for the name, as the id map assigns.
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
        // The product is set only through setProduct, and no variable id is accepted here.
        return false;
    }

    @Override
    public void setProduct(ProductCardEntity product) {
        this.product = product;
        synchronized (this) {
            this.dirtyFlags |= 1L;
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
        ProductCardEntity product = this.product;
        // Example: after construction the flags are 2, and a setProduct before the first pass
        // makes them 3. Since 3 & 3 is nonzero, both views are drawn and the flags end at 0. A
        // later setProduct gives 1, which passes the test again.
        if ((dirtyFlags & 3L) != 0L) {
            productName.setText(product == null ? null : product.getName());
            ImageLoader.load(productImage, product == null ? null : product.imageUrl(), DiskCacheStrategy.AUTOMATIC, null);
        }
    }

    public ItemProductCommonBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
