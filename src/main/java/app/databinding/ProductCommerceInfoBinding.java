/*
 * Binds a product commerce record into a card with image, name, seller and brand line, price,
 * discount rate, rating and review count, using separate sale and regular layouts.
 * setProductCommerce stores the record, sets bit 1 and schedules a rebind. executeBindings reads
 * the record once and derives every display value. It then sets either bits 0x8 and 0x20 or bits
 * 0x4 and 0x10, which decide whether the price strings are formatted, and writes all views in one
 * block. A null record binds as zeros and nulls: the regular layout shows, the names are hidden
 * and both prices read "-".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appres.BR;
import appres.RId;
import appres.RString;
import imageconfig.ImageSize;
import imageloading.ImageBindingAdapter;
import kr.co.dralero.valrazo.presentation.util.TextStyleBindingAdapter;
import product.ProductCommerce;
import textbinding.TextBindingAdapter;
import visibility.VisibilityBindingAdapter;

public class ProductCommerceInfoBinding extends ProductCommerceInfoBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views with these ids carry no binding expressions. They take slots 16 to 19 only so the base
     * class can hold them.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 2, the invalidate bit,
     * while 1 marks a new record.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_ID_MAP.put(RId.cl_product_commerce_info, 16);
        VIEW_ID_MAP.put(RId.tv_product_valrazo_price_won, 17);
        VIEW_ID_MAP.put(RId.tv_product_fixed_price_title, 18);
        VIEW_ID_MAP.put(RId.tv_product_fixed_price_won, 19);
    }

    public ProductCommerceInfoBinding(DataBindingComponent Ob, View rootView) {
        // Twenty slots are scanned: the root at 0, the bound views at 1 to 15, and the four
        // id-mapped views at 16 to 19.
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 20, INCLUDES, VIEW_ID_MAP));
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
        if (BR.productCommerce == variableId) {
            setProductCommerce((ProductCommerce) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductCommerce(ProductCommerce productCommerce) {
        this.productCommerce = productCommerce;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.productCommerce);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen together, so a record set during binding keeps its bit for
            // the next pass.
            this.dirtyFlags = 0L;
        }
        ProductCommerce productCommerce = this.productCommerce;
        // Mask 3 is the record bit or the invalidate bit; everything derived from the record needs
        // one of them.
        long commerceDirtyFlags = dirtyFlags & 3L;
        String name;
        String imageUrl;
        boolean hasDiscount;
        String discountRateString;
        boolean notSale;
        String brandProductName;
        int price;
        boolean hasName;
        boolean noDiscount;
        int hasPrice;
        boolean sale;
        String ratingString;
        String reviewCountString;
        if (commerceDirtyFlags != 0L) {
            int reviewCount;
            float rating;
            String brandName;
            int discountRate;
            String sellerName;
            if (productCommerce != null) {
                reviewCount = productCommerce.getReviewCount();
                name = productCommerce.getName();
                rating = productCommerce.getRating();
                imageUrl = productCommerce.getImageUrl();
                brandName = productCommerce.getBrandName();
                discountRate = productCommerce.getDiscountRate();
                sale = productCommerce.isSale();
                price = productCommerce.getPrice();
                sellerName = productCommerce.getSellerName();
            } else {
                // With no record every number is zero and every string null, so sale is false and
                // the zero price leads to "-" below.
                rating = 0.0F;
                sellerName = null;
                reviewCount = 0;
                name = null;
                imageUrl = null;
                brandName = null;
                discountRate = 0;
                sale = false;
                price = 0;
            }
            // review_cnt is fetched as a plain pattern and filled by String.format with the count.
            reviewCountString = String.format(reviewCountText.getResources().getString(RString.review_cnt), Integer.valueOf(reviewCount));
            // String.format without a locale uses the default one. A rating of 4.5 gives "4.50"
            // where the decimal separator is a dot.
            ratingString = String.format("%.2f", Float.valueOf(rating));
            // Two opposite flags let the rate text and the no-discount text swap visibility. A
            // rate of 15 shows the rate, and 0 shows the no-discount text.
            hasDiscount = discountRate != 0;
            noDiscount = discountRate == 0;
            discountRateString = saleDiscountRateText.getResources().getString(RString.format_discountrate, Integer.valueOf(discountRate));
            notSale = !sale;
            // Any non-zero price counts as having a price, negatives included.
            if (price != 0) {
                hasPrice = 1;
            } else {
                hasPrice = 0;
            }
            // The seller name fills product_brand_name, and the brand name is appended right after
            // it with no separator added here.
            String brandNameLabel = String.format(brandProductNameText.getResources().getString(RString.product_brand_name), sellerName);
            // select the price text branch
            if (commerceDirtyFlags != 0L) {
                // 40 is 0x28 and 20 is 0x14. A price of 12000 sets 0x20 and 0x8, so both price
                // strings are formatted below. A price of 0 sets 0x10 and 0x4, which neither
                // formatter tests, so both stay null.
                dirtyFlags |= hasPrice != 0 ? 40L : 20L;
            }
            // A null name counts as length 0. hasName is then false and hides both name texts and
            // both name labels.
            int nameLength = name != null ? name.length() : 0;
            brandProductName = brandNameLabel + brandName;
            hasName = nameLength > 0;
        } else {
            // When neither bit of mask 3 is set nothing is written below, so these defaults only
            // satisfy definite assignment.
            brandProductName = null;
            noDiscount = false;
            ratingString = null;
            discountRateString = null;
            notSale = false;
            hasName = false;
            reviewCountString = null;
            price = 0;
            sale = false;
            name = null;
            hasDiscount = false;
            imageUrl = null;
            hasPrice = 0;
        }
        String regularPriceString;
        if ((0x20L & dirtyFlags) != 0L) {
            // The regular and sale price texts use the same format_price with the same price, each
            // resolved from its own view's resources.
            regularPriceString = regularPriceText.getResources().getString(RString.format_price, Integer.valueOf(price));
        } else {
            regularPriceString = null;
        }
        String salePriceString = (dirtyFlags & 8L) != 0L ? salePriceText.getResources().getString(RString.format_price, Integer.valueOf(price)) : null;
        long bindDirtyFlags = dirtyFlags & 3L;
        String regularPriceDisplay;
        String salePriceDisplay;
        if (bindDirtyFlags != 0L) {
            // "-" replaces the price whenever hasPrice is 0, so the null strings from the skipped
            // formatting never reach the views.
            regularPriceDisplay = hasPrice != 0 ? regularPriceString : "-";
            salePriceDisplay = hasPrice == 0 ? "-" : salePriceString;
        } else {
            salePriceDisplay = null;
            regularPriceDisplay = null;
        }
        if (bindDirtyFlags != 0L) {
            // The sale layout and sale badge follow sale, and the regular layout follows its
            // negation, so exactly one of the two layouts is visible.
            VisibilityBindingAdapter.setVisible(saleLayout, sale);
            VisibilityBindingAdapter.setVisible(regularLayout, notSale);
            VisibilityBindingAdapter.setVisible(saleBadgeImage, sale);
            // The product image loads at size S from imageUrl, which is null when there is no
            // record.
            ImageBindingAdapter.loadImage(productImage, imageUrl, ImageSize.S);
            TextBindingAdapter.setText(regularNameText, name);
            VisibilityBindingAdapter.setVisible(regularNameText, hasName);
            TextBindingAdapter.setText(regularPriceText, regularPriceDisplay);
            TextBindingAdapter.setText(saleNameText, name);
            VisibilityBindingAdapter.setVisible(saleNameText, hasName);
            TextBindingAdapter.setText(saleDiscountRateText, discountRateString);
            VisibilityBindingAdapter.setVisible(saleDiscountRateText, hasDiscount);
            TextBindingAdapter.setText(salePriceText, salePriceDisplay);
            VisibilityBindingAdapter.setVisible(saleNoDiscountText, noDiscount);
            VisibilityBindingAdapter.setVisible(saleNameLabel, hasName);
            // The seller and brand line goes through the styled-text adapter, unlike the plain
            // labels.
            TextStyleBindingAdapter.setStyledText(brandProductNameText, brandProductName);
            VisibilityBindingAdapter.setVisible(regularNameLabel, hasName);
            TextBindingAdapter.setText(reviewCountText, reviewCountString);
            TextBindingAdapter.setText(ratingText, ratingString);
        }
    }

    public ProductCommerceInfoBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.saleLayout.setTag(null);
        this.regularLayout.setTag(null);
        this.saleBadgeImage.setTag(null);
        this.productImage.setTag(null);
        // The root is kept in this class rather than the base. Each bound view's layout tag is
        // cleared once mapBindings has located it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.regularNameText.setTag(null);
        this.regularPriceText.setTag(null);
        this.saleNameText.setTag(null);
        this.saleDiscountRateText.setTag(null);
        this.salePriceText.setTag(null);
        this.saleNoDiscountText.setTag(null);
        this.saleNameLabel.setTag(null);
        this.brandProductNameText.setTag(null);
        this.regularNameLabel.setTag(null);
        this.reviewCountText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(rootView);
        // Leaves the invalidate bit pending, so the first pass fills every view even before a
        // record is set.
        invalidateAll();
    }
}
