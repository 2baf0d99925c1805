/*
 * Shows one reviewed product of a sample in two text views. setReview is the only way in: it
 * stores the item and writes both texts at once. The pass that invalidateAll schedules only clears
 * the dirty flag, and setVariable refuses every id, so binding by variable id never reaches the
 * review.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_sample_goods_review: its variable review (a sample goods' reviewed product) sets the
 * product's rank and name and its count.
 */
public class ItemSampleGoodsReviewBinding extends ItemSampleGoodsReviewBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = null;
    /**
     * Every bit is set initially, and the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public ItemSampleGoodsReviewBinding(DataBindingComponent Ob, View rootView) {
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
        // No variable id is accepted, so the review can be set only through setReview.
        return false;
    }

    @Override
    public void setReview(bn.SampleGoodsReview.SampleGoodsItem review) {
        this.review = review;
        // The review and its product must be non-null. The string takes the rank first and the
        // product name second as its format arguments.
        nameText.setText(nameText.getResources().getString(app.R.string.sample_review_product, review.getRank(), review.getProduct().getName()));
        // No dirty bit is set, so the text is written here, not in executeBindings.
        countText.setText(countText.getResources().getString(app.R.string.sample_review_count, review.getCount()));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass touches no views, because setReview already wrote them.
            this.dirtyFlags = 0L;
        }
    }

    public ItemSampleGoodsReviewBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
