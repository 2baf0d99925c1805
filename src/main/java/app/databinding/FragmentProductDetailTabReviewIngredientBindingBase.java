/*
 * Defines what screens reach through the review and ingredient tab binding: ten final view
 * references, two view model fields, and the static factory methods for layout
 * fragment_product_detail_tab_review_ingredient. The concrete subclass looks up the views and
 * passes them to the protected constructor in a fixed order, and the constructor stores each one
 * once. Assigning a view model field is a plain write and schedules no rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.businessInformation.BusinessInformationView;

import resources.LayoutIds;

/**
 * The part of FragmentProductDetailTabReviewIngredientBinding that its users see: the scrolling
 * tab content (the ad banner, the ingredient fragment's place, the community and correction-
 * request Compose hosts, the recommendations container and the seller information) and the line
 * and shadow under the tabs.
 */
public abstract class FragmentProductDetailTabReviewIngredientBindingBase extends ViewDataBinding {

    /**
     * These are final, so each reference stays the one the constructor received. The three
     * ComposeView fields host Compose content, and ingredientFragment is a container that a
     * fragment can be placed into.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout tabContainer;
    public final ComposeView adBandDaBanner;
    public final FragmentContainerView ingredientFragment;
    public final ComposeView composeCommunity;
    public final ComposeView composeProductCorrectRequest;
    public final LinearLayout containerRecommend;
    public final BusinessInformationView businessInformationView;
    public final View lineNoShadow;
    public final View shadow;

    /** The layout's variables, set by the tab (no view of the layout reads them). */
    public kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel productDetailViewModel;
    public kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewIngredientViewModel reviewIngredientViewModel;

    /**
     * Parameters are positional: the subclass passes its map slots 1 to 10 in this order, so
     * adding or reordering a view means changing both sides together.
     */
    protected FragmentProductDetailTabReviewIngredientBindingBase(Object bindingComponent, View root, int localFieldCount,
            NestedScrollView scrollView, LinearLayout tabContainer, ComposeView adBandDaBanner, FragmentContainerView ingredientFragment, ComposeView composeCommunity, ComposeView composeProductCorrectRequest, LinearLayout containerRecommend, BusinessInformationView businessInformationView, View lineNoShadow, View shadow) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tabContainer = tabContainer;
        this.adBandDaBanner = adBandDaBanner;
        this.ingredientFragment = ingredientFragment;
        this.composeCommunity = composeCommunity;
        this.composeProductCorrectRequest = composeProductCorrectRequest;
        this.containerRecommend = containerRecommend;
        this.businessInformationView = businessInformationView;
        this.lineNoShadow = lineNoShadow;
        this.shadow = shadow;
    }

    public static FragmentProductDetailTabReviewIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the concrete subclass type. root gives layout params, and attachToRoot controls
        // whether the inflated view is added to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_detail_tab_review_ingredient, root, attachToRoot);
    }

    public static FragmentProductDetailTabReviewIngredientBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_detail_tab_review_ingredient, null, false);
    }

    public static FragmentProductDetailTabReviewIngredientBinding bind(View view) {
        // Passes no binding component and the fixed layout id, then casts the library's result to
        // the concrete binding.
        return (FragmentProductDetailTabReviewIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_detail_tab_review_ingredient);
    }
}
