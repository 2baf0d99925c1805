/*
 * Binds one sample goods item to a row with thumbnail, product name, satisfaction percentage and a
 * badge group. setSampleGoodsItem stores the item, sets bit 1 and schedules a rebind.
 * executeBindings clears the flags under the object's monitor. When bit 1 or the invalidate bit 2
 * is set, it reads the item and its nested product and writes all four targets. A null item or
 * product leaves the image url and name null, hides the badge and shows a satisfaction of 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;
import appres.RString;
import imageconfig.ImageSize;
import imageloading.ImageBindingAdapter;
import samplegoods.SampleGoods2;
import samplegoods.SampleGoods2.SampleGoodsItem;
import textbinding.TextBindingAdapter;
import visibility.VisibilityBindingAdapter;

public class SampleGoodsSatisfactionBinding extends SampleGoodsSatisfactionBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Views with these ids carry no binding expressions. They take slots 5 to 7 so the base class
     * can hold them.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final Group badgeGroup;

    static {
        VIEW_ID_MAP.put(RId.iv_thumbsup, 5);
        VIEW_ID_MAP.put(RId.tv_move_product_detail, 6);
        VIEW_ID_MAP.put(RId.iv_move_product_detail, 7);
    }

    public SampleGoodsSatisfactionBinding(DataBindingComponent Ob, View rootView) {
        // Eight slots are scanned: the root at 0, the bound views at 1 to 4, and the id-mapped
        // views at 5 to 7.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 8, INCLUDES, VIEW_ID_MAP));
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
        // Other ids return false. A value of another type fails the cast.
        if (BR.sampleGoodsItem == variableId) {
            setSampleGoodsItem((SampleGoodsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSampleGoodsItem(SampleGoodsItem sampleGoodsItem) {
        this.sampleGoodsItem = sampleGoodsItem;
        synchronized (this) {
            // Or-ing keeps a pending invalidation, so both are handled in one pass.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.sampleGoodsItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset together, so an item set during binding keeps its bit for the
            // next pass.
            this.dirtyFlags = 0L;
        }
        SampleGoodsItem sampleGoodsItem = this.sampleGoodsItem;
        // Mask 3 is the item bit or the invalidate bit; either one rewrites all four targets.
        long itemDirtyFlags = dirtyFlags & 3L;
        // These start at false and null because only a non-null item or product assigns them. The
        // hidden badge and null url then stand for missing data.
        boolean hasBadge = false;
        String thumbnailUrl = null;
        String title;
        String satisfactionString;

        if (itemDirtyFlags != 0L) {
            SampleGoods2.SampleGoodsProduct sampleProduct;
            int satisfaction;
            if (sampleGoodsItem != null) {
                hasBadge = sampleGoodsItem.hasBadge();
                sampleProduct = sampleGoodsItem.getSampleProduct();
                satisfaction = sampleGoodsItem.getSatisfaction();
            } else {
                satisfaction = 0;
                sampleProduct = null;
            }
            // The product is checked separately, so an item without a product still binds its
            // badge and satisfaction.
            if (sampleProduct != null) {
                thumbnailUrl = sampleProduct.getThumbnailUrl();
                title = sampleProduct.getName();
            } else {
                title = null;
            }
            // A satisfaction of 87 fills sample_goods_product_satisfaction_percent with 87. A null
            // item fills it with 0.
            satisfactionString = satisfactionText.getResources().getString(RString.sample_goods_product_satisfaction_percent, Integer.valueOf(satisfaction));
        } else {
            title = null;
            satisfactionString = null;
        }
        if (itemDirtyFlags != 0L) {
            // The thumbnail loads at size S, with a null url when the product is missing.
            ImageBindingAdapter.loadImage(productImage, thumbnailUrl, ImageSize.S);
            VisibilityBindingAdapter.setVisible(badgeGroup, hasBadge);
            TextBindingAdapter.setText(productNameText, title);
            TextBindingAdapter.setText(satisfactionText, satisfactionString);
        }
    }

    public SampleGoodsSatisfactionBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The badge group sits in slot 3 and is kept in this class rather than the base, like the
        // root.
        this.badgeGroup = (Group) bindings[3];
        this.badgeGroup.setTag(null);
        this.productNameText.setTag(null);
        this.satisfactionText.setTag(null);
        setRootTag(rootView);
        // Leaves the invalidate bit pending, so the first pass writes all four targets before any
        // item is set.
        invalidateAll();
    }
}
