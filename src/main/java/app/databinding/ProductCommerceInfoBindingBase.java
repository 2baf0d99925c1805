/*
 * Holds the views of a product shopping-info card and the ProductCommerce it shows, for a concrete
 * binding subclass to complete. The constructor takes every view the subclass has already found
 * and keeps each in a final field, so callers reach them directly. The product goes in only
 * through the abstract setProductCommerce, which the subclass implements, and comes back through
 * getProductCommerce. This class has no inflate or bind method of its own; those live on the
 * concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import product.ProductCommerce;

/**
 * The part of ProductCommerceInfoBinding that its users see: the views of the product's shopping
 * info card, with its regular and its sale layout, and the product it shows.
 */
public abstract class ProductCommerceInfoBindingBase extends ViewDataBinding {

    /**
     * Every view field is assigned once in the constructor from its matching argument, with no
     * null check, and never changes afterwards.
     */
    public final ConstraintLayout commerceInfoLayout;
    public final ConstraintLayout saleLayout;
    public final ConstraintLayout regularLayout;
    public final ImageView saleBadgeImage;
    public final ImageView productImage;
    public final TextView regularNameText;
    public final TextView regularPriceText;
    public final TextView fixedPriceTitleText;
    public final TextView fixedPriceWonText;
    public final TextView saleNameText;
    public final TextView saleDiscountRateText;
    public final TextView salePriceText;
    public final TextView saleNoDiscountText;
    public final TextView valrazoPriceWonText;
    public final TextView saleNameLabel;
    public final TextView brandProductNameText;
    public final TextView regularNameLabel;
    public final TextView reviewCountText;
    public final TextView ratingText;
    /**
     * Never assigned in this class, so it stays null unless a subclass writes it;
     * getProductCommerce returns whatever it holds.
     */
    protected ProductCommerce productCommerce;

    protected ProductCommerceInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout commerceInfoLayout, ConstraintLayout saleLayout, ConstraintLayout regularLayout,
            ImageView saleBadgeImage, ImageView productImage, TextView regularNameText,
            TextView regularPriceText, TextView fixedPriceTitleText, TextView fixedPriceWonText,
            TextView saleNameText, TextView saleDiscountRateText, TextView salePriceText,
            TextView saleNoDiscountText, TextView valrazoPriceWonText, TextView saleNameLabel,
            TextView brandProductNameText, TextView regularNameLabel, TextView reviewCountText,
            TextView ratingText) {
        // The ViewDataBinding super call must come first, and localFieldCount tells it how many
        // observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.commerceInfoLayout = commerceInfoLayout;
        this.saleLayout = saleLayout;
        this.regularLayout = regularLayout;
        this.saleBadgeImage = saleBadgeImage;
        this.productImage = productImage;
        this.regularNameText = regularNameText;
        this.regularPriceText = regularPriceText;
        this.fixedPriceTitleText = fixedPriceTitleText;
        this.fixedPriceWonText = fixedPriceWonText;
        this.saleNameText = saleNameText;
        this.saleDiscountRateText = saleDiscountRateText;
        this.salePriceText = salePriceText;
        this.saleNoDiscountText = saleNoDiscountText;
        this.valrazoPriceWonText = valrazoPriceWonText;
        this.saleNameLabel = saleNameLabel;
        this.brandProductNameText = brandProductNameText;
        this.regularNameLabel = regularNameLabel;
        this.reviewCountText = reviewCountText;
        this.ratingText = ratingText;
    }

    /**
     * Implemented by the concrete binding, which decides how the product reaches the views above.
     */
    public abstract void setProductCommerce(ProductCommerce productCommerce);

    public ProductCommerce getProductCommerce() {
        return productCommerce;
    }
}
