/*
 * Binding base for activity_pigment_review_detail that keeps five views passed to its constructor
 * and one pigmentReview variable. setPigmentReview is not abstract: it stores the review and
 * writes the product button's text at once, with no binding pass or dirty flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;

import resources.LayoutIds;

/**
 * The part of ActivityPigmentReviewDetailBinding that its users see: the toolbar, the scrolling
 * review with its pigment images, the button to the product and the scroll-to-top button.
 */
public abstract class PigmentReviewDetailBinding extends ViewDataBinding {

    public final CustomToolbarWrapper toolbarWrapper;
    public final ScrollView scrollView;
    public final LinearLayout pigmentImageContainer;
    public final TextView productButton;
    public final ImageView scrollTopButton;

    protected PigmentReviewDetailBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper toolbarWrapper, ScrollView scrollView, LinearLayout pigmentImageContainer, TextView productButton, ImageView scrollTopButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarWrapper = toolbarWrapper;
        this.scrollView = scrollView;
        this.pigmentImageContainer = pigmentImageContainer;
        this.productButton = productButton;
        this.scrollTopButton = scrollTopButton;
    }

    /**
     * In this class it is written only by setPigmentReview, and getPigmentReview returns it
     * unchanged.
     */
    protected pigment.PigmentReview pigmentReview;

    public pigment.PigmentReview getPigmentReview() {
        return pigmentReview;
    }

    /** The pigment review shown: its product's brand and name on the product button. */
    public void setPigmentReview(pigment.PigmentReview pigmentReview) {
        this.pigmentReview = pigmentReview;
        // The brand gets a trailing space only when present, so a missing brand leaves no leading
        // space.
        String brand = pigmentReview == null || pigmentReview.getBrandName() == null ? "" : pigmentReview.getBrandName() + " ";
        // A null review gives empty text; otherwise the text is the brand plus the product name,
        // with a null name read as empty. For example, brand "A" and name "B" give "A B", a null
        // brand and name "B" give "B", and brand "A" with a null name gives "A " with the space
        // kept.
        productButton.setText(pigmentReview == null ? "" : brand + (pigmentReview.getProductName() == null ? "" : pigmentReview.getProductName()));
    }

    public static PigmentReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_review_detail, root, attachToRoot);
    }

    public static PigmentReviewDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_review_detail, null, false);
    }

    public static PigmentReviewDetailBinding bind(View view) {
        // No DataBindingComponent is passed, and the cast assumes this layout id gives a
        // PigmentReviewDetailBinding.
        return (PigmentReviewDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_pigment_review_detail);
    }
}
