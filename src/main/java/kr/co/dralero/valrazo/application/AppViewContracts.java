package kr.co.dralero.valrazo.application;

import kr.co.dralero.valrazo.presentation.award.view.AwardAdapter_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.award.view.AwardBefore2023FragmentInjector;
import kr.co.dralero.valrazo.presentation.award.view.AwardBottomSheetInjector;
import kr.co.dralero.valrazo.presentation.award.view.AwardDetailMainTabFragmentInjector;
import kr.co.dralero.valrazo.presentation.award.view.AwardDetailSubTabFragmentInjector;
import kr.co.dralero.valrazo.presentation.award.view.AwardFragmentInjector;
import kr.co.dralero.valrazo.presentation.category.category_tab.view.CategoryTabFragmentInjector;
import kr.co.dralero.valrazo.presentation.dealevent.view.DealEventFragmentInjector;
import kr.co.dralero.valrazo.presentation.dev.DevFragmentInjector;
import kr.co.dralero.valrazo.presentation.event.EventViewInjector;
import kr.co.dralero.valrazo.presentation.event.view.EventFragmentInjector;
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealFragmentInjector;
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealGoodsGuideFragment_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealOtherGoodsListFragment_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeFragmentInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeNowPopularProductFragmentInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeOnlyValrazoRecommendationSectionFragmentInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeRecentlyProductIngredientSimilarFragmentInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeRecommendationSectionFragmentInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeReviewPickFragmentInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeSkinTypeCategorySectionFragmentInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeTodaySpecialPriceFragmentInjector;
import kr.co.dralero.valrazo.presentation.home.view.HomeViewInjector;
import kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailPurposeGroupFragmentInjector;
import kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSafetyFragmentInjector;
import kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSkinTypeFragmentInjector;
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.InnerBeautyCompareFragmentInjector;
import kr.co.dralero.valrazo.presentation.make_up.inmypouch.view.InMyPouchFragmentInjector;
import kr.co.dralero.valrazo.presentation.make_up.inmypouch.view.InMyPouchItemInjector;
import kr.co.dralero.valrazo.presentation.make_up.inmypouch.view.InMyPouchListInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewColorSheetInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewDetailFragmentInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewFilterSheetInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewFragmentInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewImageFragmentInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewListFragmentInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewSkinToneSheetInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewSortSheetInjector;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewWriteFragmentInjector;
import kr.co.dralero.valrazo.presentation.make_up.selectskintone.view.SelectSkinToneFragmentInjector;
import kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteFragmentInjector;
import kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteListFragmentInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.TermsFragmentInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.BottomSheetFragmentInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.PrivacyFragmentInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.BottomMyPageFragment_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventApplyListFragment_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.ScrapValraZoPlusFragment_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.productdetail.pigment.ProductPigmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.pigment.view.ProductPigmentFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.pigment.view.ProductPigmentListInjector;
import kr.co.dralero.valrazo.presentation.productdetail.pigment.view.ProductPigmentSheetInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.DetailFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.FunctionalMaterialFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.GoodsAdditionalInfoFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.GoodsPriceInfoFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductActionFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductAdditionalInfoFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailInfoFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailSheetInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailViewInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDeviceAdditionalInfoFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductToolAdditionalInfoFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.RelatedGoodsFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailSubFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailDialogInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.SampleGoodsReviewFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.SampleSheetInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.TrySampleCategoryFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.TrySampleGoodsFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.goods.GoodsFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductReviewFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.ProductReviewAdapter_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.ReviewIngredientFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.review.recommendBanner.ReviewRecommendBannerInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic.ReviewTopicFragmentInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.review.selectedReviewProduct.SelectedReviewProductFragmentInjector;
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingComposeFragmentInjector;
import kr.co.dralero.valrazo.presentation.review.view.ReviewFragmentInjector;
import kr.co.dralero.valrazo.presentation.sample.view.home.SampleHomeAdapterInjector;
import kr.co.dralero.valrazo.presentation.sample.view.home.SampleHomeFragmentInjector;
import kr.co.dralero.valrazo.presentation.search.IngredientDictionaryEntranceFragmentInjector;
import kr.co.dralero.valrazo.presentation.search.IngredientSearchResultFragmentComponent;
import kr.co.dralero.valrazo.presentation.search.SRCHIngredientInsertFragmentInjector;
import kr.co.dralero.valrazo.presentation.search.SearchFragmentComponent;
import kr.co.dralero.valrazo.presentation.search.SearchProductRecommendFragmentComponent;
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragmentInjector;
import kr.co.dralero.valrazo.presentation.search.view.BottomSheetFragmentInjectable;
import kr.co.dralero.valrazo.presentation.search.view.SearchEntranceFragmentInjector;
import kr.co.dralero.valrazo.presentation.search.view.SearchProductAutocompleteFragmentComponent;
import kr.co.dralero.valrazo.presentation.search.view.SearchProductEntranceInjector;
import kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragmentInjectable;
import kr.co.dralero.valrazo.presentation.search.view.TextSearchResultInjector;
import kr.co.dralero.valrazo.presentation.search.view.SearchProductRecentlyViewedInjector;
import kr.co.dralero.valrazo.presentation.search.view.TextSearchResultProductInjector;
import kr.co.dralero.valrazo.presentation.search.view.TextSearchResultReviewInjector;
import kr.co.dralero.valrazo.presentation.search.view.TextSearchResultShoppingFragmentInjectable;
import kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjector;
import kr.co.dralero.valrazo.presentation.shopping.view.BottomShoppingFragmentComponent;
import kr.co.dralero.valrazo.presentation.shopping.view.ShoppingHomeFragmentComponent;
import kr.co.dralero.valrazo.presentation.sign.signin.view.SignInEmailFragmentInjector;
import kr.co.dralero.valrazo.presentation.sign.signin.view.SignInFragmentInjector;
import kr.co.dralero.valrazo.presentation.sign.signup.view.AuthVerificationSignUpFragmentInjector;
import kr.co.dralero.valrazo.presentation.sign.signup.view.EmailSignUpFragmentInjector;
import kr.co.dralero.valrazo.presentation.sign.signup.view.ThirdPartySignUpFragmentInjector;
import kr.co.dralero.valrazo.presentation.webview.AppLogSlideReceiver_GeneratedInjector;

// Aggregates the injection contracts of the presentation layer.
public abstract class AppViewContracts implements
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        AwardAdapter_GeneratedInjector,
        AwardBefore2023FragmentInjector,
        AwardFragmentInjector,
        AwardDetailMainTabFragmentInjector,
        AwardDetailSubTabFragmentInjector,
        AwardBottomSheetInjector,
        CategoryTabFragmentInjector,
        DealEventFragmentInjector,
        DevFragmentInjector,
        EventViewInjector,
        EventFragmentInjector,
        FirstPurchaseDealFragmentInjector,
        FirstPurchaseDealGoodsGuideFragment_GeneratedInjector,
        FirstPurchaseDealOtherGoodsListFragment_GeneratedInjector,
        HomeViewInjector,
        HomeFragmentInjector,
        HomeNowPopularProductFragmentInjector,
        HomeOnlyValrazoRecommendationSectionFragmentInjector,
        HomeRecentlyProductIngredientSimilarFragmentInjector,
        HomeRecommendationSectionFragmentInjector,
        HomeReviewPickFragmentInjector,
        HomeSkinTypeCategorySectionFragmentInjector,
        HomeTodaySpecialPriceFragmentInjector,
        IngredientDetailPurposeGroupFragmentInjector,
        IngredientDetailSafetyFragmentInjector,
        IngredientDetailSkinTypeFragmentInjector,
        InnerBeautyCompareFragmentInjector,
        InMyPouchFragmentInjector,
        InMyPouchListInjector,
        InMyPouchItemInjector,
        PigmentReviewFragmentInjector,
        PigmentReviewListFragmentInjector,
        PigmentReviewDetailFragmentInjector,
        PigmentReviewFilterSheetInjector,
        PigmentReviewImageFragmentInjector,
        PigmentReviewSortSheetInjector,
        PigmentReviewWriteFragmentInjector,
        PigmentReviewColorSheetInjector,
        PigmentReviewSkinToneSheetInjector,
        SelectSkinToneFragmentInjector,
        FavoriteFragmentInjector,
        FavoriteListFragmentInjector,
        BottomSheetFragmentInjector,
        PrivacyFragmentInjector,
        TermsFragmentInjector,
        BottomMyPageFragment_GeneratedInjector,
        EventApplyListFragment_GeneratedInjector,
        EventWinnerListFragment_GeneratedInjector,
        ScrapValraZoPlusFragment_GeneratedInjector,
        ProductPigmentInjector,
        ProductPigmentFragmentInjector,
        ProductPigmentListInjector,
        ProductPigmentSheetInjector,
        ProductDetailViewInjector,
        ProductDetailInfoFragmentInjector,
        FunctionalMaterialFragmentInjector,
        GoodsAdditionalInfoFragmentInjector,
        GoodsPriceInfoFragmentInjector,
        ProductActionFragmentInjector,
        ProductAdditionalInfoFragmentInjector,
        ProductDetailSubFragmentInjector,
        ProductDeviceAdditionalInfoFragmentInjector,
        DetailFragmentInjector,
        ProductDetailSheetInjector,
        ProductToolAdditionalInfoFragmentInjector,
        RelatedGoodsFragmentInjector,
        ProductDetailDialogInjector,
        SampleGoodsReviewFragmentInjector,
        SampleSheetInjector,
        TrySampleCategoryFragmentInjector,
        TrySampleGoodsFragmentInjector,
        GoodsFragmentInjector,
        ProductReviewFragmentInjector,
        ProductReviewAdapter_GeneratedInjector,
        ReviewIngredientFragmentInjector,
        ReviewRecommendBannerInjector,
        ReviewListFragmentInjector,
        ReviewTopicFragmentInjector,
        SelectedReviewProductFragmentInjector,
        RankingComposeFragmentInjector,
        ReviewFragmentInjector,
        SampleHomeFragmentInjector,
        SampleHomeAdapterInjector,
        IngredientDictionaryEntranceFragmentInjector,
        IngredientSearchResultFragmentComponent,
        SearchFragmentComponent,
        SRCHIngredientInsertFragmentInjector,
        ScrapReviewFragmentInjector,
        SearchProductRecommendFragmentComponent,
        IngredientSearchEntranceFragmentInjector,
        SearchEntranceFragmentInjector,
        SearchProductAutocompleteFragmentComponent,
        SearchProductEntranceInjector,
        SearchProductRecentlyViewedInjector,
        BottomSheetFragmentInjectable,
        TextSearchResultAllFragmentInjectable,
        TextSearchResultInjector,
        TextSearchResultProductInjector,
        TextSearchResultReviewInjector,
        TextSearchResultShoppingFragmentInjectable,
        BottomShoppingFragmentComponent,
        ShoppingHomeFragmentComponent,
        SignInFragmentInjector,
        SignInEmailFragmentInjector,
        AuthVerificationSignUpFragmentInjector,
        EmailSignUpFragmentInjector,
        ThirdPartySignUpFragmentInjector,
        AppLogSlideReceiver_GeneratedInjector
{
}
