/*
 * Binds a promotion goods entry to a list item with thumbnail, title, brand, prices, discount
 * rate, rating, review count, badges, options, stock state, point info and an included stamp
 * binding. Each input has its own dirty bit: maxPoint 1, pointEnabled 2, promotionDetail 4, and 8
 * for a full invalidation. executeBindings snapshots and clears the bits and derives values for
 * the inputs that changed. It then sets further bits from the satisfaction and stock state to
 * choose which optional values are computed, and writes only the view groups whose inputs changed.
 * The stamp child gets its label during this pass, is executed at the end, and joins the pending
 * checks and invalidation.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import appres.BR;
import appres.RDimen;
import appres.RId;
import appres.RLayout;
import appres.RString;
import goodsmodel.Goods;
import imageconfig.ImageSize;
import imageloading.ImageBindingAdapter;
import kr.co.dralero.valrazo.presentation.shopping.model.PromotionStamp;
import kr.co.dralero.valrazo.presentation.util.FlexboxBindingAdapter;
import textbinding.TextBindingAdapter;
import visibility.VisibilityBindingAdapter;

public class PromotionItemBinding extends PromotionItemBindingBase {

    /**
     * Twenty-three slots are allocated, and slot 0, the root, holds one include.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final PromotionStampBinding promotionStamp;
    public final TextView pointInfoText;
    public final Group soldOutGroup;
    public final Group discountGroup;

    static {
        // The stamp layout included in the root goes into slot 19 and becomes a child binding.
        INCLUDES.setIncludes(0, new String[]{"layout_promotion_stamp"}, new int[]{19}, new int[]{RLayout.layout_promotion_stamp});
        VIEW_ID_MAP = new SparseIntArray();
        // These id-only views take slots 20 to 22.
        VIEW_ID_MAP.put(RId.tv_sample_price_own, 20);
        VIEW_ID_MAP.put(RId.v_soldout, 21);
        VIEW_ID_MAP.put(RId.tv_soldout, 22);
    }

    public PromotionItemBinding(DataBindingComponent Ob, View rootView) {
        this(Ob, rootView, ViewDataBinding.mapBindings(Ob, rootView, 23, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The item also counts as pending while the included stamp binding has unbound changes.
        if (this.promotionStamp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate bit here because bits 1, 2 and 4 belong to the three variables.
            this.dirtyFlags = 8L;
        }
        // The child is invalidated as well, so the stamp rebinds in the same pass.
        this.promotionStamp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.maxPoint == variableId) {
            // setMaxPoint takes an int, so a null maxPoint fails when unboxed. A null pointEnabled
            // is accepted.
            setMaxPoint((Integer) variable);
        } else if (BR.pointEnabled == variableId) {
            setPointEnabled((Boolean) variable);
        } else if (BR.promotionDetail == variableId) {
            setPromotionDetail((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromotionDetail(Goods promotionDetail) {
        this.promotionDetail = promotionDetail;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.promotionDetail);
        super.requestRebind();
    }

    @Override
    public void setMaxPoint(int maxPoint) {
        this.maxPoint = maxPoint;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.maxPoint);
        super.requestRebind();
    }

    @Override
    public void setPointEnabled(Boolean pointEnabled) {
        this.pointEnabled = pointEnabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.pointEnabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the monitor, so a setter running meanwhile keeps its bit
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        int maxPoint = this.maxPoint;
        Boolean pointEnabled = this.pointEnabled;
        Goods promotionDetail = this.promotionDetail;
        String pointInfoTextS;
        // Mask 9 is the maxPoint bit or the invalidate bit. A maxPoint of 500 fills
        // maximum_point_info with 500.
        if ((dirtyFlags & 9L) != 0L) {
            pointInfoTextS = pointInfoText.getResources().getString(RString.maximum_point_info, Integer.valueOf(maxPoint));
        } else {
            pointInfoTextS = null;
        }
        // Starts true and is cleared below unless the in-stock discount bit is set and the rate is
        // positive.
        boolean discountRatePositive = true;
        // Always false. It is the point info visibility used whenever the in-stock branch is not
        // taken.
        boolean pointInfoFallback = false;
        int discountRate;
        String discountRateString;
        int ratingZero;
        String stampLabel;
        boolean outOfStock;
        boolean inStock;
        String salePriceString;
        String priceSummaryString;
        List options;
        List badges;
        String title;
        String reviewCountString;
        String priceString;
        boolean soldOut;
        String brandName;
        String thumbnailUrl;
        // 0xf means at least one input changed.
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xc is the detail bit or the invalidate bit; every value read from the record needs
            // one of them.
            long detailDirty = dirtyFlags & 0xcL;
            if (detailDirty != 0L) {
                int reviewCount;
                PromotionStamp stamp;
                int price;
                int salePrice;
                float satisfaction;
                if (promotionDetail != null) {
                    options = promotionDetail.getOptions();
                    reviewCount = promotionDetail.getReviewCount();
                    badges = promotionDetail.getBadges();
                    discountRate = promotionDetail.getDiscountRate();
                    stamp = promotionDetail.getPromotionStamp();
                    soldOut = promotionDetail.isSoldOut();
                    price = promotionDetail.getPrice();
                    brandName = promotionDetail.getBrandName();
                    title = promotionDetail.getTitle();
                    salePrice = promotionDetail.getSalePrice();
                    thumbnailUrl = promotionDetail.getThumbnailUrl();
                    satisfaction = promotionDetail.getSatisfaction();
                } else {
                    // A null record binds as zeros and nulls, and its zero satisfaction then shows
                    // the dash.
                    reviewCount = 0;
                    discountRate = 0;
                    soldOut = false;
                    price = 0;
                    salePrice = 0;
                    satisfaction = 0.0F;
                    options = null;
                    badges = null;
                    stamp = null;
                    brandName = null;
                    title = null;
                    thumbnailUrl = null;
                }
                // goods_review_count is fetched as a plain pattern and filled by String.format
                // with the count.
                reviewCountString = String.format(reviewCountText.getResources().getString(RString.goods_review_count), Integer.valueOf(reviewCount));
                discountRateString = discountRateText.getResources().getString(RString.format_discountrate, Integer.valueOf(discountRate));
                Resources resources = priceText.getResources();
                int formatPrice = RString.format_price;
                priceString = resources.getString(formatPrice, Integer.valueOf(price));
                // The summary and the price text show the same regular price, e.g. 20000 through
                // format_price. The sale price is formatted from salePrice.
                priceSummaryString = priceSummaryText.getResources().getString(formatPrice, Integer.valueOf(price));
                salePriceString = salePriceText.getResources().getString(formatPrice, Integer.valueOf(salePrice));
                // Only an exact 0.0 satisfaction is treated as no rating.
                if (satisfaction == 0.0F) {
                    ratingZero = 1;
                } else {
                    ratingZero = 0;
                }
                if (detailDirty != 0L) {
                    if (ratingZero != 0) {
                        // 0x20 marks no rating and 0x10 a rating present. Only 0x10 makes the
                        // satisfaction text load below, so a zero rating never fetches it.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // A null stamp gives a null label for the child binding.
                stampLabel = stamp != null ? stamp.getLabel() : null;
            } else {
                ratingZero = 0;
                discountRate = 0;
                soldOut = false;
                salePriceString = null;
                reviewCountString = null;
                discountRateString = null;
                priceString = null;
                stampLabel = null;
                priceSummaryString = null;
                options = null;
                badges = null;
                brandName = null;
                title = null;
                thumbnailUrl = null;
            }
            // Stock is read outside the detail branch, so it is refreshed even when only maxPoint
            // or pointEnabled changed. A null record counts as in stock.
            if (promotionDetail != null) {
                outOfStock = promotionDetail.isOutOfStock();
            } else {
                outOfStock = false;
            }
            inStock = !outOfStock;
            // select the branches that depend on the stock state
            if ((dirtyFlags & 0xeL) != 0L) {
                // 0x80, set for in stock, lets pointEnabled be unboxed. 0x40 is not tested, so
                // pointEnabledValue stays false.
                if (inStock) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                // In stock, 172544 is 0x2A200: bits 0x200, 0x2000, 0x8000 and 0x20000, which
                // enable the discount, badge, positive-discount and option checks. Out of stock,
                // 86272 is 0x15100, and none of its bits are tested, so all four results stay
                // false.
                dirtyFlags |= inStock ? 172544L : 86272L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (inStock) {
                    // 0x800 lets maxPoint decide point info visibility; 0x400 is not tested.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            ratingZero = 0;
            soldOut = false;
            outOfStock = false;
            inStock = false;
            discountRate = 0;
            title = null;
            discountRateString = null;
            options = null;
            thumbnailUrl = null;
            stampLabel = null;
            badges = null;
            priceSummaryString = null;
            reviewCountString = null;
            priceString = null;
            salePriceString = null;
            brandName = null;
        }
        // The satisfaction text is fetched only when a rating is present and the record is
        // non-null.
        String satisfactionText = (dirtyFlags & 0x10L) != 0L && promotionDetail != null ? promotionDetail.getSatisfactionText() : null;
        boolean maxPointPositive;
        // Needs the in-stock bit and a positive maxPoint, so a maxPoint of 0 keeps point info
        // hidden even in stock.
        if ((dirtyFlags & 0x800L) != 0L && maxPoint > 0) {
            maxPointPositive = true;
        } else {
            maxPointPositive = false;
        }
        // An empty badge list yields false. Without bit 0x2000 the result is false whatever the
        // list holds.
        boolean hasBadges = (dirtyFlags & 0x2000L) != 0L ? !(badges != null ? badges.isEmpty() : false) : false;
        boolean hasDiscount = (dirtyFlags & 0x200L) != 0L && discountRate != 0;
        // Options follow the same rule as badges, gated by bit 0x20000.
        boolean hasOptions = (dirtyFlags & 0x20000L) != 0L ? !(options != null ? options.isEmpty() : false) : false;
        boolean pointEnabledValue;
        if ((dirtyFlags & 0x80L) != 0L) {
            // safeUnbox turns a null Boolean into false.
            pointEnabledValue = ViewDataBinding.safeUnbox(pointEnabled);
        } else {
            pointEnabledValue = false;
        }
        // The sale price and its unit need a strictly positive rate. A rate of 0 or below hides
        // them.
        if ((dirtyFlags & 0x8000L) == 0L || discountRate <= 0) {
            discountRatePositive = false;
        }
        long detailDirtyFlags = dirtyFlags & 0xcL;
        boolean badgesVisible;
        boolean discountRateVisible;
        String ratingString;
        boolean salePriceVisible;
        boolean optionsVisible;
        if (detailDirtyFlags != 0L) {
            // A zero rating shows the dash resource instead of the satisfaction text.
            ratingString = ratingZero != 0 ? ratingText.getResources().getString(RString.dash) : satisfactionText;
            // Out of stock forces the badges, discount rate, sale price and options hidden,
            // whatever the record holds.
            badgesVisible = !inStock ? false : hasBadges;
            discountRateVisible = !inStock ? false : hasDiscount;
            salePriceVisible = !inStock ? false : discountRatePositive;
            optionsVisible = !inStock ? false : hasOptions;
        } else {
            discountRateVisible = false;
            badgesVisible = false;
            salePriceVisible = false;
            optionsVisible = false;
            ratingString = null;
        }
        long reviewDirtyFlags = dirtyFlags & 0xeL;
        // Rating and review count show only when in stock and pointEnabled is true. Mask 0xe is
        // used because stock and pointEnabled both feed this value.
        boolean reviewVisible = reviewDirtyFlags != 0L ? !inStock ? false : pointEnabledValue : false;
        long pointDirtyFlags = dirtyFlags & 0xdL;
        // The condition groups as (point bits set and in stock) before choosing, so being out of
        // stock gives the false fallback. In stock, a maxPoint of 300 shows the layout and 0 hides
        // it.
        boolean pointInfoVisible = pointDirtyFlags != 0L && inStock ? maxPointPositive : pointInfoFallback;
        if (detailDirtyFlags != 0L) {
            VisibilityBindingAdapter.setVisible(badgeLayout, badgesVisible);
            FlexboxBindingAdapter.setItems(badgeLayout, badges, Boolean.TRUE, null);
            VisibilityBindingAdapter.setVisible(optionLayout, optionsVisible);
            FlexboxBindingAdapter.setItems(optionLayout, options, null, 2);
            ImageView view = thumbnailImage;
            // The thumbnail loads at size M with a corner radius of dp_2, which getDimension
            // resolves to pixels.
            ImageBindingAdapter.loadRoundedImage(view, thumbnailUrl, ImageSize.M, view.getResources().getDimension(RDimen.dp_2));
            // The label is set on the child before executeBindingsOn at the end, so the stamp
            // binds it in this pass.
            promotionStamp.setLabel(stampLabel);
            VisibilityBindingAdapter.setVisible(soldOutGroup, soldOut);
            // discountGroup follows the out-of-stock state, not the discount rate, while
            // soldOutGroup follows soldOut.
            VisibilityBindingAdapter.setVisible(discountGroup, outOfStock);
            TextBindingAdapter.setText(titleText, title);
            TextBindingAdapter.setText(discountRateText, discountRateString);
            VisibilityBindingAdapter.setVisible(discountRateText, discountRateVisible);
            TextBindingAdapter.setText(brandNameText, brandName);
            TextBindingAdapter.setText(salePriceText, salePriceString);
            VisibilityBindingAdapter.setVisible(salePriceText, salePriceVisible);
            VisibilityBindingAdapter.setVisible(salePriceUnitText, salePriceVisible);
            TextBindingAdapter.setText(priceText, priceString);
            // The regular price and its unit show only while in stock.
            VisibilityBindingAdapter.setVisible(priceText, inStock);
            VisibilityBindingAdapter.setVisible(priceUnitText, inStock);
            TextBindingAdapter.setText(ratingText, ratingString);
            TextBindingAdapter.setText(reviewCountText, reviewCountString);
            VisibilityBindingAdapter.setVisible(outOfStockText, outOfStock);
            TextBindingAdapter.setText(priceSummaryText, priceSummaryString);
        }
        // The point info text changes only on maxPoint or an invalidation.
        if ((dirtyFlags & 9L) != 0L) {
            TextBindingAdapter.setText(pointInfoText, pointInfoTextS);
        }
        if (pointDirtyFlags != 0L) {
            VisibilityBindingAdapter.setVisible(pointInfoLayout, pointInfoVisible);
        }
        if (reviewDirtyFlags != 0L) {
            VisibilityBindingAdapter.setVisible(ratingText, reviewVisible);
            VisibilityBindingAdapter.setVisible(reviewCountText, reviewVisible);
        }
        // Runs the stamp child's pending bindings after this item's writes, so its new label is
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(promotionStamp);
    }

    public PromotionItemBinding(DataBindingComponent Ob, View rootView, Object[] bindings) {
        super(Ob, rootView, 0
                , (FlexboxLayout) bindings[16]
                , (FlexboxLayout) bindings[17]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
                , (MaterialButton) bindings[22]
                , (View) bindings[21]
        );
        this.badgeLayout.setTag(null);
        this.optionLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included binding from slot 19 is registered as a child of this binding.
        this.promotionStamp = (PromotionStampBinding) bindings[19];
        setContainedBinding(this.promotionStamp);
        this.pointInfoText = (TextView) bindings[13];
        this.pointInfoText.setTag(null);
        this.soldOutGroup = (Group) bindings[18];
        this.soldOutGroup.setTag(null);
        this.discountGroup = (Group) bindings[8];
        this.discountGroup.setTag(null);
        this.pointInfoLayout.setTag(null);
        this.titleText.setTag(null);
        this.discountRateText.setTag(null);
        this.brandNameText.setTag(null);
        this.salePriceText.setTag(null);
        this.salePriceUnitText.setTag(null);
        this.priceText.setTag(null);
        this.priceUnitText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewCountText.setTag(null);
        this.outOfStockText.setTag(null);
        this.priceSummaryText.setTag(null);
        setRootTag(rootView);
        // Leaves the invalidate bit pending, and also invalidates the stamp, so the first pass
        // writes every view.
        invalidateAll();
    }
}
