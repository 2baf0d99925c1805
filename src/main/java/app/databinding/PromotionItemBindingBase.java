/*
 * Exposes the views of the item_goods_horizontal row used for promotion goods, along with three
 * variables: the Goods shown, a maximum point value and whether points are on. Each variable has
 * an abstract setter that the concrete PromotionItemBinding implements and a getter that reads a
 * protected field this class never writes. Views are final and fixed at construction. The static
 * methods return PromotionItemBinding, so callers can reach the setters without casting.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import goodsmodel.Goods;
import resources.LayoutIds;

/**
 * The part of PromotionItemBinding that its users see: the views of one promotion goods row
 * (item_goods_horizontal) and its three variables.
 */
public abstract class PromotionItemBindingBase extends ViewDataBinding {

    /**
     * Flexbox containers wrap their children onto new lines when a row runs out of width.
     */
    public final FlexboxLayout badgeLayout;
    public final FlexboxLayout optionLayout;
    public final ImageView thumbnailImage;
    public final LinearLayout pointInfoLayout;
    public final TextView titleText;
    public final TextView discountRateText;
    public final TextView brandNameText;
    public final TextView salePriceText;
    public final TextView salePriceUnitText;
    public final TextView priceText;
    public final TextView priceUnitText;
    public final TextView ratingText;
    public final TextView reviewCountText;
    public final TextView outOfStockText;
    public final TextView priceSummaryText;
    public final TextView samplePriceText;
    public final MaterialButton soldOutButton;
    public final View soldOutCover;
    /**
     * Null until a subclass stores goods here; getPromotionDetail returns it unchanged.
     */
    protected Goods promotionDetail;
    /**
     * A primitive, so it reads 0 before any setter runs.
     */
    protected int maxPoint;
    /**
     * Boxed, so it can be null as well as true or false; unboxing a null into a boolean throws
     * NullPointerException.
     */
    protected Boolean pointEnabled;

    protected PromotionItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            FlexboxLayout badgeLayout, FlexboxLayout optionLayout, ImageView thumbnailImage,
            LinearLayout pointInfoLayout, TextView titleText, TextView discountRateText,
            TextView brandNameText, TextView salePriceText, TextView salePriceUnitText,
            TextView priceText, TextView priceUnitText, TextView ratingText,
            TextView reviewCountText, TextView outOfStockText, TextView priceSummaryText,
            TextView samplePriceText, MaterialButton soldOutButton, View soldOutCover) {
        // Super call first; each view argument is then stored in its field unchanged, with no null
        // checks.
        super(bindingComponent, root, localFieldCount);
        this.badgeLayout = badgeLayout;
        this.optionLayout = optionLayout;
        this.thumbnailImage = thumbnailImage;
        this.pointInfoLayout = pointInfoLayout;
        this.titleText = titleText;
        this.discountRateText = discountRateText;
        this.brandNameText = brandNameText;
        this.salePriceText = salePriceText;
        this.salePriceUnitText = salePriceUnitText;
        this.priceText = priceText;
        this.priceUnitText = priceUnitText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.outOfStockText = outOfStockText;
        this.priceSummaryText = priceSummaryText;
        this.samplePriceText = samplePriceText;
        this.soldOutButton = soldOutButton;
        this.soldOutCover = soldOutCover;
    }

    public abstract void setPromotionDetail(Goods promotionDetail);

    /**
     * Implemented by the concrete binding, like the other two setters.
     */
    public abstract void setMaxPoint(int maxPoint);

    public abstract void setPointEnabled(Boolean pointEnabled);

    public Goods getPromotionDetail() {
        return promotionDetail;
    }

    public int getMaxPoint() {
        return maxPoint;
    }

    public Boolean getPointEnabled() {
        return pointEnabled;
    }

    public static PromotionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_goods_horizontal; the library's mapping for that layout id supplies the
        // concrete PromotionItemBinding.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_horizontal, root, attachToRoot);
    }

    public static PromotionItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_horizontal, null, false);
    }

    public static PromotionItemBinding bind(View view) {
        // The cast assumes the view was inflated from item_goods_horizontal.
        return (PromotionItemBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods_horizontal);
    }
}
