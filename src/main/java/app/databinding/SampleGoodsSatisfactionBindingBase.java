/*
 * Holds the six views of one satisfaction row, each passed to the constructor by a subclass and
 * fixed from then on, plus the item the row shows. Setting the item is left to the subclass; the
 * getter returns whatever that setter stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import samplegoods.SampleGoods2.SampleGoodsItem;

/**
 * The part of SampleGoodsSatisfactionBinding that its users see: the views of one satisfaction
 * row and the item it shows.
 */
public abstract class SampleGoodsSatisfactionBindingBase extends ViewDataBinding {

    public final ImageView moveProductDetailImage;
    public final ImageView productImage;
    public final ImageView thumbsUpImage;
    public final TextView moveProductDetailText;
    public final TextView satisfactionText;
    public final TextView productNameText;
    /**
     * Stays null until a subclass assigns it, so getSampleGoodsItem can return null.
     */
    protected SampleGoodsItem sampleGoodsItem;

    protected SampleGoodsSatisfactionBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView moveProductDetailImage, ImageView productImage, ImageView thumbsUpImage,
            TextView moveProductDetailText, TextView satisfactionText, TextView productNameText) {
        super(bindingComponent, root, localFieldCount);
        this.moveProductDetailImage = moveProductDetailImage;
        this.productImage = productImage;
        this.thumbsUpImage = thumbsUpImage;
        this.moveProductDetailText = moveProductDetailText;
        this.satisfactionText = satisfactionText;
        this.productNameText = productNameText;
    }

    public abstract void setSampleGoodsItem(SampleGoodsItem sampleGoodsItem);

    /**
     * Reads the protected field directly, with no pending pass involved, so it reflects the last
     * value a subclass stored.
     */
    public SampleGoodsItem getSampleGoodsItem() {
        return sampleGoodsItem;
    }
}
