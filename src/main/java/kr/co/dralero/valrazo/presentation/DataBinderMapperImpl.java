/*
 * Resolves data-binding layouts to their binding classes. A layout resource id from LayoutIds is
 * first turned into a local number from 1 to 450 through layoutCodes. getDataBinder then sends
 * that number, fifty at a time, to one of nine switch methods, and each one checks the root view's
 * tag against one exact "layout/<name>_0" string before it constructs the binding. getLayoutId
 * goes the other way, from a tag string to a resource id, through LayoutIdLookup.keys, and
 * convertBrIdToString names BR variable ids through BrLookup. The three tables are filled by
 * static initializers, and the methods here only read them; collectDependencies lists three
 * further mappers next to this one.
 */
package kr.co.dralero.valrazo.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityAdEventContentBinding;
import app.databinding.ActivityAdEventWinnerBindingImpl;
import app.databinding.ActivityAdSurveyBinding;
import app.databinding.ActivityAdSurveyCompleteBinding;
import app.databinding.ActivityApplyEventBinding;
import app.databinding.ActivityAuthenticationWebBinding;
import app.databinding.ActivityAwardBannerContentBinding;
import app.databinding.ActivityAwardBinding;
import app.databinding.ActivityAwardDetailBinding;
import app.databinding.ActivityAwardProductListBinding;
import app.databinding.ActivityBrandSearchBinding;
import app.databinding.ActivityCategoryEventListBinding;
import app.databinding.ActivityCertificationWebBinding;
import app.databinding.ActivityCommentListBinding;
import app.databinding.ActivityConceptPlanningWebBinding;
import app.databinding.ActivityDeliveryAddressEditBinding;
import app.databinding.ActivityDicContentAllergyBinding;
import app.databinding.ActivityDicContentCosmedicalBinding;
import app.databinding.ActivityDicContentEwgBinding;
import app.databinding.ActivityDicContentIngrListBinding;
import app.databinding.ActivityDicContentSkintypeBinding;
import app.databinding.ActivityDicContentTwentyBinding;
import app.databinding.ActivityEventPigmentReviewBindingImpl;
import app.databinding.ActivityEventPigmentReviewWriteBinding;
import app.databinding.ActivityEventTermsBindingImpl;
import app.databinding.ActivityFaqBinding;
import app.databinding.ActivityFavoriteBrandBinding;
import app.databinding.ActivityFavoriteProductBinding;
import app.databinding.ActivityFollowingBinding;
import app.databinding.ActivityFoodCompareBinding;
import app.databinding.ActivityFunctionalMaterialListBinding;
import app.databinding.ActivityGalleryBinding;
import app.databinding.ActivityGalleryFolderBinding;
import app.databinding.ActivityHwahaeplusBinding;
import app.databinding.ActivityHwahaeplusEditorDetailBinding;
import app.databinding.ActivityInMyPouchBinding;
import app.databinding.ActivityIngredientDictionaryBinding;
import app.databinding.ActivityIngredientFilterBinding;
import app.databinding.ActivityInviteFriendBinding;
import app.databinding.ActivityLaunchBindingImpl;
import app.databinding.ActivityLoginEmailBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityMakeupGiveawayBindingImpl;
import app.databinding.ActivityMyNewsBinding;
import app.databinding.ActivityMypageScrapBinding;
import app.databinding.ActivityNewSignupBinding;
import app.databinding.ActivityOlduserModifyBinding;
import app.databinding.ActivityOtheruserReviewBinding;
import app.databinding.ActivityPhotoFixSlideBinding;
import app.databinding.ActivityPigmentHistoryBinding;
import app.databinding.ActivityPigmentImageGalleryBinding;
import app.databinding.ActivityPigmentImageSlideGalleryBinding;
import app.databinding.ActivityPigmentReviewDetailBinding;
import app.databinding.ActivityPigmentReviewWriteBinding;
import app.databinding.ActivityProductCompareDetailBinding;
import app.databinding.ActivityProductDetailBinding;
import app.databinding.ActivityProductHistoryBinding;
import app.databinding.ActivityProductRankingRuleBinding;
import app.databinding.ActivityProductRequestBinding;
import app.databinding.ActivityProductStoryBindingImpl;
import app.databinding.ActivityQuestionBinding;
import app.databinding.ActivityRequestCorrectBinding;
import app.databinding.ActivityResetPasswordBinding;
import app.databinding.ActivityReviewDetailBinding;
import app.databinding.ActivityReviewPhotoGalleryBinding;
import app.databinding.ActivityReviewPhotoGallerySlideBinding;
import app.databinding.ActivitySampleGoodsListBinding;
import app.databinding.ActivitySampleGoodsReviewWriteBinding;
import app.databinding.ActivitySearchEntranceBinding;
import app.databinding.ActivitySearchIngredientBasedProductsBinding;
import app.databinding.ActivitySearchRecentlyViewedBinding;
import app.databinding.ActivitySearchSuggestionsBinding;
import app.databinding.ActivitySendResetPasswordEmailBinding;
import app.databinding.ActivityShoppingBinding;
import app.databinding.ActivityShoppingWebBaseBinding;
import app.databinding.ActivitySigninFaqBinding;
import app.databinding.ActivitySimilarIngredientEntranceBinding;
import app.databinding.ActivitySimilarIngredientProductsBinding;
import app.databinding.ActivitySrchProductIngredientInsertBinding;
import app.databinding.ActivitySubscribingEditorBinding;
import app.databinding.ActivityTabIngredientdetailBinding;
import app.databinding.ActivityTermsBinding;
import app.databinding.ActivityTextSearchResultBinding;
import app.databinding.ActivityValrazoBeautyAwardBinding;
import app.databinding.ActivityValrazoSimpleWebBinding;
import app.databinding.AwardDetailALargeBinding;
import app.databinding.AwardDetailASmallBinding;
import app.databinding.AwardDetailBBinding;
import app.databinding.AwardDetailCBinding;
import app.databinding.AwardDetailHeaderBinding;
import app.databinding.AwardDetailMainTabBackgroundBinding;
import app.databinding.AwardDetailMainTabBinding;
import app.databinding.AwardDetailShimmerABinding;
import app.databinding.AwardDetailShimmerBBinding;
import app.databinding.AwardDetailShimmerCBinding;
import app.databinding.AwardDetailSubTabBinding;
import app.databinding.AwardHeaderBinding;
import app.databinding.AwardShortcutLightModeBinding;
import app.databinding.AwardTitleBinding;
import app.databinding.AwardYearBinding;
import app.databinding.BeautyOnBinding;
import app.databinding.BottomSheetEventOptionsBinding;
import app.databinding.BrandBinding;
import app.databinding.CategoryFilterBinding;
import app.databinding.CategoryListWindowBinding;
import app.databinding.CategoryPrimaryBinding;
import app.databinding.CategorySecondBinding;
import app.databinding.CategoryThirdBinding;
import app.databinding.CategoryTotalBinding;
import app.databinding.ComponentButtonIcon36Binding;
import app.databinding.ComponentButtonIcon40Binding;
import app.databinding.ComponentContentsTitleBinding;
import app.databinding.ComponentDropdownBinding;
import app.databinding.ComponentFormTextFieldBinding;
import app.databinding.ComponentHorizontalScrollTabBindingImpl;
import app.databinding.ComponentListMenu48Binding;
import app.databinding.ComponentMaintitleL48Binding;
import app.databinding.ComponentSubtitleTitle40Binding;
import app.databinding.ComponentTextButton1Binding;
import app.databinding.ComponentTitleBinding;
import app.databinding.ComposeSearchProductBinding;
import app.databinding.ContentOldUserModifyStepOneBinding;
import app.databinding.ContentOldUserModifyStepTwoBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.DicEntranceBinding;
import app.databinding.DicIngrResultBinding;
import app.databinding.DropdownBinding;
import app.databinding.EventBinding;
import app.databinding.EventCategoryTabBinding;
import app.databinding.EventOptionSelectionBinding;
import app.databinding.EwgHazardGradeBinding;
import app.databinding.FaqBinding;
import app.databinding.FavoriteBrandBinding;
import app.databinding.FolderListBinding;
import app.databinding.FolderPopupBinding;
import app.databinding.FragmentAnnualAwardBinding;
import app.databinding.FragmentAwardBefore2023Binding;
import app.databinding.FragmentAwardCategorySheetDialogBinding;
import app.databinding.FragmentAwardYearBottomDialogBinding;
import app.databinding.FragmentBottomBenefitBinding;
import app.databinding.FragmentBottomHomeBinding;
import app.databinding.FragmentBottomShoppingBinding;
import app.databinding.FragmentBrandSearchBinding;
import app.databinding.FragmentBusinessInformationBinding;
import app.databinding.FragmentDebugProductDetailBinding;
import app.databinding.FragmentDropdownBottomDialogBinding;
import app.databinding.FragmentEmailSignupBinding;
import app.databinding.FragmentEventApplyListBinding;
import app.databinding.FragmentEventCompleteBinding;
import app.databinding.FragmentEventPigmentImageUploadBinding;
import app.databinding.FragmentEventWinnerListBinding;
import app.databinding.FragmentFilterImagesBottomDialogBinding;
import app.databinding.FragmentFolderLeafListBinding;
import app.databinding.FragmentFolderNodeListBinding;
import app.databinding.FragmentFoodAdditionalInfoBinding;
import app.databinding.FragmentFunctionalMaterialBinding;
import app.databinding.FragmentGgomReviewWriteBottomSheetBinding;
import app.databinding.FragmentGoodsAdditionalInfoBinding;
import app.databinding.FragmentGoodsAskBinding;
import app.databinding.FragmentGoodsImageBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentHwahaeeventBinding;
import app.databinding.FragmentHwahaeplusEditorBottomDialogBinding;
import app.databinding.FragmentImageNoticeBinding;
import app.databinding.FragmentImageslideBinding;
import app.databinding.FragmentInMyPouchInfoBinding;
import app.databinding.FragmentInMyPouchProductBinding;
import app.databinding.FragmentInMyPouchSelectBinding;
import app.databinding.FragmentIngredientBinding;
import app.databinding.FragmentIngredientdetailPurposeGroupBinding;
import app.databinding.FragmentIngredientdetailSkinTypeBinding;
import app.databinding.FragmentNoticeBinding;
import app.databinding.FragmentOldUserModifyStepOneBinding;
import app.databinding.FragmentOldUserModifyStepTwoBinding;
import app.databinding.FragmentPersonalColorGuideBottomDialogBinding;
import app.databinding.FragmentPigmentBinding;
import app.databinding.FragmentPigmentImageReviewBinding;
import app.databinding.FragmentPigmentImageRuleBottomDialogBinding;
import app.databinding.FragmentPigmentProductSearchBinding;
import app.databinding.FragmentPigmentReviewUploadCompleteBinding;
import app.databinding.FragmentPigmentSummaryBinding;
import app.databinding.FragmentPigmentTextReviewBinding;
import app.databinding.FragmentPointCheckBottomDialogBinding;
import app.databinding.FragmentPrivacyBinding;
import app.databinding.FragmentProductActionBinding;
import app.databinding.FragmentProductActionSheetDialogBinding;
import app.databinding.FragmentProductAdditionalInfoBinding;
import app.databinding.FragmentProductDetailTabGoods2Binding;
import app.databinding.FragmentProductDetailTabReviewIngredientBinding;
import app.databinding.FragmentProductDeviceAdditionalInfoBinding;
import app.databinding.FragmentProductDialogBinding;
import app.databinding.FragmentProductEmptyTabBinding;
import app.databinding.FragmentProductHistoryBinding;
import app.databinding.FragmentProductToolAdditionalInfoBinding;
import app.databinding.FragmentRankingCategorySheetDialogBinding;
import app.databinding.FragmentRecommendReviewBannerBinding;
import app.databinding.FragmentRelatedGoodsBinding;
import app.databinding.FragmentRequestPigmentDailogBinding;
import app.databinding.FragmentReviewListBinding;
import app.databinding.FragmentReviewTopicBinding;
import app.databinding.FragmentSampleGoodsReviewBinding;
import app.databinding.FragmentScrapHwahaeplusBinding;
import app.databinding.FragmentScrapReviewBinding;
import app.databinding.FragmentSearchIngredientAutocompleteBinding;
import app.databinding.FragmentSearchOrderSheetBinding;
import app.databinding.FragmentSearchProductAutocompleteBinding;
import app.databinding.FragmentSearchProductRecommendBinding;
import app.databinding.FragmentSelectPigmentReviewProductBinding;
import app.databinding.FragmentSelectSkinToneBottomDialogBinding;
import app.databinding.FragmentSelectSkinToneBottomDialogPBinding;
import app.databinding.FragmentSelectedReviewProductBinding;
import app.databinding.FragmentShoppingFilterSheetBinding;
import app.databinding.FragmentShoppingHomeBinding;
import app.databinding.FragmentShoppingTabDealEventBinding;
import app.databinding.FragmentSimpleTextBottomSheetBinding;
import app.databinding.FragmentSrchProductIngredientInsertBinding;
import app.databinding.FragmentTermsBinding;
import app.databinding.FragmentTextSearchResultBinding;
import app.databinding.FragmentTextSearchResultProductBinding;
import app.databinding.FragmentTextSearchResultShoppingBinding;
import app.databinding.FragmentThirdpartySignupBinding;
import app.databinding.FragmentTrySampleCategoryBinding;
import app.databinding.FragmentTrySampleGoodsBinding;
import app.databinding.FunctionalMaterialBinding;
import app.databinding.GalleryPigmentUploadBinding;
import app.databinding.GoodsBadgeRoundedLargeBinding;
import app.databinding.GoodsBadgeRoundedMediumBinding;
import app.databinding.GoodsBadgeSquaredAccentBinding;
import app.databinding.GoodsBadgeSquaredTertiaryBinding;
import app.databinding.GoodsBinding;
import app.databinding.GoodsCollapseImageBinding;
import app.databinding.GoodsExtendFooterImageBinding;
import app.databinding.GoodsExtendImageBinding;
import app.databinding.GoodsMaximumBenefitInfoDialogBinding;
import app.databinding.GoodsMaximumBenefitLoadingBinding;
import app.databinding.GoodsSelectActionSheetBinding;
import app.databinding.HeaderReviewDetailBinding;
import app.databinding.HwahaeplusCollectionBinding;
import app.databinding.HwahaeplusCollectionTitleBinding;
import app.databinding.ItemAdEventPrizeBinding;
import app.databinding.ItemAdeventInfoBinding;
import app.databinding.ItemAdsurveyQuestionBinding;
import app.databinding.ItemAdsurveyRadiobuttonBinding;
import app.databinding.ItemAdsurveySatisfactionAnswerBinding;
import app.databinding.ItemAdsurveySubjectiveAnswerBinding;
import app.databinding.ItemAiRecommendationTitleBinding;
import app.databinding.ItemAiRecommendationsBinding;
import app.databinding.ItemAwardBannerContentBindingImpl;
import app.databinding.ItemAwardCategorySelectBinding;
import app.databinding.ItemInMyPouchCategoryBinding;
import app.databinding.ItemInMyPouchSelectProductBinding;
import app.databinding.ItemIngredientNoticeBinding;
import app.databinding.ItemIngredientPurposeGroupGraphBinding;
import app.databinding.ItemMainIngredientBinding;
import app.databinding.ItemMainIngredientInfoBinding;
import app.databinding.ItemMainIngredientInfoSimpleBinding;
import app.databinding.ItemMakeupRecommendRankingBinding;
import app.databinding.ItemMatchedIngredientBinding;
import app.databinding.ItemMatchedIngredientCountBinding;
import app.databinding.ItemMaterialBulletBinding;
import app.databinding.ItemMaterialBulletHeaderBinding;
import app.databinding.ItemMaterialIngredientBinding;
import app.databinding.ItemMyNewsBinding;
import app.databinding.ItemOtherColorBinding;
import app.databinding.ItemPersonalizedRankingThemeBinding;
import app.databinding.ItemPigmentCategoryBinding;
import app.databinding.ItemPigmentCategoryFilterBinding;
import app.databinding.ItemPigmentEmptyBinding;
import app.databinding.ItemPigmentGalleryBinding;
import app.databinding.ItemPigmentGalleryHeaderBinding;
import app.databinding.ItemPigmentHistoryBinding;
import app.databinding.ItemPigmentHistoryHeaderBinding;
import app.databinding.ItemPigmentImageBinding;
import app.databinding.ItemPigmentProductSearchBinding;
import app.databinding.ItemPigmentUploadBinding;
import app.databinding.ItemProductCommonBinding;
import app.databinding.ItemProductDetailImageBinding;
import app.databinding.ItemProductRecentlyBinding;
import app.databinding.ItemProductReviewBinding;
import app.databinding.ItemProductSelectDialogBinding;
import app.databinding.ItemProductViewBinding;
import app.databinding.ItemPurposeGroupIngredientBinding;
import app.databinding.ItemPurposeGroupIngredientHeaderBinding;
import app.databinding.ItemRecommendGoodsBinding;
import app.databinding.ItemRecommendationListBinding;
import app.databinding.ItemRelatedGoodsCarouselAllBinding;
import app.databinding.ItemReviewImageBinding;
import app.databinding.ItemReviewImageCollectionBinding;
import app.databinding.ItemSafetyIngredientHeaderBinding;
import app.databinding.ItemSampleGoodsGroupListLoadingBinding;
import app.databinding.ItemSampleGoodsListBannerBinding;
import app.databinding.ItemSampleGoodsListBinding;
import app.databinding.ItemSampleGoodsListHeaderBinding;
import app.databinding.ItemSampleGoodsListLoadingBinding;
import app.databinding.ItemSampleGoodsRequestCategoryChipBinding;
import app.databinding.ItemSampleGoodsReviewBinding;
import app.databinding.ItemSampleGoodsReviewWriteHeaderBinding;
import app.databinding.ItemSampleGoodsReviewWriteProductBinding;
import app.databinding.ItemScrapReviewBinding;
import app.databinding.ItemSearchOrderBinding;
import app.databinding.ItemSearchProductBinding;
import app.databinding.ItemSearchQueryAutocompleteBinding;
import app.databinding.ItemSearchQueryAutocompleteBrandCategoryBinding;
import app.databinding.ItemSelectPopupBinding;
import app.databinding.ItemShoppingFilterChipBinding;
import app.databinding.ItemShoppingFilterSliderBinding;
import app.databinding.ItemSimilarColorBinding;
import app.databinding.ItemSimilarIngredientHintProductBinding;
import app.databinding.ItemSimilarIngredientHintProductHeaderBinding;
import app.databinding.ItemSimilarIngredientProductBinding;
import app.databinding.ItemSimilarIngredientProductCardBinding;
import app.databinding.ItemSimilarIngredientProductFooterBinding;
import app.databinding.ItemSimilarIngredientProductHeaderBinding;
import app.databinding.ItemSkinToneGuideBinding;
import app.databinding.ItemSkinTypeIngredientBinding;
import app.databinding.ItemSkinTypeIngredientHeaderBinding;
import app.databinding.ItemSpaceBinding;
import app.databinding.ItemSubProductSelectBinding;
import app.databinding.ItemTextSearchResultShoppingHeaderBinding;
import app.databinding.ItemUserReviewBinding;
import app.databinding.LayoutAdEventContentPrizesBinding;
import app.databinding.LayoutAdEventDetailImageBinding;
import app.databinding.LayoutAdProductRecommendTypeABinding;
import app.databinding.LayoutAdProductRecommendTypeBBinding;
import app.databinding.LayoutAdeventTextinfoBinding;
import app.databinding.LayoutAdeventwinnerAddressBinding;
import app.databinding.LayoutAdeventwinnerPrizecheckinfoBinding;
import app.databinding.LayoutAdeventwinnerPrizeinfoBinding;
import app.databinding.LayoutAdeventwinnerShippingBinding;
import app.databinding.LayoutAdeventwinnerWinnernoticeBinding;
import app.databinding.LayoutAgeFilterBinding;
import app.databinding.LayoutAwardBannerBinding;
import app.databinding.LayoutAwardDetailContentLoadingBinding;
import app.databinding.LayoutAwardDetailHeaderLoadingBinding;
import app.databinding.LayoutAwardDetailLoadingBinding;
import app.databinding.LayoutAwardHomeLoadingBinding;
import app.databinding.LayoutBirthyearTextBinding;
import app.databinding.LayoutBrandSearchEditTextViewBinding;
import app.databinding.LayoutCommentInputBinding;
import app.databinding.LayoutCommentListTitleBinding;
import app.databinding.LayoutCompanyInformationBinding;
import app.databinding.LayoutContentReactionsBinding;
import app.databinding.LayoutCustomTabSearchProductRecommendBinding;
import app.databinding.LayoutCustomToolbarWrapperBinding;
import app.databinding.LayoutDeleteButtonContainerBinding;
import app.databinding.LayoutDeliveryAddressInputBinding;
import app.databinding.LayoutEditorBottomInformationBinding;
import app.databinding.LayoutEditorInformationBinding;
import app.databinding.LayoutEventContentBinding;
import app.databinding.LayoutEventContentHeaderBinding;
import app.databinding.LayoutEventCoverBinding;
import app.databinding.LayoutEwgHazardBinding;
import app.databinding.LayoutEwgScoreBinding;
import app.databinding.LayoutFilterChipContainerBinding;
import app.databinding.LayoutFoodTypeInfoSectionBinding;
import app.databinding.LayoutGoodsListHeaderInfoViewBinding;
import app.databinding.LayoutGraphFilterBinding;
import app.databinding.LayoutHorizontalCategoryBinding;
import app.databinding.LayoutInfoPigmentReviewUploadBinding;
import app.databinding.LayoutIngredientDescriptionBinding;
import app.databinding.LayoutIngredientDetailGuideBinding;
import app.databinding.LayoutIngredientListEmptyViewBinding;
import app.databinding.LayoutIngredientNoticeBinding;
import app.databinding.LayoutIngredientdetailPurposeGroupAbstractBinding;
import app.databinding.LayoutIngredientdetailSafetyAbstractBinding;
import app.databinding.LayoutIngredientdetailSkintypeAbstractBinding;
import app.databinding.LayoutItemAwardGoodsPriceBinding;
import app.databinding.LayoutItemAwardProductPriceBinding;
import app.databinding.LayoutLoadingProductDetailBinding;
import app.databinding.LayoutMaterialContentGraphBinding;
import app.databinding.LayoutMdpickItemBinding;
import app.databinding.LayoutNewPigmentImageUploadBinding;
import app.databinding.LayoutOriginalProductBinding;
import app.databinding.LayoutPersonalizedRankingThemeRowBinding;
import app.databinding.LayoutPigmentHistoryStateImageBinding;
import app.databinding.LayoutPigmentImageUploadBinding;
import app.databinding.LayoutPigmentReviewDeatilPigmentImageBinding;
import app.databinding.LayoutPigmentReviewWriteStateBinding;
import app.databinding.LayoutPlusActionsBinding;
import app.databinding.LayoutPlusContentBinding;
import app.databinding.LayoutPlusImageBannerBinding;
import app.databinding.LayoutPlusVideoBannerBinding;
import app.databinding.LayoutPlusVideoTitleBinding;
import app.databinding.LayoutProductDetailPaybackCouponBinding;
import app.databinding.LayoutProductDetailTopInfoRowBinding;
import app.databinding.LayoutProductInformationCompareContentBinding;
import app.databinding.LayoutProductInformationReviewContentBinding;
import app.databinding.LayoutProductReviewFooterBinding;
import app.databinding.LayoutProductSummaryBinding;
import app.databinding.LayoutProductTopicItemBinding;
import app.databinding.LayoutProductTopicLineFilterItemBinding;
import app.databinding.LayoutProductTopicNoItemBinding;
import app.databinding.LayoutPromotionStampBinding;
import app.databinding.LayoutProviderInformationLineBinding;
import app.databinding.LayoutPurposeGroupSectionBinding;
import app.databinding.LayoutRatingProgressbarBinding;
import app.databinding.LayoutReviewActionsBinding;
import app.databinding.LayoutReviewBlindCoverBinding;
import app.databinding.LayoutReviewBlockUserCoverBinding;
import app.databinding.PopupCategorySelectBinding;
import app.databinding.PopupDefaultTextInputBinding;
import app.databinding.PopupEmailRegisterBinding;
import app.databinding.PopupEventWinnerBinding;
import app.databinding.PopupFolderListBinding;
import app.databinding.PopupImageBinding;
import app.databinding.PopupPasswordModifyBinding;
import app.databinding.PopupPushSettingBinding;
import app.databinding.PopupSelectBinding;
import app.databinding.PopupValrazoPlusCollectionSelectedBinding;
import app.databinding.PromotionItemBinding;
import app.databinding.QuestionCategorySpinnerTitleBinding;
import app.databinding.ReviewCheckingGuideBannerBinding;
import app.databinding.ReviewContentBinding;
import app.databinding.ReviewContentTextBinding;
import app.databinding.ReviewEditTextBinding;
import app.databinding.ReviewFilterBinding;
import app.databinding.ReviewGgomLabelsBinding;
import app.databinding.ReviewLabelsBinding;
import app.databinding.ReviewLockCoverBinding;
import app.databinding.ReviewProductABinding;
import app.databinding.ReviewProductBBinding;
import app.databinding.ReviewRatingBinding;
import app.databinding.ReviewRatingSelectionBinding;
import app.databinding.ReviewRuleBannerBinding;
import app.databinding.ReviewWriterBinding;
import app.databinding.ReviewWriterFollowBinding;
import app.databinding.SafetySectionBinding;
import app.databinding.SaleGoodsItemBinding;
import app.databinding.SampleGoodsGroupListActivityLoadingBinding;
import app.databinding.SampleGoodsGroupListLoadingBinding;
import app.databinding.SampleGoodsListActivityLoadingBinding;
import app.databinding.SampleGoodsListLoadingBinding;
import app.databinding.SampleGoodsReviewWriteLoadingBinding;
import app.databinding.SearchProductEmptyViewBinding;
import app.databinding.SearchProductFilterBinding;
import app.databinding.SearchProductSelectedIngredientBinding;
import app.databinding.SearchProductSummaryBinding;
import app.databinding.SelectedPigmentImageBinding;
import app.databinding.SignUpHeaderBinding;
import app.databinding.SimilarIngredientProductPriceBinding;
import app.databinding.SkinTypeGraphBinding;
import app.databinding.SkinTypeSectionBinding;
import app.databinding.SkinTypeSingleGraphBinding;
import app.databinding.SnsInfoInputBinding;
import app.databinding.SurveyHeaderBinding;
import app.databinding.TextSelectBottomSheetBinding;
import app.databinding.VideoAdProductBinding;
import app.databinding.VideoProductContainerBinding;
import app.databinding.VideoViewBinding;
import app.databinding.ViewAwardDetailHeaderAggregateBinding;

import appres.BR;
import resources.LayoutIds;

/**
 * Extends the library's DataBinderMapper and overrides five of its methods: collectDependencies,
 * both getDataBinder overloads, getLayoutId and convertBrIdToString. It declares no instance
 * fields, so every instance behaves the same and all state lives in static tables. A layout
 * resolves only when four things agree: its LayoutIds value, the local number layoutCodes gives
 * it, the switch case that handles that number, and the tag string that case compares. Changing
 * any one of these alone either makes the lookup return null or makes a tag check throw for every
 * view of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each binding layout resource id to its internal layout code.
  public static final SparseIntArray layoutCodes = new SparseIntArray(450);

  static {
    // Numbering starts at 1, not 0. SparseIntArray.get answers 0 for a key it doesn't hold, and
    // getDataBinder treats anything not above 0 as an unknown layout, so a layout stored under 0
    // could never be built. SparseIntArray keeps its keys sorted and finds them by binary search,
    // so the order of these puts does not affect lookups; it only fixes which number each layout
    // receives.
    layoutCodes.put(LayoutIds.activity_ad_event_content, 1);
    // activity_ad_event_winner gets 2, the value of LAYOUT_ACTIVITYADEVENTWINNER, whose case
    // constructs an Impl class. The number here and the constant must stay equal. If they drift
    // apart, the lookup lands either on a case whose tag check then throws or on a number with no
    // case, which returns null.
    layoutCodes.put(LayoutIds.activity_ad_event_winner, 2);
    layoutCodes.put(LayoutIds.activity_ad_survey, 3);
    layoutCodes.put(LayoutIds.activity_ad_survey_complete, 4);
    layoutCodes.put(LayoutIds.activity_apply_event, 5);
    layoutCodes.put(LayoutIds.activity_authentication_web, 6);
    layoutCodes.put(LayoutIds.activity_award, 7);
    layoutCodes.put(LayoutIds.activity_award_banner_content, 8);
    layoutCodes.put(LayoutIds.activity_award_detail, 9);
    layoutCodes.put(LayoutIds.activity_award_product_list, 10);
    layoutCodes.put(LayoutIds.activity_brand_search, 11);
    layoutCodes.put(LayoutIds.activity_category_event_list, 12);
    layoutCodes.put(LayoutIds.activity_certification_web, 13);
    layoutCodes.put(LayoutIds.activity_comment_list, 14);
    layoutCodes.put(LayoutIds.activity_concept_planning_web, 15);
    layoutCodes.put(LayoutIds.activity_delivery_address_edit, 16);
    layoutCodes.put(LayoutIds.activity_dic_content_allergy, 17);
    layoutCodes.put(LayoutIds.activity_dic_content_cosmedical, 18);
    layoutCodes.put(LayoutIds.activity_dic_content_ewg, 19);
    layoutCodes.put(LayoutIds.activity_dic_content_ingr_list, 20);
    layoutCodes.put(LayoutIds.activity_dic_content_skintype, 21);
    layoutCodes.put(LayoutIds.activity_dic_content_twenty, 22);
    layoutCodes.put(LayoutIds.activity_event_pigment_review, 23);
    layoutCodes.put(LayoutIds.activity_event_pigment_review_write, 24);
    layoutCodes.put(LayoutIds.activity_event_terms, 25);
    layoutCodes.put(LayoutIds.activity_faq, 26);
    layoutCodes.put(LayoutIds.activity_favorite_brand, 27);
    layoutCodes.put(LayoutIds.activity_favorite_product, 28);
    layoutCodes.put(LayoutIds.activity_following, 29);
    layoutCodes.put(LayoutIds.activity_food_compare, 30);
    layoutCodes.put(LayoutIds.activity_functional_material_list, 31);
    layoutCodes.put(LayoutIds.activity_gallery, 32);
    layoutCodes.put(LayoutIds.activity_gallery_folder, 33);
    // activity_valrazo_beauty_award gets 34, the value of LAYOUT_ACTIVITYHWAHAEBEAUTYAWARD.
    // Dispatch compares numbers only, so the different words in the constant's name and the
    // layout's name change nothing; the case still checks the activity_valrazo_beauty_award tag.
    layoutCodes.put(LayoutIds.activity_valrazo_beauty_award, 34);
    // 35 is matched the same way by LAYOUT_ACTIVITYHWAHAESIMPLEWEB, whose case compares the
    // activity_valrazo_simple_web tag and builds ActivityValrazoSimpleWebBinding.
    layoutCodes.put(LayoutIds.activity_valrazo_simple_web, 35);
    layoutCodes.put(LayoutIds.activity_hwahaeplus, 36);
    layoutCodes.put(LayoutIds.activity_hwahaeplus_editor_detail, 37);
    layoutCodes.put(LayoutIds.activity_in_my_pouch, 38);
    layoutCodes.put(LayoutIds.activity_ingredient_dictionary, 39);
    layoutCodes.put(LayoutIds.activity_ingredient_filter, 40);
    layoutCodes.put(LayoutIds.activity_invite_friend, 41);
    // 42 leads to the case that constructs ActivityLaunchBindingImpl. That is one of the few
    // classes in the first block whose name ends in Impl; the tag check is the same as for the
    // others.
    layoutCodes.put(LayoutIds.activity_launch, 42);
    layoutCodes.put(LayoutIds.activity_login_email, 43);
    // Worked path: LayoutIds.activity_main is read back as 44, getDataBinder computes (44 - 1) /
    // 50 = 0, and createActivityGroupOneBinding builds ActivityMainBinding once the view's tag
    // equals "layout/activity_main_0".
    layoutCodes.put(LayoutIds.activity_main, 44);
    layoutCodes.put(LayoutIds.activity_makeup_giveaway, 45);
    layoutCodes.put(LayoutIds.activity_my_news, 46);
    layoutCodes.put(LayoutIds.activity_mypage_scrap, 47);
    layoutCodes.put(LayoutIds.activity_new_signup, 48);
    layoutCodes.put(LayoutIds.activity_olduser_modify, 49);
    // 50 is the last number of block 0, because (50 - 1) / 50 = 0. activity_otheruser_review is
    // therefore still built by the first group method and not by createBinding.
    layoutCodes.put(LayoutIds.activity_otheruser_review, 50);
    // 51 opens block 1, because (51 - 1) / 50 = 1. This layout and the forty-nine after it are
    // built by createBinding, which matches bare number literals instead of named constants, so
    // each number here must equal one of those literals.
    layoutCodes.put(LayoutIds.activity_photo_fix_slide, 51);
    layoutCodes.put(LayoutIds.activity_pigment_history, 52);
    layoutCodes.put(LayoutIds.activity_pigment_image_gallery, 53);
    layoutCodes.put(LayoutIds.activity_pigment_image_slide_gallery, 54);
    layoutCodes.put(LayoutIds.activity_pigment_review_detail, 55);
    layoutCodes.put(LayoutIds.activity_pigment_review_write, 56);
    layoutCodes.put(LayoutIds.activity_product_compare_detail, 57);
    layoutCodes.put(LayoutIds.activity_product_detail, 58);
    layoutCodes.put(LayoutIds.activity_product_history, 59);
    layoutCodes.put(LayoutIds.activity_product_ranking_rule, 60);
    layoutCodes.put(LayoutIds.activity_product_request, 61);
    // 62 reaches the createBinding case that constructs ActivityProductStoryBindingImpl. Changing
    // this number would separate the layout from that case even though the class name stays the
    // same.
    layoutCodes.put(LayoutIds.activity_product_story, 62);
    layoutCodes.put(LayoutIds.activity_question, 63);
    layoutCodes.put(LayoutIds.activity_request_correct, 64);
    layoutCodes.put(LayoutIds.activity_reset_password, 65);
    layoutCodes.put(LayoutIds.activity_review_detail, 66);
    layoutCodes.put(LayoutIds.activity_review_photo_gallery, 67);
    layoutCodes.put(LayoutIds.activity_review_photo_gallery_slide, 68);
    layoutCodes.put(LayoutIds.activity_sample_goods_list, 69);
    layoutCodes.put(LayoutIds.activity_sample_goods_review_write, 70);
    layoutCodes.put(LayoutIds.activity_search_entrance, 71);
    layoutCodes.put(LayoutIds.activity_search_ingredient_based_products, 72);
    layoutCodes.put(LayoutIds.activity_search_recently_viewed, 73);
    layoutCodes.put(LayoutIds.activity_search_suggestions, 74);
    layoutCodes.put(LayoutIds.activity_send_reset_password_email, 75);
    layoutCodes.put(LayoutIds.activity_shopping, 76);
    layoutCodes.put(LayoutIds.activity_shopping_web_base, 77);
    layoutCodes.put(LayoutIds.activity_signin_faq, 78);
    layoutCodes.put(LayoutIds.activity_similar_ingredient_entrance, 79);
    layoutCodes.put(LayoutIds.activity_similar_ingredient_products, 80);
    layoutCodes.put(LayoutIds.activity_srch_product_ingredient_insert, 81);
    layoutCodes.put(LayoutIds.activity_subscribing_editor, 82);
    layoutCodes.put(LayoutIds.activity_tab_ingredientdetail, 83);
    layoutCodes.put(LayoutIds.activity_terms, 84);
    layoutCodes.put(LayoutIds.activity_text_search_result, 85);
    // bottom_sheet_event_options takes 86, right after the last activity_ layout at 85. Numbering
    // runs on across name prefixes, so block edges fall wherever the fiftieth entry lands, not
    // where a prefix changes.
    layoutCodes.put(LayoutIds.bottom_sheet_event_options, 86);
    layoutCodes.put(LayoutIds.category_list_window, 87);
    layoutCodes.put(LayoutIds.component_button_icon_36, 88);
    layoutCodes.put(LayoutIds.component_button_icon_40, 89);
    layoutCodes.put(LayoutIds.component_contents_title, 90);
    layoutCodes.put(LayoutIds.component_dropdown, 91);
    layoutCodes.put(LayoutIds.component_form_text_field, 92);
    // 93 leads to ComponentHorizontalScrollTabBindingImpl in createBinding, because (93 - 1) / 50
    // = 1.
    layoutCodes.put(LayoutIds.component_horizontal_scroll_tab, 93);
    layoutCodes.put(LayoutIds.component_list_menu_48, 94);
    layoutCodes.put(LayoutIds.component_maintitle_l_48, 95);
    layoutCodes.put(LayoutIds.component_subtitle_title_40, 96);
    layoutCodes.put(LayoutIds.component_text_button_1, 97);
    layoutCodes.put(LayoutIds.component_title, 98);
    // 99 and 100 are the two content_old_user_modify steps; the fragment_ layouts of the same two
    // steps come much later, at 139 and 140.
    layoutCodes.put(LayoutIds.content_old_user_modify_step_one, 99);
    // 100 closes block 1, since (100 - 1) / 50 = 1; one more entry would move to block 2.
    layoutCodes.put(LayoutIds.content_old_user_modify_step_two, 100);
    // 101 opens block 2, built by createGroupThreeBinding. That method's switch ends in a default
    // branch returning null, instead of the trailing return used elsewhere, but the result for an
    // outside number is the same.
    layoutCodes.put(LayoutIds.dialog_message, 101);
    layoutCodes.put(LayoutIds.fragment_annual_award, 102);
    layoutCodes.put(LayoutIds.fragment_award_before_2023, 103);
    layoutCodes.put(LayoutIds.fragment_award_category_sheet_dialog, 104);
    layoutCodes.put(LayoutIds.fragment_award_year_bottom_dialog, 105);
    layoutCodes.put(LayoutIds.fragment_bottom_benefit, 106);
    layoutCodes.put(LayoutIds.fragment_bottom_home, 107);
    layoutCodes.put(LayoutIds.fragment_bottom_shopping, 108);
    layoutCodes.put(LayoutIds.fragment_brand_search, 109);
    layoutCodes.put(LayoutIds.fragment_business_information, 110);
    layoutCodes.put(LayoutIds.fragment_debug_product_detail, 111);
    layoutCodes.put(LayoutIds.fragment_dropdown_bottom_dialog, 112);
    layoutCodes.put(LayoutIds.fragment_email_signup, 113);
    layoutCodes.put(LayoutIds.fragment_event_apply_list, 114);
    layoutCodes.put(LayoutIds.fragment_event_complete, 115);
    layoutCodes.put(LayoutIds.fragment_event_pigment_image_upload, 116);
    layoutCodes.put(LayoutIds.fragment_event_winner_list, 117);
    layoutCodes.put(LayoutIds.fragment_filter_images_bottom_dialog, 118);
    layoutCodes.put(LayoutIds.fragment_folder_leaf_list, 119);
    layoutCodes.put(LayoutIds.fragment_folder_node_list, 120);
    layoutCodes.put(LayoutIds.fragment_food_additional_info, 121);
    layoutCodes.put(LayoutIds.fragment_functional_material, 122);
    layoutCodes.put(LayoutIds.fragment_ggom_review_write_bottom_sheet, 123);
    layoutCodes.put(LayoutIds.fragment_goods_additional_info, 124);
    layoutCodes.put(LayoutIds.fragment_goods_ask, 125);
    layoutCodes.put(LayoutIds.fragment_goods_image, 126);
    // fragment_home is 127. (127 - 1) / 50 = 2, so createGroupThreeBinding builds
    // FragmentHomeBinding after checking "layout/fragment_home_0".
    layoutCodes.put(LayoutIds.fragment_home, 127);
    layoutCodes.put(LayoutIds.fragment_hwahaeevent, 128);
    layoutCodes.put(LayoutIds.fragment_hwahaeplus_editor_bottom_dialog, 129);
    layoutCodes.put(LayoutIds.fragment_image_notice, 130);
    layoutCodes.put(LayoutIds.fragment_imageslide, 131);
    layoutCodes.put(LayoutIds.fragment_in_my_pouch_info, 132);
    layoutCodes.put(LayoutIds.fragment_in_my_pouch_product, 133);
    layoutCodes.put(LayoutIds.fragment_in_my_pouch_select, 134);
    layoutCodes.put(LayoutIds.fragment_ingredient, 135);
    layoutCodes.put(LayoutIds.fragment_ingredientdetail_purpose_group, 136);
    layoutCodes.put(LayoutIds.fragment_ingredientdetail_skin_type, 137);
    layoutCodes.put(LayoutIds.fragment_notice, 138);
    layoutCodes.put(LayoutIds.fragment_old_user_modify_step_one, 139);
    layoutCodes.put(LayoutIds.fragment_old_user_modify_step_two, 140);
    layoutCodes.put(LayoutIds.fragment_personal_color_guide_bottom_dialog, 141);
    layoutCodes.put(LayoutIds.fragment_pigment, 142);
    layoutCodes.put(LayoutIds.fragment_pigment_image_review, 143);
    layoutCodes.put(LayoutIds.fragment_pigment_image_rule_bottom_dialog, 144);
    layoutCodes.put(LayoutIds.fragment_pigment_product_search, 145);
    layoutCodes.put(LayoutIds.fragment_pigment_review_upload_complete, 146);
    layoutCodes.put(LayoutIds.fragment_pigment_summary, 147);
    layoutCodes.put(LayoutIds.fragment_pigment_text_review, 148);
    layoutCodes.put(LayoutIds.fragment_point_check_bottom_dialog, 149);
    // 150 closes block 2 with fragment_privacy, because (150 - 1) / 50 = 2.
    layoutCodes.put(LayoutIds.fragment_privacy, 150);
    // 151 opens block 3: (151 - 1) / 50 = 3 sends fragment_product_action and the next forty-nine
    // layouts to getDataBinder2.
    layoutCodes.put(LayoutIds.fragment_product_action, 151);
    layoutCodes.put(LayoutIds.fragment_product_action_sheet_dialog, 152);
    layoutCodes.put(LayoutIds.fragment_product_additional_info, 153);
    layoutCodes.put(LayoutIds.fragment_product_detail_tab_goods2, 154);
    layoutCodes.put(LayoutIds.fragment_product_detail_tab_review_ingredient, 155);
    layoutCodes.put(LayoutIds.fragment_product_device_additional_info, 156);
    layoutCodes.put(LayoutIds.fragment_product_dialog, 157);
    layoutCodes.put(LayoutIds.fragment_product_empty_tab, 158);
    layoutCodes.put(LayoutIds.fragment_product_history, 159);
    layoutCodes.put(LayoutIds.fragment_product_tool_additional_info, 160);
    layoutCodes.put(LayoutIds.fragment_ranking_category_sheet_dialog, 161);
    layoutCodes.put(LayoutIds.fragment_recommend_review_banner, 162);
    layoutCodes.put(LayoutIds.fragment_related_goods, 163);
    layoutCodes.put(LayoutIds.fragment_request_pigment_dailog, 164);
    layoutCodes.put(LayoutIds.fragment_review_list, 165);
    layoutCodes.put(LayoutIds.fragment_review_topic, 166);
    layoutCodes.put(LayoutIds.fragment_sample_goods_review, 167);
    layoutCodes.put(LayoutIds.fragment_scrap_hwahaeplus, 168);
    layoutCodes.put(LayoutIds.fragment_scrap_review, 169);
    layoutCodes.put(LayoutIds.fragment_search_ingredient_autocomplete, 170);
    layoutCodes.put(LayoutIds.fragment_search_order_sheet, 171);
    layoutCodes.put(LayoutIds.fragment_search_product_autocomplete, 172);
    layoutCodes.put(LayoutIds.fragment_search_product_recommend, 173);
    layoutCodes.put(LayoutIds.fragment_select_pigment_review_product, 174);
    layoutCodes.put(LayoutIds.fragment_select_skin_tone_bottom_dialog, 175);
    // 175 and 176 differ only by the _p suffix. Each has its own tag, and the whole-string equals
    // in getDataBinder2 keeps a view of one from being bound with the other's class.
    layoutCodes.put(LayoutIds.fragment_select_skin_tone_bottom_dialog_p, 176);
    layoutCodes.put(LayoutIds.fragment_selected_review_product, 177);
    layoutCodes.put(LayoutIds.fragment_shopping_filter_sheet, 178);
    layoutCodes.put(LayoutIds.fragment_shopping_home, 179);
    layoutCodes.put(LayoutIds.fragment_shopping_tab_deal_event, 180);
    layoutCodes.put(LayoutIds.fragment_simple_text_bottom_sheet, 181);
    layoutCodes.put(LayoutIds.fragment_srch_product_ingredient_insert, 182);
    layoutCodes.put(LayoutIds.fragment_terms, 183);
    layoutCodes.put(LayoutIds.fragment_text_search_result, 184);
    layoutCodes.put(LayoutIds.fragment_text_search_result_product, 185);
    layoutCodes.put(LayoutIds.fragment_text_search_result_shopping, 186);
    layoutCodes.put(LayoutIds.fragment_thirdparty_signup, 187);
    layoutCodes.put(LayoutIds.fragment_try_sample_category, 188);
    layoutCodes.put(LayoutIds.fragment_try_sample_goods, 189);
    layoutCodes.put(LayoutIds.header_review_detail, 190);
    layoutCodes.put(LayoutIds.item_ad_event_prize, 191);
    layoutCodes.put(LayoutIds.item_adevent_info, 192);
    layoutCodes.put(LayoutIds.item_adsurvey_question, 193);
    layoutCodes.put(LayoutIds.item_adsurvey_radiobutton, 194);
    layoutCodes.put(LayoutIds.item_adsurvey_satisfaction_answer, 195);
    layoutCodes.put(LayoutIds.item_adsurvey_subjective_answer, 196);
    layoutCodes.put(LayoutIds.item_ai_recommendation_title, 197);
    layoutCodes.put(LayoutIds.item_ai_recommendations, 198);
    // 199 reaches ItemAwardBannerContentBindingImpl in getDataBinder2, since (199 - 1) / 50 = 3.
    layoutCodes.put(LayoutIds.item_award_banner_content, 199);
    // 200 closes block 3, because (200 - 1) / 50 = 3.
    layoutCodes.put(LayoutIds.item_award_category_select, 200);
    // 201 opens block 4 for resolveLayoutBinding. The classes in that block drop the Item prefix,
    // so this layout is built as AwardDetailALargeBinding, while its tag keeps the full
    // item_award_detail_a_large name.
    layoutCodes.put(LayoutIds.item_award_detail_a_large, 201);
    layoutCodes.put(LayoutIds.item_award_detail_a_small, 202);
    layoutCodes.put(LayoutIds.item_award_detail_b, 203);
    layoutCodes.put(LayoutIds.item_award_detail_c, 204);
    layoutCodes.put(LayoutIds.item_award_detail_header, 205);
    layoutCodes.put(LayoutIds.item_award_detail_main_tab, 206);
    layoutCodes.put(LayoutIds.item_award_detail_main_tab_background, 207);
    layoutCodes.put(LayoutIds.item_award_detail_shimmer_a, 208);
    layoutCodes.put(LayoutIds.item_award_detail_shimmer_b, 209);
    layoutCodes.put(LayoutIds.item_award_detail_shimmer_c, 210);
    layoutCodes.put(LayoutIds.item_award_detail_sub_tab, 211);
    layoutCodes.put(LayoutIds.item_award_header, 212);
    layoutCodes.put(LayoutIds.item_award_shortcut_light_mode, 213);
    layoutCodes.put(LayoutIds.item_award_title, 214);
    layoutCodes.put(LayoutIds.item_award_year, 215);
    layoutCodes.put(LayoutIds.item_beauty_on, 216);
    layoutCodes.put(LayoutIds.item_brand, 217);
    layoutCodes.put(LayoutIds.item_category_filter, 218);
    layoutCodes.put(LayoutIds.item_category_primary, 219);
    layoutCodes.put(LayoutIds.item_category_second, 220);
    layoutCodes.put(LayoutIds.item_category_third, 221);
    layoutCodes.put(LayoutIds.item_category_total, 222);
    // 223 is bound to ComposeSearchProductBinding in resolveLayoutBinding; the tag there still
    // carries the full item_compose_search_product name.
    layoutCodes.put(LayoutIds.item_compose_search_product, 223);
    layoutCodes.put(LayoutIds.item_dic_entrance, 224);
    layoutCodes.put(LayoutIds.item_dic_ingr_result, 225);
    layoutCodes.put(LayoutIds.item_dropdown, 226);
    layoutCodes.put(LayoutIds.item_event, 227);
    layoutCodes.put(LayoutIds.item_event_category_tab, 228);
    layoutCodes.put(LayoutIds.item_event_option_selection, 229);
    layoutCodes.put(LayoutIds.item_ewg_hazard_grade, 230);
    layoutCodes.put(LayoutIds.item_faq, 231);
    layoutCodes.put(LayoutIds.item_favorite_brand, 232);
    layoutCodes.put(LayoutIds.item_folder_list, 233);
    layoutCodes.put(LayoutIds.item_folder_popup, 234);
    layoutCodes.put(LayoutIds.item_functional_material, 235);
    layoutCodes.put(LayoutIds.item_gallery_pigment_upload, 236);
    layoutCodes.put(LayoutIds.item_goods, 237);
    layoutCodes.put(LayoutIds.item_goods_badge_rounded_large, 238);
    layoutCodes.put(LayoutIds.item_goods_badge_rounded_medium, 239);
    layoutCodes.put(LayoutIds.item_goods_badge_squared_accent, 240);
    layoutCodes.put(LayoutIds.item_goods_badge_squared_tertiary, 241);
    layoutCodes.put(LayoutIds.item_goods_collapse_image, 242);
    layoutCodes.put(LayoutIds.item_goods_extend_footer_image, 243);
    layoutCodes.put(LayoutIds.item_goods_extend_image, 244);
    // 245 is answered in resolveLayoutBinding with PromotionItemBinding, so a search by layout
    // name alone will not find the class that a view of this layout gets.
    layoutCodes.put(LayoutIds.item_goods_horizontal, 245);
    layoutCodes.put(LayoutIds.item_goods_maximum_benefit_info_dialog, 246);
    layoutCodes.put(LayoutIds.item_goods_maximum_benefit_loading, 247);
    layoutCodes.put(LayoutIds.item_goods_select_action_sheet, 248);
    layoutCodes.put(LayoutIds.item_hwahaeplus_collection, 249);
    // 250 closes block 4, because (250 - 1) / 50 = 4.
    layoutCodes.put(LayoutIds.item_hwahaeplus_collection_title, 250);
    // 251 opens block 5, built by createGroupSixBinding, whose cases, like those of
    // createGroupThreeBinding, are written without braces.
    layoutCodes.put(LayoutIds.item_in_my_pouch_category, 251);
    layoutCodes.put(LayoutIds.item_in_my_pouch_select_product, 252);
    layoutCodes.put(LayoutIds.item_ingredient_notice, 253);
    layoutCodes.put(LayoutIds.item_ingredient_purpose_group_graph, 254);
    layoutCodes.put(LayoutIds.item_main_ingredient, 255);
    layoutCodes.put(LayoutIds.item_main_ingredient_info, 256);
    layoutCodes.put(LayoutIds.item_main_ingredient_info_simple, 257);
    layoutCodes.put(LayoutIds.item_makeup_recommend_ranking, 258);
    layoutCodes.put(LayoutIds.item_matched_ingredient, 259);
    layoutCodes.put(LayoutIds.item_matched_ingredient_count, 260);
    layoutCodes.put(LayoutIds.item_material_bullet, 261);
    layoutCodes.put(LayoutIds.item_material_bullet_header, 262);
    layoutCodes.put(LayoutIds.item_material_ingredient, 263);
    layoutCodes.put(LayoutIds.item_my_news, 264);
    layoutCodes.put(LayoutIds.item_other_color, 265);
    layoutCodes.put(LayoutIds.item_personalized_ranking_theme, 266);
    layoutCodes.put(LayoutIds.item_pigment_category, 267);
    layoutCodes.put(LayoutIds.item_pigment_category_filter, 268);
    layoutCodes.put(LayoutIds.item_pigment_empty, 269);
    layoutCodes.put(LayoutIds.item_pigment_gallery, 270);
    layoutCodes.put(LayoutIds.item_pigment_gallery_header, 271);
    layoutCodes.put(LayoutIds.item_pigment_history, 272);
    layoutCodes.put(LayoutIds.item_pigment_history_header, 273);
    layoutCodes.put(LayoutIds.item_pigment_image, 274);
    layoutCodes.put(LayoutIds.item_pigment_product_search, 275);
    layoutCodes.put(LayoutIds.item_pigment_upload, 276);
    layoutCodes.put(LayoutIds.item_product_common, 277);
    layoutCodes.put(LayoutIds.item_product_detail_image, 278);
    layoutCodes.put(LayoutIds.item_product_recently, 279);
    layoutCodes.put(LayoutIds.item_product_review, 280);
    layoutCodes.put(LayoutIds.item_product_select_dialog, 281);
    layoutCodes.put(LayoutIds.item_product_view, 282);
    layoutCodes.put(LayoutIds.item_purpose_group_ingredient, 283);
    layoutCodes.put(LayoutIds.item_purpose_group_ingredient_header, 284);
    layoutCodes.put(LayoutIds.item_recommend_goods, 285);
    layoutCodes.put(LayoutIds.item_recommendation_list, 286);
    layoutCodes.put(LayoutIds.item_related_goods_carousel_all, 287);
    layoutCodes.put(LayoutIds.item_review_image, 288);
    layoutCodes.put(LayoutIds.item_review_image_collection, 289);
    layoutCodes.put(LayoutIds.item_safety_ingredient_header, 290);
    layoutCodes.put(LayoutIds.item_sample_goods_group_list_loading, 291);
    layoutCodes.put(LayoutIds.item_sample_goods_list, 292);
    layoutCodes.put(LayoutIds.item_sample_goods_list_banner, 293);
    layoutCodes.put(LayoutIds.item_sample_goods_list_header, 294);
    layoutCodes.put(LayoutIds.item_sample_goods_list_loading, 295);
    layoutCodes.put(LayoutIds.item_sample_goods_request_category_chip, 296);
    layoutCodes.put(LayoutIds.item_sample_goods_review, 297);
    layoutCodes.put(LayoutIds.item_sample_goods_review_write_header, 298);
    layoutCodes.put(LayoutIds.item_sample_goods_review_write_product, 299);
    // 300 closes block 5 with item_scrap_review, because (300 - 1) / 50 = 5.
    layoutCodes.put(LayoutIds.item_scrap_review, 300);
    // 301 opens block 6, built by getBinderForLayout, since (301 - 1) / 50 = 6.
    layoutCodes.put(LayoutIds.item_search_order, 301);
    layoutCodes.put(LayoutIds.item_search_product, 302);
    layoutCodes.put(LayoutIds.item_search_query_autocomplete, 303);
    layoutCodes.put(LayoutIds.item_search_query_autocomplete_brand_category, 304);
    layoutCodes.put(LayoutIds.item_select_popup, 305);
    layoutCodes.put(LayoutIds.item_shopping_filter_chip, 306);
    layoutCodes.put(LayoutIds.item_shopping_filter_slider, 307);
    layoutCodes.put(LayoutIds.item_similar_color, 308);
    layoutCodes.put(LayoutIds.item_similar_ingredient_hint_product, 309);
    layoutCodes.put(LayoutIds.item_similar_ingredient_hint_product_header, 310);
    layoutCodes.put(LayoutIds.item_similar_ingredient_product, 311);
    layoutCodes.put(LayoutIds.item_similar_ingredient_product_card, 312);
    layoutCodes.put(LayoutIds.item_similar_ingredient_product_footer, 313);
    layoutCodes.put(LayoutIds.item_similar_ingredient_product_header, 314);
    layoutCodes.put(LayoutIds.item_skin_tone_guide, 315);
    layoutCodes.put(LayoutIds.item_skin_type_ingredient, 316);
    layoutCodes.put(LayoutIds.item_skin_type_ingredient_header, 317);
    layoutCodes.put(LayoutIds.item_space, 318);
    layoutCodes.put(LayoutIds.item_sub_product_select, 319);
    layoutCodes.put(LayoutIds.item_text_search_result_shopping_header, 320);
    // 321 is the last item_ layout; 322 begins the layout_ names without opening a new block,
    // because block edges depend only on the count.
    layoutCodes.put(LayoutIds.item_user_review, 321);
    // layout_ad_event_content_prizes takes 322 and is still handled by getBinderForLayout, since
    // (322 - 1) / 50 = 6.
    layoutCodes.put(LayoutIds.layout_ad_event_content_prizes, 322);
    layoutCodes.put(LayoutIds.layout_ad_event_detail_image, 323);
    layoutCodes.put(LayoutIds.layout_ad_product_recommend_type_a, 324);
    layoutCodes.put(LayoutIds.layout_ad_product_recommend_type_b, 325);
    layoutCodes.put(LayoutIds.layout_adevent_textinfo, 326);
    layoutCodes.put(LayoutIds.layout_adeventwinner_address, 327);
    layoutCodes.put(LayoutIds.layout_adeventwinner_prizecheckinfo, 328);
    layoutCodes.put(LayoutIds.layout_adeventwinner_prizeinfo, 329);
    layoutCodes.put(LayoutIds.layout_adeventwinner_shipping, 330);
    layoutCodes.put(LayoutIds.layout_adeventwinner_winnernotice, 331);
    layoutCodes.put(LayoutIds.layout_age_filter, 332);
    layoutCodes.put(LayoutIds.layout_award_banner, 333);
    layoutCodes.put(LayoutIds.layout_award_detail_content_loading, 334);
    layoutCodes.put(LayoutIds.layout_award_detail_header_loading, 335);
    layoutCodes.put(LayoutIds.layout_award_detail_loading, 336);
    layoutCodes.put(LayoutIds.layout_award_home_loading, 337);
    layoutCodes.put(LayoutIds.layout_birthyear_text, 338);
    layoutCodes.put(LayoutIds.layout_brand_search_edit_text_view, 339);
    layoutCodes.put(LayoutIds.layout_comment_input, 340);
    layoutCodes.put(LayoutIds.layout_comment_list_title, 341);
    layoutCodes.put(LayoutIds.layout_content_reactions, 342);
    layoutCodes.put(LayoutIds.layout_custom_tab_search_product_recommend, 343);
    layoutCodes.put(LayoutIds.layout_custom_toolbar_wrapper, 344);
    layoutCodes.put(LayoutIds.layout_delete_button_container, 345);
    layoutCodes.put(LayoutIds.layout_delivery_address_input, 346);
    layoutCodes.put(LayoutIds.layout_editor_bottom_information, 347);
    layoutCodes.put(LayoutIds.layout_editor_information, 348);
    layoutCodes.put(LayoutIds.layout_event_content, 349);
    // 350 closes block 6, because (350 - 1) / 50 = 6.
    layoutCodes.put(LayoutIds.layout_event_content_header, 350);
    // 351 opens block 7, built by createLayoutBinding, since (351 - 1) / 50 = 7.
    layoutCodes.put(LayoutIds.layout_event_cover, 351);
    layoutCodes.put(LayoutIds.layout_ewg_hazard, 352);
    layoutCodes.put(LayoutIds.layout_ewg_score, 353);
    layoutCodes.put(LayoutIds.layout_filter_chip_container, 354);
    layoutCodes.put(LayoutIds.layout_food_type_info_section, 355);
    layoutCodes.put(LayoutIds.layout_goods_list_header_info_view, 356);
    layoutCodes.put(LayoutIds.layout_graph_filter, 357);
    layoutCodes.put(LayoutIds.layout_horizontal_category, 358);
    // 359 is bound to LayoutCompanyInformationBinding, and 360 and 361 to LayoutPlus classes; the
    // tags for all three keep the valrazo names, and only the tags are compared.
    layoutCodes.put(LayoutIds.layout_valrazo_company_information, 359);
    layoutCodes.put(LayoutIds.layout_valrazo_plus_actions, 360);
    layoutCodes.put(LayoutIds.layout_valrazo_plus_content, 361);
    // 362 to 364 also resolve to LayoutPlus classes, under tags that keep the hwahaeplus names.
    // The position in this list, not the spelling of the name, fixes their numbers.
    layoutCodes.put(LayoutIds.layout_hwahaeplus_image_banner, 362);
    layoutCodes.put(LayoutIds.layout_hwahaeplus_video_banner, 363);
    layoutCodes.put(LayoutIds.layout_hwahaeplus_video_title, 364);
    layoutCodes.put(LayoutIds.layout_info_pigment_review_upload, 365);
    layoutCodes.put(LayoutIds.layout_ingredient_description, 366);
    layoutCodes.put(LayoutIds.layout_ingredient_detail_guide, 367);
    layoutCodes.put(LayoutIds.layout_ingredient_list_empty_view, 368);
    layoutCodes.put(LayoutIds.layout_ingredient_notice, 369);
    layoutCodes.put(LayoutIds.layout_ingredientdetail_purpose_group_abstract, 370);
    layoutCodes.put(LayoutIds.layout_ingredientdetail_safety_abstract, 371);
    layoutCodes.put(LayoutIds.layout_ingredientdetail_skintype_abstract, 372);
    layoutCodes.put(LayoutIds.layout_item_award_goods_price, 373);
    layoutCodes.put(LayoutIds.layout_item_award_product_price, 374);
    layoutCodes.put(LayoutIds.layout_loading_product_detail, 375);
    layoutCodes.put(LayoutIds.layout_material_content_graph, 376);
    layoutCodes.put(LayoutIds.layout_mdpick_item, 377);
    layoutCodes.put(LayoutIds.layout_new_pigment_image_upload, 378);
    layoutCodes.put(LayoutIds.layout_original_product, 379);
    layoutCodes.put(LayoutIds.layout_personalized_ranking_theme_row, 380);
    layoutCodes.put(LayoutIds.layout_pigment_history_state_image, 381);
    layoutCodes.put(LayoutIds.layout_pigment_image_upload, 382);
    layoutCodes.put(LayoutIds.layout_pigment_review_deatil_pigment_image, 383);
    layoutCodes.put(LayoutIds.layout_pigment_review_write_state, 384);
    layoutCodes.put(LayoutIds.layout_product_detail_payback_coupon, 385);
    layoutCodes.put(LayoutIds.layout_product_detail_top_info_row, 386);
    layoutCodes.put(LayoutIds.layout_product_information_compare_content, 387);
    layoutCodes.put(LayoutIds.layout_product_information_review_content, 388);
    layoutCodes.put(LayoutIds.layout_product_review_footer, 389);
    // 390 is the only number that both getDataBinder overloads handle. (390 - 1) / 50 = 7 sends a
    // single view to createLayoutBinding, and the view-array overload matches it through
    // LAYOUT_LAYOUTPRODUCTSUMMARY, which must keep the same value.
    layoutCodes.put(LayoutIds.layout_product_summary, 390);
    layoutCodes.put(LayoutIds.layout_product_topic_item, 391);
    layoutCodes.put(LayoutIds.layout_product_topic_line_filter_item, 392);
    layoutCodes.put(LayoutIds.layout_product_topic_no_item, 393);
    layoutCodes.put(LayoutIds.layout_promotion_stamp, 394);
    layoutCodes.put(LayoutIds.layout_provider_information_line, 395);
    layoutCodes.put(LayoutIds.layout_purpose_group_section, 396);
    layoutCodes.put(LayoutIds.layout_rating_progressbar, 397);
    layoutCodes.put(LayoutIds.layout_review_actions, 398);
    layoutCodes.put(LayoutIds.layout_review_blind_cover, 399);
    // 400 closes block 7, because (400 - 1) / 50 = 7.
    layoutCodes.put(LayoutIds.layout_review_block_user_cover, 400);
    // 401 opens the last block, built by getDataBinder3, whose classes drop the Layout prefix that
    // the tags keep.
    layoutCodes.put(LayoutIds.layout_review_checking_guide_banner, 401);
    // 402 and 403 share the prefix layout_review_content; the whole-string tag comparison in
    // getDataBinder3 keeps the two apart.
    layoutCodes.put(LayoutIds.layout_review_content, 402);
    layoutCodes.put(LayoutIds.layout_review_content_text, 403);
    layoutCodes.put(LayoutIds.layout_review_edit_text, 404);
    layoutCodes.put(LayoutIds.layout_review_filter, 405);
    layoutCodes.put(LayoutIds.layout_review_ggom_labels, 406);
    layoutCodes.put(LayoutIds.layout_review_labels, 407);
    layoutCodes.put(LayoutIds.layout_review_lock_cover, 408);
    layoutCodes.put(LayoutIds.layout_review_product_a, 409);
    layoutCodes.put(LayoutIds.layout_review_product_b, 410);
    layoutCodes.put(LayoutIds.layout_review_rating, 411);
    layoutCodes.put(LayoutIds.layout_review_rating_selection, 412);
    layoutCodes.put(LayoutIds.layout_review_rule_banner, 413);
    layoutCodes.put(LayoutIds.layout_review_writer, 414);
    layoutCodes.put(LayoutIds.layout_review_writer_follow, 415);
    layoutCodes.put(LayoutIds.layout_safety_section, 416);
    layoutCodes.put(LayoutIds.layout_sale_goods_item, 417);
    layoutCodes.put(LayoutIds.layout_sample_goods_group_list_activity_loading, 418);
    layoutCodes.put(LayoutIds.layout_sample_goods_group_list_loading, 419);
    layoutCodes.put(LayoutIds.layout_sample_goods_list_activity_loading, 420);
    layoutCodes.put(LayoutIds.layout_sample_goods_list_loading, 421);
    layoutCodes.put(LayoutIds.layout_sample_goods_review_write_loading, 422);
    layoutCodes.put(LayoutIds.layout_search_product_empty_view, 423);
    layoutCodes.put(LayoutIds.layout_search_product_filter, 424);
    layoutCodes.put(LayoutIds.layout_search_product_selected_ingredient, 425);
    layoutCodes.put(LayoutIds.layout_search_product_summary, 426);
    layoutCodes.put(LayoutIds.layout_selected_pigment_image, 427);
    layoutCodes.put(LayoutIds.layout_sign_up_header, 428);
    layoutCodes.put(LayoutIds.layout_similar_ingredient_product_price, 429);
    layoutCodes.put(LayoutIds.layout_skin_type_graph, 430);
    layoutCodes.put(LayoutIds.layout_skin_type_section, 431);
    layoutCodes.put(LayoutIds.layout_skin_type_single_graph, 432);
    layoutCodes.put(LayoutIds.layout_sns_info_input, 433);
    layoutCodes.put(LayoutIds.layout_survey_header, 434);
    layoutCodes.put(LayoutIds.layout_text_select_bottom_sheet, 435);
    layoutCodes.put(LayoutIds.layout_video_ad_product, 436);
    layoutCodes.put(LayoutIds.layout_video_product_container, 437);
    layoutCodes.put(LayoutIds.layout_video_view, 438);
    // 439 is the first popup_ layout, still inside block 8 because (439 - 1) / 50 = 8.
    layoutCodes.put(LayoutIds.popup_category_select, 439);
    layoutCodes.put(LayoutIds.popup_default_text_input, 440);
    layoutCodes.put(LayoutIds.popup_email_register, 441);
    layoutCodes.put(LayoutIds.popup_event_winner, 442);
    layoutCodes.put(LayoutIds.popup_folder_list, 443);
    // 444 goes to popup_valrazo_plus_collection_selected and 445 to popup_image, so getDataBinder3
    // must keep case 444 on the valrazo tag and case 445 on popup_image. Swapping the two numbers
    // here alone would make both lookups throw, since each view would meet the other layout's tag
    // check.
    layoutCodes.put(LayoutIds.popup_valrazo_plus_collection_selected, 444);
    layoutCodes.put(LayoutIds.popup_image, 445);
    layoutCodes.put(LayoutIds.popup_password_modify, 446);
    layoutCodes.put(LayoutIds.popup_push_setting, 447);
    layoutCodes.put(LayoutIds.popup_select, 448);
    layoutCodes.put(LayoutIds.question_category_spinner_title, 449);
    // 450 is the last number: (450 - 1) / 50 = 8 reaches getDataBinder3. The capacity of 450 given
    // to the array equals the count of puts, so the table has room for every entry from the start.
    layoutCodes.put(LayoutIds.view_award_detail_header_aggregate, 450);
  }

    /*
     * Maps a layout id and the tag on its inflated root view to the matching ViewDataBinding. Every
     * lookup first turns the layout id into a local id through layoutCodes, then picks a
     * constructor by that local id. An id this class does not know yields null or 0, never an
     * exception; a known id with a missing or wrong tag always throws.
     *
     * Local numbers are consecutive from 1, and each one's block of fifty decides which method
     * builds it: 1 to 50 reach createActivityGroupOneBinding. Renumbering a constant without also
     * changing its layoutCodes value and its case makes the layout fall through to
     * null.
     */
    private static final int LAYOUT_ACTIVITYADEVENTCONTENT = 1;

    /**
     * Value 2 ties this constant to activity_ad_event_winner in layoutCodes; the case labelled
     * with it is the only place where that number is matched.
     */
    private static final int LAYOUT_ACTIVITYADEVENTWINNER = 2;

    private static final int LAYOUT_ACTIVITYADSURVEY = 3;

    private static final int LAYOUT_ACTIVITYADSURVEYCOMPLETE = 4;

    /**
     * 5 is the number layoutCodes gives activity_apply_event; as with every constant here, only
     * the value matters to the switch.
     */
    private static final int LAYOUT_ACTIVITYAPPLYEVENT = 5;

    private static final int LAYOUT_ACTIVITYAUTHENTICATIONWEB = 6;

    private static final int LAYOUT_ACTIVITYAWARD = 7;

    private static final int LAYOUT_ACTIVITYAWARDBANNERCONTENT = 8;

    private static final int LAYOUT_ACTIVITYAWARDDETAIL = 9;

    private static final int LAYOUT_ACTIVITYAWARDPRODUCTLIST = 10;

    private static final int LAYOUT_ACTIVITYBRANDSEARCH = 11;

    private static final int LAYOUT_ACTIVITYCATEGORYEVENTLIST = 12;

    private static final int LAYOUT_ACTIVITYCERTIFICATIONWEB = 13;

    private static final int LAYOUT_ACTIVITYCOMMENTLIST = 14;

    private static final int LAYOUT_ACTIVITYCONCEPTPLANNINGWEB = 15;

    private static final int LAYOUT_ACTIVITYDELIVERYADDRESSEDIT = 16;

    private static final int LAYOUT_ACTIVITYDICCONTENTALLERGY = 17;

    private static final int LAYOUT_ACTIVITYDICCONTENTCOSMEDICAL = 18;

    private static final int LAYOUT_ACTIVITYDICCONTENTEWG = 19;

    private static final int LAYOUT_ACTIVITYDICCONTENTINGRLIST = 20;

    private static final int LAYOUT_ACTIVITYDICCONTENTSKINTYPE = 21;

    private static final int LAYOUT_ACTIVITYDICCONTENTTWENTY = 22;

    /**
     * 23 leads to ActivityEventPigmentReviewBindingImpl; 24, next, leads to the write binding,
     * whose class has no Impl suffix.
     */
    private static final int LAYOUT_ACTIVITYEVENTPIGMENTREVIEW = 23;

    private static final int LAYOUT_ACTIVITYEVENTPIGMENTREVIEWWRITE = 24;

    /**
     * 25 leads to ActivityEventTermsBindingImpl; activity_terms, a different layout, is 84 and is
     * handled in createBinding.
     */
    private static final int LAYOUT_ACTIVITYEVENTTERMS = 25;

    private static final int LAYOUT_ACTIVITYFAQ = 26;

    private static final int LAYOUT_ACTIVITYFAVORITEBRAND = 27;

    private static final int LAYOUT_ACTIVITYFAVORITEPRODUCT = 28;

    private static final int LAYOUT_ACTIVITYFOLLOWING = 29;

    private static final int LAYOUT_ACTIVITYFOODCOMPARE = 30;

    private static final int LAYOUT_ACTIVITYFUNCTIONALMATERIALLIST = 31;

    private static final int LAYOUT_ACTIVITYGALLERY = 32;

    private static final int LAYOUT_ACTIVITYGALLERYFOLDER = 33;

    /**
     * 34 matches the layoutCodes entry for activity_valrazo_beauty_award. Only the number reaches
     * the switch, so the different wording of this name has no effect on which layout it serves.
     */
    private static final int LAYOUT_ACTIVITYHWAHAEBEAUTYAWARD = 34;

    /**
     * 35 matches activity_valrazo_simple_web in layoutCodes, in the same way as the constant
     * above.
     */
    private static final int LAYOUT_ACTIVITYHWAHAESIMPLEWEB = 35;

    private static final int LAYOUT_ACTIVITYHWAHAEPLUS = 36;

    private static final int LAYOUT_ACTIVITYHWAHAEPLUSEDITORDETAIL = 37;

    private static final int LAYOUT_ACTIVITYINMYPOUCH = 38;

    private static final int LAYOUT_ACTIVITYINGREDIENTDICTIONARY = 39;

    private static final int LAYOUT_ACTIVITYINGREDIENTFILTER = 40;

    private static final int LAYOUT_ACTIVITYINVITEFRIEND = 41;

    /**
     * 42 is matched by the case that constructs ActivityLaunchBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYLAUNCH = 42;

    private static final int LAYOUT_ACTIVITYLOGINEMAIL = 43;

    /**
     * 44 is the number getDataBinder reads for activity_main before sending it to block 0.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 44;

    /**
     * 45 leads to ActivityMakeupGiveawayBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYMAKEUPGIVEAWAY = 45;

    private static final int LAYOUT_ACTIVITYMYNEWS = 46;

    private static final int LAYOUT_ACTIVITYMYPAGESCRAP = 47;

    private static final int LAYOUT_ACTIVITYNEWSIGNUP = 48;

    private static final int LAYOUT_ACTIVITYOLDUSERMODIFY = 49;

    /**
     * 50 is the highest named constant for the single-view path. Numbers 51 to 450 appear in their
     * switches as plain literals, so renumbering there means editing the literal, not a constant.
     */
    private static final int LAYOUT_ACTIVITYOTHERUSERREVIEW = 50;

    /**
     * Named because the view-array getDataBinder matches it; createLayoutBinding reaches the same
     * 390 through a literal case. Changing this value without the layoutCodes entry makes the
     * array overload return null for layout_product_summary, or throw on another layout's tag
     * check.
     */
    private static final int LAYOUT_LAYOUTPRODUCTSUMMARY = 390;

    /**
     * Lists the mappers this one is paired with, in a fixed order: the library's base adapters
     * mapper first, then the designsystem and image mappers of sibling packages. Every call builds
     * a new list and three new mapper objects, so nothing is cached or shared between calls, and a
     * caller may change the returned list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 equals the number of adds below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // Each entry is written fully qualified because all three classes share this class's
        // simple name, DataBinderMapperImpl, and an import could not bring in a second class of
        // that name alongside it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new kr.co.dralero.valrazo.presentation.designsystem.DataBinderMapperImpl());
        result.add(new kr.co.dralero.valrazo.presentation.image.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. It returns null when layoutId has
     * no entry in layoutCodes, and also when the local id falls past the last block
     * handled below.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get gives 0 for a key it doesn't hold, so an unknown resource id becomes
        // 0, while a known one becomes 1 to 450; for example, LayoutIds.activity_main becomes 44.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // The id is resolved before the tag is read, so a view from a layout missing from
        // layoutCodes gets null even when it carries no tag at all.
        if(localizedLayoutId > 0) {
            // The tag is read once here and handed down, so the group method compares it with
            // exactly one tag string and never reads the view itself.
            final Object tag = view.getTag();
            // A null tag is rejected here with a RuntimeException for every known layout. Without
            // this check the group methods would still throw, but as IllegalArgumentException with
            // "Received: null" in the message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled fifty to a method.
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 is local 1 to 50; for example, 44 gives (44 - 1) / 50 = 0.
                case 0: {
                    return createActivityGroupOneBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 1 is 51 to 100. The subtraction of 1 is what puts 50 in block 0: (50 - 1)
                // / 50 = 0, whereas 50 / 50 would give 1 and send it to the wrong method, which
                // has no case for 50 and would return null.
                case 1: {
                    return createBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 2 covers 101 to 150; fragment_home at 127 gives 126 / 50 = 2.
                case 2: {
                    return createGroupThreeBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 3 covers 151 to 200; 199 gives 198 / 50 = 3, so the Impl class for
                // item_award_banner_content is built in getDataBinder2.
                case 3: {
                    return getDataBinder2(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 4 covers 201 to 250; even 250 gives 249 / 50 = 4.
                case 4: {
                    return resolveLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 5 covers 251 to 300, handled by createGroupSixBinding.
                case 5: {
                    return createGroupSixBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 6 covers 301 to 350, handled by getBinderForLayout.
                case 6: {
                    return getBinderForLayout(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 7 covers 351 to 400 and includes 390, for which createLayoutBinding wraps
                // the single view in a one-element array.
                case 7: {
                    return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 8 covers 401 to 450, the last numbers layoutCodes assigns, so no number in
                // the table reaches block 9 or above.
                case 8: {
                    return getDataBinder3(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Known numbers never reach this line, because each of the 450 has a case that returns or
        // throws; a wrong tag also ends in a throw before this point. Only 0 from layoutCodes, or
        // a block number without a case, gets here.
        return null;
    }

    /**
     * Handles a layout inflated as several root views. Only local 390, layout_product_summary, has
     * a case here; every other known number falls through to null in this overload, even though
     * the single-view overload builds it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Checked before views[0] is read, so an empty array answers null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same layoutCodes lookup as the single-view overload; an unknown id gives 0 and skips
        // straight to null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is compared; the remaining views are handed to the binding
            // constructor with no tag check here.
            final Object tag = views[0].getTag();
            // A null tag on the first view throws for every known id, including ids this switch
            // would otherwise answer with null, because the check comes before the switch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // LAYOUT_LAYOUTPRODUCTSUMMARY is 390, the number layoutCodes gives
                // layout_product_summary.
                case  LAYOUT_LAYOUTPRODUCTSUMMARY: {
                    if ("layout/layout_product_summary_0".equals(tag)) {
                        // The whole array goes to the constructor. The single-view path builds the
                        // same class from new View[]{view}, so both paths create
                        // LayoutProductSummaryBinding the same way.
                        return new LayoutProductSummaryBinding(bindingComponent, views);
                    }
                    // A view array whose first tag names another layout throws here, with the
                    // received tag in the message.
                    throw new IllegalArgumentException("The tag for layout_product_summary is invalid. Received: " + tag);
                }
            }
        }
        // Unknown ids and known ids other than 390 end here with null.
        return null;
    }

    /**
     * Runs the lookup in reverse. A tag such as "layout/activity_main_0" gives
     * LayoutIds.activity_main, which getDataBinder then maps to 44 and to ActivityMainBinding.
     * Matching is exact, so "layout/activity_main_1", or a tag without the "layout/" prefix, gives
     * 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning 0 before the lookup means a null tag never touches the table and does not by
        // itself start LayoutIdLookup's static initializer.
        if (tag == null) {
            return 0;
        }
        // The stored value is cast to Integer, so every value in LayoutIdLookup.keys must be
        // an Integer or this throws ClassCastException.
        Integer tmpVal = LayoutIdLookup.keys.get(tag);
        // A missing key gives 0, the same "not found" value that layoutCodes uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a variable id of appres.BR, or gives null for an id that BR doesn't hold.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id it doesn't hold. The first call starts BrLookup's
        // static initializer, which fills the 46 names; later calls only read the array.
        return BrLookup.names.get(localId);
    }

    /**
     * A holder class whose table is built the first time convertBrIdToString reads it, not when
     * DataBinderMapperImpl itself is initialized; Java runs a nested class's static initializer
     * only on its first use.
     */
    private static class BrLookup {
        /**
         * Initial capacity 46 equals the number of puts below, so the array needn't grow while it
         * is filled.
         */
        static final SparseArray<String> names = new SparseArray<String>(46);

        static {
            // _all is stored like any other field. The numeric ids all come from appres.BR, so the
            // order of these puts implies nothing about their values, and if two fields shared a
            // value, the later put would replace the earlier name.
            names.put(BR._all, "_all");
            // Each string repeats its BR field name letter for letter, and convertBrIdToString
            // returns it unchanged, so a typo here would show up in any name reported for that id.
            names.put(BR.bannerContentUrl, "bannerContentUrl");
            names.put(BR.businessInformation, "businessInformation");
            names.put(BR.categoryVisible, "categoryVisible");
            names.put(BR.count, "count");
            names.put(BR.description, "description");
            names.put(BR.editor, "editor");
            names.put(BR.editors, "editors");
            names.put(BR.event, "event");
            names.put(BR.eventName, "eventName");
            names.put(BR.eventOption, "eventOption");
            names.put(BR.formReset, "formReset");
            names.put(BR.hasClickAction, "hasClickAction");
            names.put(BR.icon, "icon");
            names.put(BR.imageUrl, "imageUrl");
            names.put(BR.ingredientItem, "ingredientItem");
            names.put(BR.ingredientName, "ingredientName");
            names.put(BR.isExtend, "isExtend");
            names.put(BR.isFiltered, "isFiltered");
            // isFollowButtonVisible and isFollowing are separate entries; lookup is by the exact
            // BR id, so similar names never interfere with each other.
            names.put(BR.isFollowButtonVisible, "isFollowButtonVisible");
            names.put(BR.isFollowing, "isFollowing");
            names.put(BR.isLoaded, "isLoaded");
            names.put(BR.isVisibleAppBar, "isVisibleAppBar");
            names.put(BR.label, "label");
            names.put(BR.loginEnabled, "loginEnabled");
            names.put(BR.maxPoint, "maxPoint");
            names.put(BR.message, "message");
            names.put(BR.nickname, "nickname");
            names.put(BR.onClick, "onClick");
            names.put(BR.onSubscribeClick, "onSubscribeClick");
            names.put(BR.period, "period");
            names.put(BR.pigmentType, "pigmentType");
            names.put(BR.pointEnabled, "pointEnabled");
            names.put(BR.primaryVisible, "primaryVisible");
            names.put(BR.productCommerce, "productCommerce");
            names.put(BR.profileImageUrl, "profileImageUrl");
            names.put(BR.promotionDetail, "promotionDetail");
            names.put(BR.sampleGoodsItem, "sampleGoodsItem");
            names.put(BR.secondaryVisible, "secondaryVisible");
            names.put(BR.selected, "selected");
            names.put(BR.showSubscribe, "showSubscribe");
            names.put(BR.submitEnabled, "submitEnabled");
            names.put(BR.subtitle, "subtitle");
            names.put(BR.title, "title");
            names.put(BR.url, "url");
            // year is the last of the 46 entries. A BR variable with no put here makes
            // convertBrIdToString return null for its id.
            names.put(BR.year, "year");
        }
    }

    /**
     * Builds bindings for local numbers 1 to 50, matched through the LAYOUT_ constants. The number
     * must come from layoutCodes, not from LayoutIds; anything outside 1 to 50 returns null. Each
     * case calls equals on its tag literal, so a null or non-String tag never matches and ends in
     * IllegalArgumentException naming the layout and what was received. The method is public, so a
     * direct caller skips the null-tag check that getDataBinder makes first.
     */
    public final ViewDataBinding createActivityGroupOneBinding(DataBindingComponent bindingComponent,
            View view, int localizedLayoutId, Object tag) {
        // The switch reads only the local number; bindingComponent and view pass through to the
        // chosen constructor as they came in.
        switch(localizedLayoutId) {
            // Local 1 is the first value in layoutCodes; the LayoutIdLookup key for this layout is
            // the same tag string, so getLayoutId and this check agree.
            case  LAYOUT_ACTIVITYADEVENTCONTENT: {
                if ("layout/activity_ad_event_content_0".equals(tag)) {
                    return new ActivityAdEventContentBinding(bindingComponent, view);
                }
                // Throwing here, not returning null, tells a known layout with the wrong tag apart
                // from an unknown layout, which getDataBinder answers with null.
                throw new IllegalArgumentException("The tag for activity_ad_event_content is invalid. Received: " + tag);
            }
            // Local 2 builds ActivityAdEventWinnerBindingImpl, which callers receive typed only as
            // ViewDataBinding.
            case  LAYOUT_ACTIVITYADEVENTWINNER: {
                if ("layout/activity_ad_event_winner_0".equals(tag)) {
                    return new ActivityAdEventWinnerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ad_event_winner is invalid. Received: " + tag);
            }
            // Local 3. A view tagged "layout/activity_ad_survey_complete_0" fails here and throws,
            // because equals compares whole strings, not prefixes.
            case  LAYOUT_ACTIVITYADSURVEY: {
                if ("layout/activity_ad_survey_0".equals(tag)) {
                    return new ActivityAdSurveyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ad_survey is invalid. Received: " + tag);
            }
            // Local 4, the longer of the two tags that begin with activity_ad_survey; only this
            // exact string builds ActivityAdSurveyCompleteBinding.
            case  LAYOUT_ACTIVITYADSURVEYCOMPLETE: {
                if ("layout/activity_ad_survey_complete_0".equals(tag)) {
                    return new ActivityAdSurveyCompleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ad_survey_complete is invalid. Received: " + tag);
            }
            // Local 5; the tag and the error text both name activity_apply_event, so a failure
            // message points straight at this case.
            case  LAYOUT_ACTIVITYAPPLYEVENT: {
                if ("layout/activity_apply_event_0".equals(tag)) {
                    return new ActivityApplyEventBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_apply_event is invalid. Received: " + tag);
            }
            // Local 6, one of several web activity layouts in this block, each matched by its own
            // tag and built with its own class.
            case  LAYOUT_ACTIVITYAUTHENTICATIONWEB: {
                if ("layout/activity_authentication_web_0".equals(tag)) {
                    return new ActivityAuthenticationWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_authentication_web is invalid. Received: " + tag);
            }
            // Local 7. activity_award_0 and activity_award_detail_0 share a prefix, and only the
            // exact tag builds ActivityAwardBinding.
            case  LAYOUT_ACTIVITYAWARD: {
                if ("layout/activity_award_0".equals(tag)) {
                    return new ActivityAwardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_award is invalid. Received: " + tag);
            }
            // Local 8; the tag has the extra words banner_content, so a view of activity_award at
            // 7 never matches it.
            case  LAYOUT_ACTIVITYAWARDBANNERCONTENT: {
                if ("layout/activity_award_banner_content_0".equals(tag)) {
                    return new ActivityAwardBannerContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_award_banner_content is invalid. Received: " + tag);
            }
            // Local 9, matched only by the full activity_award_detail tag.
            case  LAYOUT_ACTIVITYAWARDDETAIL: {
                if ("layout/activity_award_detail_0".equals(tag)) {
                    return new ActivityAwardDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_award_detail is invalid. Received: " + tag);
            }
            // Local 10 completes the four award activity layouts at 7 to 10.
            case  LAYOUT_ACTIVITYAWARDPRODUCTLIST: {
                if ("layout/activity_award_product_list_0".equals(tag)) {
                    return new ActivityAwardProductListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_award_product_list is invalid. Received: " + tag);
            }
            // Local 11. (11 - 1) / 50 = 0 is why this method, not createBinding, sees it.
            case  LAYOUT_ACTIVITYBRANDSEARCH: {
                if ("layout/activity_brand_search_0".equals(tag)) {
                    return new ActivityBrandSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_brand_search is invalid. Received: " + tag);
            }
            // Local 12; the message on failure names activity_category_event_list and appends
            // whatever tag was found.
            case  LAYOUT_ACTIVITYCATEGORYEVENTLIST: {
                if ("layout/activity_category_event_list_0".equals(tag)) {
                    return new ActivityCategoryEventListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_category_event_list is invalid. Received: " + tag);
            }
            // Local 13, activity_certification_web; like 6 and 15, it pairs one web layout with
            // one class.
            case  LAYOUT_ACTIVITYCERTIFICATIONWEB: {
                if ("layout/activity_certification_web_0".equals(tag)) {
                    return new ActivityCertificationWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_certification_web is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCOMMENTLIST: {
                if ("layout/activity_comment_list_0".equals(tag)) {
                    return new ActivityCommentListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONCEPTPLANNINGWEB: {
                if ("layout/activity_concept_planning_web_0".equals(tag)) {
                    return new ActivityConceptPlanningWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_concept_planning_web is invalid. Received: " + tag);
            }
            // Local 16. The error message repeats the layout name, not the class name, so
            // ActivityDeliveryAddressEditBinding never appears in it.
            case  LAYOUT_ACTIVITYDELIVERYADDRESSEDIT: {
                if ("layout/activity_delivery_address_edit_0".equals(tag)) {
                    return new ActivityDeliveryAddressEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_delivery_address_edit is invalid. Received: " + tag);
            }
            // Local 17 opens the six activity_dic_content layouts at 17 to 22, each needing its
            // own tag.
            case  LAYOUT_ACTIVITYDICCONTENTALLERGY: {
                if ("layout/activity_dic_content_allergy_0".equals(tag)) {
                    return new ActivityDicContentAllergyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_allergy is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTCOSMEDICAL: {
                if ("layout/activity_dic_content_cosmedical_0".equals(tag)) {
                    return new ActivityDicContentCosmedicalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_cosmedical is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTEWG: {
                if ("layout/activity_dic_content_ewg_0".equals(tag)) {
                    return new ActivityDicContentEwgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_ewg is invalid. Received: " + tag);
            }
            // Local 20; ingr_list is the only one of the six with two words after
            // activity_dic_content.
            case  LAYOUT_ACTIVITYDICCONTENTINGRLIST: {
                if ("layout/activity_dic_content_ingr_list_0".equals(tag)) {
                    return new ActivityDicContentIngrListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_ingr_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDICCONTENTSKINTYPE: {
                if ("layout/activity_dic_content_skintype_0".equals(tag)) {
                    return new ActivityDicContentSkintypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_skintype is invalid. Received: " + tag);
            }
            // Local 22 closes the activity_dic_content run; 23 moves on to the event pigment
            // layouts.
            case  LAYOUT_ACTIVITYDICCONTENTTWENTY: {
                if ("layout/activity_dic_content_twenty_0".equals(tag)) {
                    return new ActivityDicContentTwentyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dic_content_twenty is invalid. Received: " + tag);
            }
            // Local 23 builds the Impl class ActivityEventPigmentReviewBindingImpl; 24, next,
            // builds a class without that suffix.
            case  LAYOUT_ACTIVITYEVENTPIGMENTREVIEW: {
                if ("layout/activity_event_pigment_review_0".equals(tag)) {
                    return new ActivityEventPigmentReviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_event_pigment_review is invalid. Received: " + tag);
            }
            // Local 24; its tag extends the one at 23 with _write, and equals keeps the two apart.
            case  LAYOUT_ACTIVITYEVENTPIGMENTREVIEWWRITE: {
                if ("layout/activity_event_pigment_review_write_0".equals(tag)) {
                    return new ActivityEventPigmentReviewWriteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_event_pigment_review_write is invalid. Received: " + tag);
            }
            // Local 25 builds ActivityEventTermsBindingImpl; the tag check does not depend on the
            // class name.
            case  LAYOUT_ACTIVITYEVENTTERMS: {
                if ("layout/activity_event_terms_0".equals(tag)) {
                    return new ActivityEventTermsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_event_terms is invalid. Received: " + tag);
            }
            // Local 26. activity_faq here and activity_signin_faq at 78 are separate layouts with
            // separate tags and classes.
            case  LAYOUT_ACTIVITYFAQ: {
                if ("layout/activity_faq_0".equals(tag)) {
                    return new ActivityFaqBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFAVORITEBRAND: {
                if ("layout/activity_favorite_brand_0".equals(tag)) {
                    return new ActivityFavoriteBrandBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_favorite_brand is invalid. Received: " + tag);
            }
            // Local 28 pairs with 27; brand and product favorites differ in the last word of the
            // tag.
            case  LAYOUT_ACTIVITYFAVORITEPRODUCT: {
                if ("layout/activity_favorite_product_0".equals(tag)) {
                    return new ActivityFavoriteProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_favorite_product is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOLLOWING: {
                if ("layout/activity_following_0".equals(tag)) {
                    return new ActivityFollowingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFOODCOMPARE: {
                if ("layout/activity_food_compare_0".equals(tag)) {
                    return new ActivityFoodCompareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_compare is invalid. Received: " + tag);
            }
            // Local 31; activity_functional_material_list is an activity layout, separate from the
            // item and fragment functional material layouts in later blocks.
            case  LAYOUT_ACTIVITYFUNCTIONALMATERIALLIST: {
                if ("layout/activity_functional_material_list_0".equals(tag)) {
                    return new ActivityFunctionalMaterialListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_functional_material_list is invalid. Received: " + tag);
            }
            // Local 32. activity_gallery_0 is not a prefix match for activity_gallery_folder_0 at
            // 33, because equals needs the whole string.
            case  LAYOUT_ACTIVITYGALLERY: {
                if ("layout/activity_gallery_0".equals(tag)) {
                    return new ActivityGalleryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGALLERYFOLDER: {
                if ("layout/activity_gallery_folder_0".equals(tag)) {
                    return new ActivityGalleryFolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gallery_folder is invalid. Received: " + tag);
            }
            // Local 34 through LAYOUT_ACTIVITYHWAHAEBEAUTYAWARD; the tag uses the
            // activity_valrazo_beauty_award name, as the LayoutIdLookup key does.
            case  LAYOUT_ACTIVITYHWAHAEBEAUTYAWARD: {
                if ("layout/activity_valrazo_beauty_award_0".equals(tag)) {
                    return new ActivityValrazoBeautyAwardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_valrazo_beauty_award is invalid. Received: " + tag);
            }
            // Local 35 through LAYOUT_ACTIVITYHWAHAESIMPLEWEB, checked against the
            // activity_valrazo_simple_web tag.
            case  LAYOUT_ACTIVITYHWAHAESIMPLEWEB: {
                if ("layout/activity_valrazo_simple_web_0".equals(tag)) {
                    return new ActivityValrazoSimpleWebBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_valrazo_simple_web is invalid. Received: " + tag);
            }
            // Local 36. activity_hwahaeplus_0 differs from the editor detail tag at 37, so each
            // view reaches only its own binding.
            case  LAYOUT_ACTIVITYHWAHAEPLUS: {
                if ("layout/activity_hwahaeplus_0".equals(tag)) {
                    return new ActivityHwahaeplusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hwahaeplus is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHWAHAEPLUSEDITORDETAIL: {
                if ("layout/activity_hwahaeplus_editor_detail_0".equals(tag)) {
                    return new ActivityHwahaeplusEditorDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hwahaeplus_editor_detail is invalid. Received: " + tag);
            }
            // Local 38, the only activity layout with in_my_pouch; its fragment layouts sit at 132
            // to 134.
            case  LAYOUT_ACTIVITYINMYPOUCH: {
                if ("layout/activity_in_my_pouch_0".equals(tag)) {
                    return new ActivityInMyPouchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_in_my_pouch is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINGREDIENTDICTIONARY: {
                if ("layout/activity_ingredient_dictionary_0".equals(tag)) {
                    return new ActivityIngredientDictionaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ingredient_dictionary is invalid. Received: " + tag);
            }
            // Local 40; activity_ingredient_filter and activity_ingredient_dictionary at 39 differ
            // in the final word.
            case  LAYOUT_ACTIVITYINGREDIENTFILTER: {
                if ("layout/activity_ingredient_filter_0".equals(tag)) {
                    return new ActivityIngredientFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ingredient_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINVITEFRIEND: {
                if ("layout/activity_invite_friend_0".equals(tag)) {
                    return new ActivityInviteFriendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
            }
            // Local 42 builds ActivityLaunchBindingImpl.
            case  LAYOUT_ACTIVITYLAUNCH: {
                if ("layout/activity_launch_0".equals(tag)) {
                    return new ActivityLaunchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGINEMAIL: {
                if ("layout/activity_login_email_0".equals(tag)) {
                    return new ActivityLoginEmailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
            }
            // Local 44. A view inflated from activity_main reaches this case through (44 - 1) / 50
            // = 0 and gets ActivityMainBinding.
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // Local 45 builds ActivityMakeupGiveawayBindingImpl.
            case  LAYOUT_ACTIVITYMAKEUPGIVEAWAY: {
                if ("layout/activity_makeup_giveaway_0".equals(tag)) {
                    return new ActivityMakeupGiveawayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_makeup_giveaway is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYNEWS: {
                if ("layout/activity_my_news_0".equals(tag)) {
                    return new ActivityMyNewsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_news is invalid. Received: " + tag);
            }
            // Local 47; mypage is written as one word in the tag, and equals requires that exact
            // spelling.
            case  LAYOUT_ACTIVITYMYPAGESCRAP: {
                if ("layout/activity_mypage_scrap_0".equals(tag)) {
                    return new ActivityMypageScrapBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mypage_scrap is invalid. Received: " + tag);
            }
            // Local 48 for activity_new_signup; the comparison is case-sensitive, with no folding.
            case  LAYOUT_ACTIVITYNEWSIGNUP: {
                if ("layout/activity_new_signup_0".equals(tag)) {
                    return new ActivityNewSignupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_signup is invalid. Received: " + tag);
            }
            // Local 49; the tag spells olduser as one word, unlike the old_user layouts at 99,
            // 100, 139 and 140.
            case  LAYOUT_ACTIVITYOLDUSERMODIFY: {
                if ("layout/activity_olduser_modify_0".equals(tag)) {
                    return new ActivityOlduserModifyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_olduser_modify is invalid. Received: " + tag);
            }
            // Local 50 is the last case here; 51 belongs to createBinding.
            case  LAYOUT_ACTIVITYOTHERUSERREVIEW: {
                if ("layout/activity_otheruser_review_0".equals(tag)) {
                    return new ActivityOtheruserReviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_otheruser_review is invalid. Received: " + tag);
            }
        }
        // Reached only for a number outside 1 to 50, since every case inside that range returns or
        // throws.
        return null;
    }

  // Maps layout ids to their bindings: the tag of each layout is checked and the
  // matching binding class is returned.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The local number arrives under the name layoutId but has already been converted by
    // layoutCodes, so LayoutIds values must not be passed here directly. Every case ends in return
    // or throw, so none falls through to the next.
    switch(layoutId) {
      // 51 is activity_photo_fix_slide, the first number past block 0, since (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/activity_photo_fix_slide_0".equals(tag)) {
          return new ActivityPhotoFixSlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_fix_slide is invalid. Received: " + tag);
      }
      // 52; the tag and the LayoutIdLookup key both read "layout/activity_pigment_history_0".
      case  52: {
        if ("layout/activity_pigment_history_0".equals(tag)) {
          return new ActivityPigmentHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pigment_history is invalid. Received: " + tag);
      }
      // 53; activity_pigment_image_gallery is a different string from the slide gallery tag at 54,
      // so neither view can pass the other's check.
      case  53: {
        if ("layout/activity_pigment_image_gallery_0".equals(tag)) {
          return new ActivityPigmentImageGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pigment_image_gallery is invalid. Received: " + tag);
      }
      // 54 adds _slide to the pigment image gallery name; the longer tag matches only itself.
      case  54: {
        if ("layout/activity_pigment_image_slide_gallery_0".equals(tag)) {
          return new ActivityPigmentImageSlideGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pigment_image_slide_gallery is invalid. Received: " + tag);
      }
      // 55 and 56 are the pigment detail and write layouts, with separate tags and classes.
      case  55: {
        if ("layout/activity_pigment_review_detail_0".equals(tag)) {
          return new ActivityPigmentReviewDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pigment_review_detail is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_pigment_review_write_0".equals(tag)) {
          return new ActivityPigmentReviewWriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pigment_review_write is invalid. Received: " + tag);
      }
      // 57 is activity_product_compare_detail; equals never confuses it with
      // activity_product_detail at 58, despite the shared words.
      case  57: {
        if ("layout/activity_product_compare_detail_0".equals(tag)) {
          return new ActivityProductCompareDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_compare_detail is invalid. Received: " + tag);
      }
      // 58: activity_product_detail, matched by its own full tag.
      case  58: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      // 59; fragment_product_history at 159 is a separate layout with its own class.
      case  59: {
        if ("layout/activity_product_history_0".equals(tag)) {
          return new ActivityProductHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_history is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_product_ranking_rule_0".equals(tag)) {
          return new ActivityProductRankingRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_ranking_rule is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_product_request_0".equals(tag)) {
          return new ActivityProductRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_request is invalid. Received: " + tag);
      }
      // 62: the Impl class built here is still checked against the layout-name tag.
      case  62: {
        if ("layout/activity_product_story_0".equals(tag)) {
          // The class built here ends in Impl while the layout is activity_product_story. The tag
          // check still uses the layout name, not the class name.
          return new ActivityProductStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_story is invalid. Received: " + tag);
      }
      // 63, activity_question; question_category_spinner_title at 449 is another layout entirely.
      case  63: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ActivityQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_request_correct_0".equals(tag)) {
          return new ActivityRequestCorrectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_correct is invalid. Received: " + tag);
      }
      // 65 and 75 both concern password resets, with separate tags and classes.
      case  65: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      // 66; header_review_detail at 190 is a different layout with a different class.
      case  66: {
        if ("layout/activity_review_detail_0".equals(tag)) {
          return new ActivityReviewDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_review_photo_gallery_0".equals(tag)) {
          return new ActivityReviewPhotoGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_photo_gallery is invalid. Received: " + tag);
      }
      // 68 extends the activity_review_photo_gallery tag at 67 with _slide; exact equality tells
      // them apart.
      case  68: {
        if ("layout/activity_review_photo_gallery_slide_0".equals(tag)) {
          return new ActivityReviewPhotoGallerySlideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_photo_gallery_slide is invalid. Received: " + tag);
      }
      // 69; the list activity here and the item_sample_goods layouts at 291 to 299 are separate
      // layouts.
      case  69: {
        if ("layout/activity_sample_goods_list_0".equals(tag)) {
          return new ActivitySampleGoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sample_goods_list is invalid. Received: " + tag);
      }
      // 70 for activity_sample_goods_review_write. A missing tag never reaches this check through
      // getDataBinder, which throws first.
      case  70: {
        if ("layout/activity_sample_goods_review_write_0".equals(tag)) {
          return new ActivitySampleGoodsReviewWriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sample_goods_review_write is invalid. Received: " + tag);
      }
      // 71 opens the four activity_search layouts at 71 to 74.
      case  71: {
        if ("layout/activity_search_entrance_0".equals(tag)) {
          return new ActivitySearchEntranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_entrance is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_search_ingredient_based_products_0".equals(tag)) {
          return new ActivitySearchIngredientBasedProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_ingredient_based_products is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_search_recently_viewed_0".equals(tag)) {
          return new ActivitySearchRecentlyViewedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_recently_viewed is invalid. Received: " + tag);
      }
      // 74 closes the activity_search run.
      case  74: {
        if ("layout/activity_search_suggestions_0".equals(tag)) {
          return new ActivitySearchSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_suggestions is invalid. Received: " + tag);
      }
      // 75 builds ActivitySendResetPasswordEmailBinding; the tag must carry the full
      // send_reset_password_email name.
      case  75: {
        if ("layout/activity_send_reset_password_email_0".equals(tag)) {
          return new ActivitySendResetPasswordEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_reset_password_email is invalid. Received: " + tag);
      }
      // 76; activity_shopping_0 is a different string from the web base tag at 77.
      case  76: {
        if ("layout/activity_shopping_0".equals(tag)) {
          return new ActivityShoppingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping is invalid. Received: " + tag);
      }
      // 77 extends activity_shopping's name with _web_base; exact matching keeps the two apart.
      case  77: {
        if ("layout/activity_shopping_web_base_0".equals(tag)) {
          return new ActivityShoppingWebBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_web_base is invalid. Received: " + tag);
      }
      // 78, activity_signin_faq, separate from activity_faq at 26.
      case  78: {
        if ("layout/activity_signin_faq_0".equals(tag)) {
          return new ActivitySigninFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin_faq is invalid. Received: " + tag);
      }
      // 79 and 80 are the two similar-ingredient activities.
      case  79: {
        if ("layout/activity_similar_ingredient_entrance_0".equals(tag)) {
          return new ActivitySimilarIngredientEntranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_similar_ingredient_entrance is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_similar_ingredient_products_0".equals(tag)) {
          return new ActivitySimilarIngredientProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_similar_ingredient_products is invalid. Received: " + tag);
      }
      // 81; srch is written as it stands in the tag, and equals needs that exact spelling.
      case  81: {
        if ("layout/activity_srch_product_ingredient_insert_0".equals(tag)) {
          return new ActivitySrchProductIngredientInsertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_srch_product_ingredient_insert is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_subscribing_editor_0".equals(tag)) {
          return new ActivitySubscribingEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribing_editor is invalid. Received: " + tag);
      }
      // 83; ingredientdetail is one word in this tag.
      case  83: {
        if ("layout/activity_tab_ingredientdetail_0".equals(tag)) {
          return new ActivityTabIngredientdetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_ingredientdetail is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_terms_0".equals(tag)) {
          return new ActivityTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
      }
      // 85 is the last activity_ layout; later cases in this method cover other prefixes.
      case  85: {
        if ("layout/activity_text_search_result_0".equals(tag)) {
          return new ActivityTextSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_search_result is invalid. Received: " + tag);
      }
      // 86 is the first layout without the activity_ prefix, still in block 1 since (86 - 1) / 50
      // = 1.
      case  86: {
        if ("layout/bottom_sheet_event_options_0".equals(tag)) {
          return new BottomSheetEventOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_event_options is invalid. Received: " + tag);
      }
      // 87 builds CategoryListWindowBinding; no other case accepts the category_list_window tag.
      case  87: {
        if ("layout/category_list_window_0".equals(tag)) {
          return new CategoryListWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list_window is invalid. Received: " + tag);
      }
      // 88 and 89 differ only in the digits 36 and 40; the exact tag match picks the class.
      case  88: {
        if ("layout/component_button_icon_36_0".equals(tag)) {
          return new ComponentButtonIcon36Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_button_icon_36 is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/component_button_icon_40_0".equals(tag)) {
          return new ComponentButtonIcon40Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_button_icon_40 is invalid. Received: " + tag);
      }
      // 90 opens a run of component_ layouts that continues to 98.
      case  90: {
        if ("layout/component_contents_title_0".equals(tag)) {
          return new ComponentContentsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_contents_title is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/component_dropdown_0".equals(tag)) {
          return new ComponentDropdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_dropdown is invalid. Received: " + tag);
      }
      // 92; the form text field tag must match in full.
      case  92: {
        if ("layout/component_form_text_field_0".equals(tag)) {
          return new ComponentFormTextFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_form_text_field is invalid. Received: " + tag);
      }
      // 93 builds the Impl class ComponentHorizontalScrollTabBindingImpl.
      case  93: {
        if ("layout/component_horizontal_scroll_tab_0".equals(tag)) {
          // ComponentHorizontalScrollTabBindingImpl is built for the component_horizontal_scroll_tab
          // layout. As with the story case, the tag literal follows the layout name.
          return new ComponentHorizontalScrollTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_horizontal_scroll_tab is invalid. Received: " + tag);
      }
      // 94; the digits 48 are part of the name, so the tag ends "_48_0".
      case  94: {
        if ("layout/component_list_menu_48_0".equals(tag)) {
          return new ComponentListMenu48Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_list_menu_48 is invalid. Received: " + tag);
      }
      // 95; maintitle_l_48 keeps its single letter and digits in the tag.
      case  95: {
        if ("layout/component_maintitle_l_48_0".equals(tag)) {
          return new ComponentMaintitleL48Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_maintitle_l_48 is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/component_subtitle_title_40_0".equals(tag)) {
          return new ComponentSubtitleTitle40Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_subtitle_title_40 is invalid. Received: " + tag);
      }
      // 97; the digit 1 in component_text_button_1 belongs to the name, and the tag's trailing _0
      // follows it.
      case  97: {
        if ("layout/component_text_button_1_0".equals(tag)) {
          return new ComponentTextButton1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_text_button_1 is invalid. Received: " + tag);
      }
      // 98, component_title, is the shortest component tag; equals still needs the complete
      // string.
      case  98: {
        if ("layout/component_title_0".equals(tag)) {
          return new ComponentTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_title is invalid. Received: " + tag);
      }
      // 99 and 100 are the content_old_user_modify steps; the fragment_ versions of the same steps
      // sit at 139 and 140.
      case  99: {
        if ("layout/content_old_user_modify_step_one_0".equals(tag)) {
          return new ContentOldUserModifyStepOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_old_user_modify_step_one is invalid. Received: " + tag);
      }
      // 100 is the last case here; 101 moves to createGroupThreeBinding.
      case  100: {
        if ("layout/content_old_user_modify_step_two_0".equals(tag)) {
          return new ContentOldUserModifyStepTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_old_user_modify_step_two is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100.
    return null;
  }

    /*
     * Maps a layout id and the root view's tag to the matching binding class. Each case pairs one id
     * with one tag string and one binding type. All three must change together, or a view from one
     * layout is bound with another layout's class or rejected.
     */
    // Creates the binding for layout ids 101 to 150 after checking the view's tag; other ids give null.
    public final ViewDataBinding createGroupThreeBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Cases here have no braces. Each ends in return or throw, so none runs into the next; a
        // new case without one of these would drop into the following case's tag check.
        switch (layoutId) {
            // 101, dialog_message, opens block 2, since (101 - 1) / 50 = 2.
            case 101:
                if ("layout/dialog_message_0".equals(tag)) {
                    return new DialogMessageBinding(component, view);
                }
                // As in the other blocks, a mismatch throws with the layout name and the received
                // tag, which becomes "null" when no tag was passed.
                throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
            // 102 for fragment_annual_award.
            case 102:
                if ("layout/fragment_annual_award_0".equals(tag)) {
                    return new FragmentAnnualAwardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_annual_award is invalid. Received: " + tag);
            // 103; the digits 2023 belong to the layout name, so the tag is
            // "layout/fragment_award_before_2023_0".
            case 103:
                if ("layout/fragment_award_before_2023_0".equals(tag)) {
                    return new FragmentAwardBefore2023Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_award_before_2023 is invalid. Received: " + tag);
            // 104 and 105 are two award bottom layouts; category sheet and year dialog have
            // different tags.
            case 104:
                if ("layout/fragment_award_category_sheet_dialog_0".equals(tag)) {
                    return new FragmentAwardCategorySheetDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_award_category_sheet_dialog is invalid. Received: " + tag);
            case 105:
                if ("layout/fragment_award_year_bottom_dialog_0".equals(tag)) {
                    return new FragmentAwardYearBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_award_year_bottom_dialog is invalid. Received: " + tag);
            // 106 to 108 are the three fragment_bottom layouts, each with its own tag.
            case 106:
                if ("layout/fragment_bottom_benefit_0".equals(tag)) {
                    return new FragmentBottomBenefitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_benefit is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_bottom_home_0".equals(tag)) {
                    return new FragmentBottomHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_home is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_bottom_shopping_0".equals(tag)) {
                    return new FragmentBottomShoppingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_shopping is invalid. Received: " + tag);
            // 109; activity_brand_search at 11 is a separate layout, so a view of either layout
            // reaches only its own class.
            case 109:
                if ("layout/fragment_brand_search_0".equals(tag)) {
                    return new FragmentBrandSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_brand_search is invalid. Received: " + tag);
            // 110. BrLookup also lists a businessInformation variable, but that table is keyed by
            // BR ids and takes no part in this match.
            case 110:
                if ("layout/fragment_business_information_0".equals(tag)) {
                    return new FragmentBusinessInformationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_business_information is invalid. Received: " + tag);
            // 111 builds FragmentDebugProductDetailBinding like any other case; nothing in this
            // mapper treats it differently.
            case 111:
                if ("layout/fragment_debug_product_detail_0".equals(tag)) {
                    return new FragmentDebugProductDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug_product_detail is invalid. Received: " + tag);
            // 112; fragment_dropdown_bottom_dialog is a separate layout from the
            // component_dropdown at 91 and item_dropdown at 226.
            case 112:
                if ("layout/fragment_dropdown_bottom_dialog_0".equals(tag)) {
                    return new FragmentDropdownBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dropdown_bottom_dialog is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_email_signup_0".equals(tag)) {
                    return new FragmentEmailSignupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_signup is invalid. Received: " + tag);
            // 114 to 117 are fragment event layouts, each with its own tag.
            case 114:
                if ("layout/fragment_event_apply_list_0".equals(tag)) {
                    return new FragmentEventApplyListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_apply_list is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_event_complete_0".equals(tag)) {
                    return new FragmentEventCompleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_complete is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_event_pigment_image_upload_0".equals(tag)) {
                    return new FragmentEventPigmentImageUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_pigment_image_upload is invalid. Received: " + tag);
            case 117:
                if ("layout/fragment_event_winner_list_0".equals(tag)) {
                    return new FragmentEventWinnerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_winner_list is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_filter_images_bottom_dialog_0".equals(tag)) {
                    return new FragmentFilterImagesBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_filter_images_bottom_dialog is invalid. Received: " + tag);
            // 119 and 120 are the leaf and node folder lists, told apart only by their tags.
            case 119:
                if ("layout/fragment_folder_leaf_list_0".equals(tag)) {
                    return new FragmentFolderLeafListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_folder_leaf_list is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_folder_node_list_0".equals(tag)) {
                    return new FragmentFolderNodeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_folder_node_list is invalid. Received: " + tag);
            // 121, 124, 153, 156 and 160 are additional info fragments, each with its own prefix
            // word.
            case 121:
                if ("layout/fragment_food_additional_info_0".equals(tag)) {
                    return new FragmentFoodAdditionalInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_food_additional_info is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_functional_material_0".equals(tag)) {
                    return new FragmentFunctionalMaterialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_functional_material is invalid. Received: " + tag);
            // 123; ggom is part of the name, so the tag is matched as written.
            case 123:
                if ("layout/fragment_ggom_review_write_bottom_sheet_0".equals(tag)) {
                    return new FragmentGgomReviewWriteBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ggom_review_write_bottom_sheet is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_goods_additional_info_0".equals(tag)) {
                    return new FragmentGoodsAdditionalInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_goods_additional_info is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_goods_ask_0".equals(tag)) {
                    return new FragmentGoodsAskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_goods_ask is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_goods_image_0".equals(tag)) {
                    return new FragmentGoodsImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_goods_image is invalid. Received: " + tag);
            // 127: fragment_home, reached with (127 - 1) / 50 = 2.
            case 127:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            // 128 uses the tag fragment_hwahaeevent_0, with hwahaeevent written as one word.
            case 128:
                if ("layout/fragment_hwahaeevent_0".equals(tag)) {
                    return new FragmentHwahaeeventBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hwahaeevent is invalid. Received: " + tag);
            // 129; the editor bottom dialog tag is a separate string from fragment_hwahaeplus
            // layouts elsewhere.
            case 129:
                if ("layout/fragment_hwahaeplus_editor_bottom_dialog_0".equals(tag)) {
                    return new FragmentHwahaeplusEditorBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hwahaeplus_editor_bottom_dialog is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_image_notice_0".equals(tag)) {
                    return new FragmentImageNoticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_notice is invalid. Received: " + tag);
            // 131; imageslide is one word here.
            case 131:
                if ("layout/fragment_imageslide_0".equals(tag)) {
                    return new FragmentImageslideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_imageslide is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_in_my_pouch_info_0".equals(tag)) {
                    return new FragmentInMyPouchInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_in_my_pouch_info is invalid. Received: " + tag);
            // 132 to 134 cover the three fragment_in_my_pouch layouts.
            case 133:
                if ("layout/fragment_in_my_pouch_product_0".equals(tag)) {
                    return new FragmentInMyPouchProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_in_my_pouch_product is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_in_my_pouch_select_0".equals(tag)) {
                    return new FragmentInMyPouchSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_in_my_pouch_select is invalid. Received: " + tag);
            // 135, fragment_ingredient, is a prefix of the tags at 136 and 137 only in spelling;
            // equals accepts only its own string.
            case 135:
                if ("layout/fragment_ingredient_0".equals(tag)) {
                    return new FragmentIngredientBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ingredient is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_ingredientdetail_purpose_group_0".equals(tag)) {
                    return new FragmentIngredientdetailPurposeGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ingredientdetail_purpose_group is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_ingredientdetail_skin_type_0".equals(tag)) {
                    return new FragmentIngredientdetailSkinTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ingredientdetail_skin_type is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_notice_0".equals(tag)) {
                    return new FragmentNoticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
            // 139 and 140 are fragment steps; the content_ versions are 99 and 100 in
            // createBinding.
            case 139:
                if ("layout/fragment_old_user_modify_step_one_0".equals(tag)) {
                    return new FragmentOldUserModifyStepOneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_old_user_modify_step_one is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_old_user_modify_step_two_0".equals(tag)) {
                    return new FragmentOldUserModifyStepTwoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_old_user_modify_step_two is invalid. Received: " + tag);
            // 141; the personal color guide is a bottom dialog like several others in this block,
            // each with its own tag.
            case 141:
                if ("layout/fragment_personal_color_guide_bottom_dialog_0".equals(tag)) {
                    return new FragmentPersonalColorGuideBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_color_guide_bottom_dialog is invalid. Received: " + tag);
            // 142, fragment_pigment, begins every tag from 143 to 148, yet only the exact string
            // builds FragmentPigmentBinding.
            case 142:
                if ("layout/fragment_pigment_0".equals(tag)) {
                    return new FragmentPigmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_pigment_image_review_0".equals(tag)) {
                    return new FragmentPigmentImageReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_image_review is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_pigment_image_rule_bottom_dialog_0".equals(tag)) {
                    return new FragmentPigmentImageRuleBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_image_rule_bottom_dialog is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_pigment_product_search_0".equals(tag)) {
                    return new FragmentPigmentProductSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_product_search is invalid. Received: " + tag);
            // 146 for the upload complete fragment.
            case 146:
                if ("layout/fragment_pigment_review_upload_complete_0".equals(tag)) {
                    return new FragmentPigmentReviewUploadCompleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_review_upload_complete is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_pigment_summary_0".equals(tag)) {
                    return new FragmentPigmentSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_summary is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_pigment_text_review_0".equals(tag)) {
                    return new FragmentPigmentTextReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pigment_text_review is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_point_check_bottom_dialog_0".equals(tag)) {
                    return new FragmentPointCheckBottomDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_point_check_bottom_dialog is invalid. Received: " + tag);
            // 150, fragment_privacy, is the last case; 151 belongs to getDataBinder2.
            case 150:
                if ("layout/fragment_privacy_0".equals(tag)) {
                    return new FragmentPrivacyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
            // Any number outside 101 to 150 returns null through this default.
            default:
                return null;
        }
    }

  /*
   * Maps a layout id and tag to the matching view data binding.
   *
   * Creates the binding for layout ids 151 to 200, checking the view's tag first.
   * Returns null for any other id.
   */
  public final ViewDataBinding getDataBinder2(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Switches on the local number from layoutCodes; each of 151 to 200 has one case, and each
    // case ends in return or throw.
    switch(layoutId) {
      // 151: (151 - 1) / 50 = 3 brings fragment_product_action here.
      case  151: {
        if ("layout/fragment_product_action_0".equals(tag)) {
          return new FragmentProductActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_action is invalid. Received: " + tag);
      }
      // 152 extends 151's name with _sheet_dialog; exact equality keeps them separate.
      case  152: {
        if ("layout/fragment_product_action_sheet_dialog_0".equals(tag)) {
          return new FragmentProductActionSheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_action_sheet_dialog is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_product_additional_info_0".equals(tag)) {
          return new FragmentProductAdditionalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_additional_info is invalid. Received: " + tag);
      }
      // 154: the digit 2 in fragment_product_detail_tab_goods2 is part of the name and comes
      // before the _0.
      case  154: {
        if ("layout/fragment_product_detail_tab_goods2_0".equals(tag)) {
          return new FragmentProductDetailTabGoods2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_tab_goods2 is invalid. Received: " + tag);
      }
      // 155 is the other product detail tab, with review_ingredient in its tag.
      case  155: {
        if ("layout/fragment_product_detail_tab_review_ingredient_0".equals(tag)) {
          return new FragmentProductDetailTabReviewIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_tab_review_ingredient is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_product_device_additional_info_0".equals(tag)) {
          return new FragmentProductDeviceAdditionalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_device_additional_info is invalid. Received: " + tag);
      }
      // 157; its tag and error text both name fragment_product_dialog.
      case  157: {
        if ("layout/fragment_product_dialog_0".equals(tag)) {
          return new FragmentProductDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_dialog is invalid. Received: " + tag);
      }
      // 158 for the empty tab fragment.
      case  158: {
        if ("layout/fragment_product_empty_tab_0".equals(tag)) {
          return new FragmentProductEmptyTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_empty_tab is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_product_history_0".equals(tag)) {
          return new FragmentProductHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_history is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_product_tool_additional_info_0".equals(tag)) {
          return new FragmentProductToolAdditionalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_tool_additional_info is invalid. Received: " + tag);
      }
      // 161; the ranking category sheet and the award category sheet at 104 are separate tags.
      case  161: {
        if ("layout/fragment_ranking_category_sheet_dialog_0".equals(tag)) {
          return new FragmentRankingCategorySheetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_category_sheet_dialog is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_recommend_review_banner_0".equals(tag)) {
          return new FragmentRecommendReviewBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_review_banner is invalid. Received: " + tag);
      }
      // 163; fragment_related_goods and item_related_goods_carousel_all at 287 are different
      // layouts.
      case  163: {
        if ("layout/fragment_related_goods_0".equals(tag)) {
          return new FragmentRelatedGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_goods is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_request_pigment_dailog_0".equals(tag)) {
          return new FragmentRequestPigmentDailogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_pigment_dailog is invalid. Received: " + tag);
      }
      // 165 and 166 are the list and topic fragments.
      case  165: {
        if ("layout/fragment_review_list_0".equals(tag)) {
          return new FragmentReviewListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_list is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_review_topic_0".equals(tag)) {
          return new FragmentReviewTopicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_topic is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_sample_goods_review_0".equals(tag)) {
          return new FragmentSampleGoodsReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sample_goods_review is invalid. Received: " + tag);
      }
      // 168 and 169 are the two fragment_scrap layouts.
      case  168: {
        if ("layout/fragment_scrap_hwahaeplus_0".equals(tag)) {
          return new FragmentScrapHwahaeplusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scrap_hwahaeplus is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_scrap_review_0".equals(tag)) {
          return new FragmentScrapReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scrap_review is invalid. Received: " + tag);
      }
      // 170 and 172 are ingredient and product autocompletes; 171 sits between them as the order
      // sheet.
      case  170: {
        if ("layout/fragment_search_ingredient_autocomplete_0".equals(tag)) {
          return new FragmentSearchIngredientAutocompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_ingredient_autocomplete is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_search_order_sheet_0".equals(tag)) {
          return new FragmentSearchOrderSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_order_sheet is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_search_product_autocomplete_0".equals(tag)) {
          return new FragmentSearchProductAutocompleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product_autocomplete is invalid. Received: " + tag);
      }
      // 173, the product recommend fragment; layout_custom_tab_search_product_recommend at 343 is
      // separate.
      case  173: {
        if ("layout/fragment_search_product_recommend_0".equals(tag)) {
          return new FragmentSearchProductRecommendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product_recommend is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_select_pigment_review_product_0".equals(tag)) {
          return new FragmentSelectPigmentReviewProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_pigment_review_product is invalid. Received: " + tag);
      }
      // 175: a view tagged for the _p variant at 176 fails here, since equals compares the whole
      // string.
      case  175: {
        if ("layout/fragment_select_skin_tone_bottom_dialog_0".equals(tag)) {
          return new FragmentSelectSkinToneBottomDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_skin_tone_bottom_dialog is invalid. Received: " + tag);
      }
      // 176, the _p variant of 175, with its own class FragmentSelectSkinToneBottomDialogPBinding.
      case  176: {
        if ("layout/fragment_select_skin_tone_bottom_dialog_p_0".equals(tag)) {
          return new FragmentSelectSkinToneBottomDialogPBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_skin_tone_bottom_dialog_p is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_selected_review_product_0".equals(tag)) {
          return new FragmentSelectedReviewProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selected_review_product is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_shopping_filter_sheet_0".equals(tag)) {
          return new FragmentShoppingFilterSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_filter_sheet is invalid. Received: " + tag);
      }
      // 179; fragment_shopping_home and fragment_bottom_shopping at 108 differ in their tags.
      case  179: {
        if ("layout/fragment_shopping_home_0".equals(tag)) {
          return new FragmentShoppingHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_home is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_shopping_tab_deal_event_0".equals(tag)) {
          return new FragmentShoppingTabDealEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_tab_deal_event is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_simple_text_bottom_sheet_0".equals(tag)) {
          return new FragmentSimpleTextBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_text_bottom_sheet is invalid. Received: " + tag);
      }
      // 182; the fragment here and activity_srch_product_ingredient_insert at 81 are separate
      // layouts.
      case  182: {
        if ("layout/fragment_srch_product_ingredient_insert_0".equals(tag)) {
          return new FragmentSrchProductIngredientInsertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_srch_product_ingredient_insert is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new FragmentTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      // 184 to 186 are fragment_text_search_result and its product and shopping variants; each
      // longer tag matches only itself.
      case  184: {
        if ("layout/fragment_text_search_result_0".equals(tag)) {
          return new FragmentTextSearchResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_result is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_text_search_result_product_0".equals(tag)) {
          return new FragmentTextSearchResultProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_result_product is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_text_search_result_shopping_0".equals(tag)) {
          return new FragmentTextSearchResultShoppingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_result_shopping is invalid. Received: " + tag);
      }
      // 187 for the third-party signup fragment; fragment_email_signup at 113 is separate.
      case  187: {
        if ("layout/fragment_thirdparty_signup_0".equals(tag)) {
          return new FragmentThirdpartySignupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thirdparty_signup is invalid. Received: " + tag);
      }
      // 188 and 189 are the try sample category and goods fragments.
      case  188: {
        if ("layout/fragment_try_sample_category_0".equals(tag)) {
          return new FragmentTrySampleCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_try_sample_category is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_try_sample_goods_0".equals(tag)) {
          return new FragmentTrySampleGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_try_sample_goods is invalid. Received: " + tag);
      }
      // 190, header_review_detail, is the only layout in this mapper with the header_ prefix.
      case  190: {
        if ("layout/header_review_detail_0".equals(tag)) {
          return new HeaderReviewDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_review_detail is invalid. Received: " + tag);
      }
      // 191 opens the item_ layouts, which continue up to 321.
      case  191: {
        if ("layout/item_ad_event_prize_0".equals(tag)) {
          return new ItemAdEventPrizeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_event_prize is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/item_adevent_info_0".equals(tag)) {
          return new ItemAdeventInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adevent_info is invalid. Received: " + tag);
      }
      // 193 to 196 are the ad survey item layouts.
      case  193: {
        if ("layout/item_adsurvey_question_0".equals(tag)) {
          return new ItemAdsurveyQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsurvey_question is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_adsurvey_radiobutton_0".equals(tag)) {
          return new ItemAdsurveyRadiobuttonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsurvey_radiobutton is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_adsurvey_satisfaction_answer_0".equals(tag)) {
          return new ItemAdsurveySatisfactionAnswerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsurvey_satisfaction_answer is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/item_adsurvey_subjective_answer_0".equals(tag)) {
          return new ItemAdsurveySubjectiveAnswerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_adsurvey_subjective_answer is invalid. Received: " + tag);
      }
      // 197 and 198 differ by recommendation versus recommendations; exact equality separates
      // them.
      case  197: {
        if ("layout/item_ai_recommendation_title_0".equals(tag)) {
          return new ItemAiRecommendationTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_recommendation_title is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_ai_recommendations_0".equals(tag)) {
          return new ItemAiRecommendationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_recommendations is invalid. Received: " + tag);
      }
      // The class name ends in "BindingImpl", while the tag and the message use
      // item_award_banner_content. Matching goes by id and tag alone, so the class name plays no
      // part in which case is chosen.
      case  199: {
        if ("layout/item_award_banner_content_0".equals(tag)) {
          return new ItemAwardBannerContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_award_banner_content is invalid. Received: " + tag);
      }
      // 200 is the last case; 201 belongs to resolveLayoutBinding.
      case  200: {
        if ("layout/item_award_category_select_0".equals(tag)) {
          return new ItemAwardCategorySelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_award_category_select is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 151 to 200.
    return null;
  }

    /*
     * Maps a layout id, together with the tag found on the view, to the binding class for that layout.
     * This mapper declares no fields, so the result of each call depends only on its arguments and on
     * the binding constructor it reaches. The binding component and view are handed to that
     * constructor unchanged.
     *
     * Creates the binding for layout ids 201 to 250 after checking the view's layout tag;
     * returns null for any other id.
     */
    public final ViewDataBinding resolveLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // The local number from layoutCodes selects one case; the class names here mostly drop the
        // Item prefix that the tags keep, so search by tag to find a layout's class.
        switch (layoutId) {
            // 201: (201 - 1) / 50 = 4. The tag keeps item_award_detail_a_large, while the class is
            // AwardDetailALargeBinding.
            case 201: {
                if ("layout/item_award_detail_a_large_0".equals(tag)) {
                    return new AwardDetailALargeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_a_large is invalid. Received: " + tag);
            }
            // 202, the small counterpart of 201.
            case 202: {
                if ("layout/item_award_detail_a_small_0".equals(tag)) {
                    return new AwardDetailASmallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_a_small is invalid. Received: " + tag);
            }
            // 203 and 204 are the b and c award detail items, differing by one letter.
            case 203: {
                if ("layout/item_award_detail_b_0".equals(tag)) {
                    return new AwardDetailBBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_b is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/item_award_detail_c_0".equals(tag)) {
                    return new AwardDetailCBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_c is invalid. Received: " + tag);
            }
            // 205; item_award_header at 212 is a different tag despite the shared words.
            case 205: {
                if ("layout/item_award_detail_header_0".equals(tag)) {
                    return new AwardDetailHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_header is invalid. Received: " + tag);
            }
            // 206; the main tab tag is a prefix of 207's only in spelling, and equals matches it
            // alone.
            case 206: {
                if ("layout/item_award_detail_main_tab_0".equals(tag)) {
                    return new AwardDetailMainTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_main_tab is invalid. Received: " + tag);
            }
            // 207 extends 206's name with _background.
            case 207: {
                if ("layout/item_award_detail_main_tab_background_0".equals(tag)) {
                    return new AwardDetailMainTabBackgroundBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_main_tab_background is invalid. Received: " + tag);
            }
            // 208 to 210 are three shimmer layouts, a, b and c, each with its own class.
            case 208: {
                if ("layout/item_award_detail_shimmer_a_0".equals(tag)) {
                    return new AwardDetailShimmerABinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_shimmer_a is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/item_award_detail_shimmer_b_0".equals(tag)) {
                    return new AwardDetailShimmerBBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_shimmer_b is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/item_award_detail_shimmer_c_0".equals(tag)) {
                    return new AwardDetailShimmerCBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_shimmer_c is invalid. Received: " + tag);
            }
            // 211 is the award sub tab, separate from the main tab at 206.
            case 211: {
                if ("layout/item_award_detail_sub_tab_0".equals(tag)) {
                    return new AwardDetailSubTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_detail_sub_tab is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/item_award_header_0".equals(tag)) {
                    return new AwardHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_header is invalid. Received: " + tag);
            }
            // 213 builds AwardShortcutLightModeBinding.
            case 213: {
                if ("layout/item_award_shortcut_light_mode_0".equals(tag)) {
                    return new AwardShortcutLightModeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_shortcut_light_mode is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/item_award_title_0".equals(tag)) {
                    return new AwardTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_title is invalid. Received: " + tag);
            }
            // 215; BrLookup's year variable has no bearing on this match.
            case 215: {
                if ("layout/item_award_year_0".equals(tag)) {
                    return new AwardYearBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_award_year is invalid. Received: " + tag);
            }
            // 216 builds BeautyOnBinding from the item_beauty_on tag.
            case 216: {
                if ("layout/item_beauty_on_0".equals(tag)) {
                    return new BeautyOnBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_beauty_on is invalid. Received: " + tag);
            }
            // 217 builds BrandBinding; item_brand is the shortest brand tag in the mapper.
            case 217: {
                if ("layout/item_brand_0".equals(tag)) {
                    return new BrandBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
            }
            // 218; the category filter differs from the pigment category filter at 268.
            case 218: {
                if ("layout/item_category_filter_0".equals(tag)) {
                    return new CategoryFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_filter is invalid. Received: " + tag);
            }
            // 219 to 221 are primary, second and third categories, with 222 for the total.
            case 219: {
                if ("layout/item_category_primary_0".equals(tag)) {
                    return new CategoryPrimaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_primary is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/item_category_second_0".equals(tag)) {
                    return new CategorySecondBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_second is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/item_category_third_0".equals(tag)) {
                    return new CategoryThirdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_third is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/item_category_total_0".equals(tag)) {
                    return new CategoryTotalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_category_total is invalid. Received: " + tag);
            }
            // 223 builds ComposeSearchProductBinding.
            case 223: {
                if ("layout/item_compose_search_product_0".equals(tag)) {
                    return new ComposeSearchProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_compose_search_product is invalid. Received: " + tag);
            }
            // 224 and 225 are the dic entrance and ingredient result items.
            case 224: {
                if ("layout/item_dic_entrance_0".equals(tag)) {
                    return new DicEntranceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dic_entrance is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/item_dic_ingr_result_0".equals(tag)) {
                    return new DicIngrResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dic_ingr_result is invalid. Received: " + tag);
            }
            // 226 builds DropdownBinding; component_dropdown at 91 has its own class.
            case 226: {
                if ("layout/item_dropdown_0".equals(tag)) {
                    return new DropdownBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dropdown is invalid. Received: " + tag);
            }
            // 227, item_event, begins the tags at 228 and 229, but exact matching gives each its
            // own class.
            case 227: {
                if ("layout/item_event_0".equals(tag)) {
                    return new EventBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/item_event_category_tab_0".equals(tag)) {
                    return new EventCategoryTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_event_category_tab is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/item_event_option_selection_0".equals(tag)) {
                    return new EventOptionSelectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_event_option_selection is invalid. Received: " + tag);
            }
            // 230; the ewg hazard grade item differs from layout_ewg_hazard at 352.
            case 230: {
                if ("layout/item_ewg_hazard_grade_0".equals(tag)) {
                    return new EwgHazardGradeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_ewg_hazard_grade is invalid. Received: " + tag);
            }
            // 231 builds FaqBinding; the activity_faq layout at 26 uses ActivityFaqBinding
            // instead.
            case 231: {
                if ("layout/item_faq_0".equals(tag)) {
                    return new FaqBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
            }
            // 232 builds FavoriteBrandBinding; activity_favorite_brand at 27 is a separate layout.
            case 232: {
                if ("layout/item_favorite_brand_0".equals(tag)) {
                    return new FavoriteBrandBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_favorite_brand is invalid. Received: " + tag);
            }
            // 233 and 234 are folder list and folder popup items.
            case 233: {
                if ("layout/item_folder_list_0".equals(tag)) {
                    return new FolderListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_folder_list is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/item_folder_popup_0".equals(tag)) {
                    return new FolderPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_folder_popup is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/item_functional_material_0".equals(tag)) {
                    return new FunctionalMaterialBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_functional_material is invalid. Received: " + tag);
            }
            // 236; gallery_pigment_upload keeps its word order in the tag.
            case 236: {
                if ("layout/item_gallery_pigment_upload_0".equals(tag)) {
                    return new GalleryPigmentUploadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_gallery_pigment_upload is invalid. Received: " + tag);
            }
            // 237, item_goods, begins every tag from 238 to 248, yet only this exact string builds
            // GoodsBinding.
            case 237: {
                if ("layout/item_goods_0".equals(tag)) {
                    return new GoodsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
            }
            // 238 to 241 are four badge layouts, rounded or squared, each with its own class.
            case 238: {
                if ("layout/item_goods_badge_rounded_large_0".equals(tag)) {
                    return new GoodsBadgeRoundedLargeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_badge_rounded_large is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/item_goods_badge_rounded_medium_0".equals(tag)) {
                    return new GoodsBadgeRoundedMediumBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_badge_rounded_medium is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/item_goods_badge_squared_accent_0".equals(tag)) {
                    return new GoodsBadgeSquaredAccentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_badge_squared_accent is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/item_goods_badge_squared_tertiary_0".equals(tag)) {
                    return new GoodsBadgeSquaredTertiaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_badge_squared_tertiary is invalid. Received: " + tag);
            }
            // 242 to 244 are the collapse, extend footer and extend image items.
            case 242: {
                if ("layout/item_goods_collapse_image_0".equals(tag)) {
                    return new GoodsCollapseImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_collapse_image is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/item_goods_extend_footer_image_0".equals(tag)) {
                    return new GoodsExtendFooterImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_extend_footer_image is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/item_goods_extend_image_0".equals(tag)) {
                    return new GoodsExtendImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_extend_image is invalid. Received: " + tag);
            }
            // 245: the item_goods_horizontal tag builds PromotionItemBinding, so class and layout
            // names do not line up here.
            case 245: {
                if ("layout/item_goods_horizontal_0".equals(tag)) {
                    return new PromotionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_horizontal is invalid. Received: " + tag);
            }
            // 246 and 247 are the maximum benefit dialog and its loading layout.
            case 246: {
                if ("layout/item_goods_maximum_benefit_info_dialog_0".equals(tag)) {
                    return new GoodsMaximumBenefitInfoDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_maximum_benefit_info_dialog is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/item_goods_maximum_benefit_loading_0".equals(tag)) {
                    return new GoodsMaximumBenefitLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_maximum_benefit_loading is invalid. Received: " + tag);
            }
            // 248 for the goods select action sheet.
            case 248: {
                if ("layout/item_goods_select_action_sheet_0".equals(tag)) {
                    return new GoodsSelectActionSheetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_select_action_sheet is invalid. Received: " + tag);
            }
            // 249 and 250 are a collection and its title.
            case 249: {
                if ("layout/item_hwahaeplus_collection_0".equals(tag)) {
                    return new HwahaeplusCollectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hwahaeplus_collection is invalid. Received: " + tag);
            }
            // 250 is the last case; 251 belongs to createGroupSixBinding.
            case 250: {
                if ("layout/item_hwahaeplus_collection_title_0".equals(tag)) {
                    return new HwahaeplusCollectionTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_hwahaeplus_collection_title is invalid. Received: " + tag);
            }
        }
        // Reached only for numbers outside 201 to 250.
        return null;
    }

  /*
   * Maps data binding layout ids to their generated binding classes; the method below covers only
   * ids 251 to 300, so every other id falls through to null.
   */
  // Creates the binding for layout ids 251..300 after checking the root view's layout tag.
  public final ViewDataBinding createGroupSixBinding(DataBindingComponent bindingComponent, View view,
                                                    int layoutId, Object tag) {
    // Cases without braces, as in createGroupThreeBinding: each ends in return or throw, which is
    // what stops fall-through.
    switch (layoutId) {
      // 251: (251 - 1) / 50 = 5 brings item_in_my_pouch_category here.
      case 251:
        if ("layout/item_in_my_pouch_category_0".equals(tag)) {
          return new ItemInMyPouchCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_in_my_pouch_category is invalid. Received: "  + tag);
      // 252; the select product item is the other in_my_pouch item.
      case 252:
        if ("layout/item_in_my_pouch_select_product_0".equals(tag)) {
          return new ItemInMyPouchSelectProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_in_my_pouch_select_product is invalid. Received: "  + tag);
      // 253 and 254 are the ingredient notice and purpose group graph items.
      case 253:
        if ("layout/item_ingredient_notice_0".equals(tag)) {
          return new ItemIngredientNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ingredient_notice is invalid. Received: "  + tag);
      case 254:
        if ("layout/item_ingredient_purpose_group_graph_0".equals(tag)) {
          return new ItemIngredientPurposeGroupGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ingredient_purpose_group_graph is invalid. Received: "  + tag);
      // 255 to 257: item_main_ingredient begins both _info tags, and _info begins _info_simple;
      // each case accepts only its own whole string.
      case 255:
        if ("layout/item_main_ingredient_0".equals(tag)) {
          return new ItemMainIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_ingredient is invalid. Received: "  + tag);
      case 256:
        if ("layout/item_main_ingredient_info_0".equals(tag)) {
          return new ItemMainIngredientInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_ingredient_info is invalid. Received: "  + tag);
      case 257:
        if ("layout/item_main_ingredient_info_simple_0".equals(tag)) {
          return new ItemMainIngredientInfoSimpleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_ingredient_info_simple is invalid. Received: "  + tag);
      // 258 for the makeup recommend ranking item.
      case 258:
        if ("layout/item_makeup_recommend_ranking_0".equals(tag)) {
          return new ItemMakeupRecommendRankingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_makeup_recommend_ranking is invalid. Received: "  + tag);
      // 259 and 260: the _count tag is longer and matches only the count layout.
      case 259:
        if ("layout/item_matched_ingredient_0".equals(tag)) {
          return new ItemMatchedIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_matched_ingredient is invalid. Received: "  + tag);
      case 260:
        if ("layout/item_matched_ingredient_count_0".equals(tag)) {
          return new ItemMatchedIngredientCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_matched_ingredient_count is invalid. Received: "  + tag);
      // 261 to 263 are the material bullet, its header and the material ingredient.
      case 261:
        if ("layout/item_material_bullet_0".equals(tag)) {
          return new ItemMaterialBulletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_bullet is invalid. Received: "  + tag);
      case 262:
        if ("layout/item_material_bullet_header_0".equals(tag)) {
          return new ItemMaterialBulletHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_bullet_header is invalid. Received: "  + tag);
      case 263:
        if ("layout/item_material_ingredient_0".equals(tag)) {
          return new ItemMaterialIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_material_ingredient is invalid. Received: "  + tag);
      // 264; activity_my_news at 46 is a separate layout.
      case 264:
        if ("layout/item_my_news_0".equals(tag)) {
          return new ItemMyNewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_news is invalid. Received: "  + tag);
      // 265 and 308 are other color and similar color items, with different tags.
      case 265:
        if ("layout/item_other_color_0".equals(tag)) {
          return new ItemOtherColorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_other_color is invalid. Received: "  + tag);
      // 266; layout_personalized_ranking_theme_row at 380 is a separate layout.
      case 266:
        if ("layout/item_personalized_ranking_theme_0".equals(tag)) {
          return new ItemPersonalizedRankingThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personalized_ranking_theme is invalid. Received: "  + tag);
      // 267 to 276 are the item_pigment layouts; 267's name begins 268's, and each must carry its
      // own full tag.
      case 267:
        if ("layout/item_pigment_category_0".equals(tag)) {
          return new ItemPigmentCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_category is invalid. Received: "  + tag);
      case 268:
        if ("layout/item_pigment_category_filter_0".equals(tag)) {
          return new ItemPigmentCategoryFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_category_filter is invalid. Received: "  + tag);
      case 269:
        if ("layout/item_pigment_empty_0".equals(tag)) {
          return new ItemPigmentEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_empty is invalid. Received: "  + tag);
      // 270 and 271 pair a gallery item with its header; 272 and 273 repeat that pattern for
      // history.
      case 270:
        if ("layout/item_pigment_gallery_0".equals(tag)) {
          return new ItemPigmentGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_gallery is invalid. Received: "  + tag);
      case 271:
        if ("layout/item_pigment_gallery_header_0".equals(tag)) {
          return new ItemPigmentGalleryHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_gallery_header is invalid. Received: "  + tag);
      case 272:
        if ("layout/item_pigment_history_0".equals(tag)) {
          return new ItemPigmentHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_history is invalid. Received: "  + tag);
      case 273:
        if ("layout/item_pigment_history_header_0".equals(tag)) {
          return new ItemPigmentHistoryHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_history_header is invalid. Received: "  + tag);
      // 274, item_pigment_image, must match in full.
      case 274:
        if ("layout/item_pigment_image_0".equals(tag)) {
          return new ItemPigmentImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_image is invalid. Received: "  + tag);
      case 275:
        if ("layout/item_pigment_product_search_0".equals(tag)) {
          return new ItemPigmentProductSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_product_search is invalid. Received: "  + tag);
      case 276:
        if ("layout/item_pigment_upload_0".equals(tag)) {
          return new ItemPigmentUploadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pigment_upload is invalid. Received: "  + tag);
      // 277 to 282 are the item_product layouts.
      case 277:
        if ("layout/item_product_common_0".equals(tag)) {
          return new ItemProductCommonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_common is invalid. Received: "  + tag);
      case 278:
        if ("layout/item_product_detail_image_0".equals(tag)) {
          return new ItemProductDetailImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_image is invalid. Received: "  + tag);
      case 279:
        if ("layout/item_product_recently_0".equals(tag)) {
          return new ItemProductRecentlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_recently is invalid. Received: "  + tag);
      case 280:
        if ("layout/item_product_review_0".equals(tag)) {
          return new ItemProductReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: "  + tag);
      case 281:
        if ("layout/item_product_select_dialog_0".equals(tag)) {
          return new ItemProductSelectDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_select_dialog is invalid. Received: "  + tag);
      case 282:
        if ("layout/item_product_view_0".equals(tag)) {
          return new ItemProductViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_view is invalid. Received: "  + tag);
      // 283 and 284 pair a purpose group ingredient with its header.
      case 283:
        if ("layout/item_purpose_group_ingredient_0".equals(tag)) {
          return new ItemPurposeGroupIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_purpose_group_ingredient is invalid. Received: "  + tag);
      case 284:
        if ("layout/item_purpose_group_ingredient_header_0".equals(tag)) {
          return new ItemPurposeGroupIngredientHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_purpose_group_ingredient_header is invalid. Received: "  + tag);
      // 285 and 286 are the recommend goods and recommendation list items.
      case 285:
        if ("layout/item_recommend_goods_0".equals(tag)) {
          return new ItemRecommendGoodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_goods is invalid. Received: "  + tag);
      case 286:
        if ("layout/item_recommendation_list_0".equals(tag)) {
          return new ItemRecommendationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_list is invalid. Received: "  + tag);
      // 287; the carousel tag carries _all at its end.
      case 287:
        if ("layout/item_related_goods_carousel_all_0".equals(tag)) {
          return new ItemRelatedGoodsCarouselAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_goods_carousel_all is invalid. Received: "  + tag);
      // 288 and 289: item_review_image begins item_review_image_collection, and equals separates
      // them.
      case 288:
        if ("layout/item_review_image_0".equals(tag)) {
          return new ItemReviewImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_image is invalid. Received: "  + tag);
      case 289:
        if ("layout/item_review_image_collection_0".equals(tag)) {
          return new ItemReviewImageCollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review_image_collection is invalid. Received: "  + tag);
      // 290 for the safety ingredient header.
      case 290:
        if ("layout/item_safety_ingredient_header_0".equals(tag)) {
          return new ItemSafetyIngredientHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_safety_ingredient_header is invalid. Received: "  + tag);
      // 291 to 299 are sample goods items, with loading variants at 291 and 295.
      case 291:
        if ("layout/item_sample_goods_group_list_loading_0".equals(tag)) {
          return new ItemSampleGoodsGroupListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_group_list_loading is invalid. Received: "  + tag);
      case 292:
        if ("layout/item_sample_goods_list_0".equals(tag)) {
          return new ItemSampleGoodsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_list is invalid. Received: "  + tag);
      case 293:
        if ("layout/item_sample_goods_list_banner_0".equals(tag)) {
          return new ItemSampleGoodsListBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_list_banner is invalid. Received: "  + tag);
      case 294:
        if ("layout/item_sample_goods_list_header_0".equals(tag)) {
          return new ItemSampleGoodsListHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_list_header is invalid. Received: "  + tag);
      case 295:
        if ("layout/item_sample_goods_list_loading_0".equals(tag)) {
          return new ItemSampleGoodsListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_list_loading is invalid. Received: "  + tag);
      // 296 for the request category chip.
      case 296:
        if ("layout/item_sample_goods_request_category_chip_0".equals(tag)) {
          return new ItemSampleGoodsRequestCategoryChipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_request_category_chip is invalid. Received: "  + tag);
      case 297:
        if ("layout/item_sample_goods_review_0".equals(tag)) {
          return new ItemSampleGoodsReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_review is invalid. Received: "  + tag);
      // 298 and 299 are the header and product rows for writing a sample goods entry.
      case 298:
        if ("layout/item_sample_goods_review_write_header_0".equals(tag)) {
          return new ItemSampleGoodsReviewWriteHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_review_write_header is invalid. Received: "  + tag);
      case 299:
        if ("layout/item_sample_goods_review_write_product_0".equals(tag)) {
          return new ItemSampleGoodsReviewWriteProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample_goods_review_write_product is invalid. Received: "  + tag);
      // 300 is the last case; 301 belongs to getBinderForLayout.
      case 300:
        if ("layout/item_scrap_review_0".equals(tag)) {
          return new ItemScrapReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_scrap_review is invalid. Received: "  + tag);
    }
    // Reached only for numbers outside 251 to 300.
    return null;
  }

    /*
     * Each id from 301 to 350 is tied to exactly one tag string and one binding class. The id, the
     * "layout/<name>_0" tag and the constructed class must change together. The names run in
     * alphabetical order, from item_search_order at 301 to layout_event_content_header at 350, so the
     * id of a layout can be found by its position in that sequence.
     *
     * Creates the binding for layout ids 301 to 350 after checking that the view's tag
     * matches the layout; returns null for any other id.
     */
    public final ViewDataBinding getBinderForLayout(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Each case checks the one tag for its number and builds its one class; the id here is the
        // local number from layoutCodes.
        switch (layoutId) {
            // 301: (301 - 1) / 50 = 6 brings item_search_order here.
            case 301: {
                if ("layout/item_search_order_0".equals(tag)) {
                    return new ItemSearchOrderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_order is invalid. Received: " + tag);
            }
            // 302, item_search_product; its tag is separate from the autocomplete tags at 303 and
            // 304.
            case 302: {
                if ("layout/item_search_product_0".equals(tag)) {
                    return new ItemSearchProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_product is invalid. Received: " + tag);
            }
            case 303: {
                if ("layout/item_search_query_autocomplete_0".equals(tag)) {
                    return new ItemSearchQueryAutocompleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_query_autocomplete is invalid. Received: " + tag);
            }
            // 304 extends 303's name with _brand_category.
            case 304: {
                if ("layout/item_search_query_autocomplete_brand_category_0".equals(tag)) {
                    return new ItemSearchQueryAutocompleteBrandCategoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_search_query_autocomplete_brand_category is invalid. Received: " + tag);
            }
            // 305; item_select_popup and popup_select at 448 are distinct layouts.
            case 305: {
                if ("layout/item_select_popup_0".equals(tag)) {
                    return new ItemSelectPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_select_popup is invalid. Received: " + tag);
            }
            // 306 and 307 are the shopping filter chip and slider.
            case 306: {
                if ("layout/item_shopping_filter_chip_0".equals(tag)) {
                    return new ItemShoppingFilterChipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shopping_filter_chip is invalid. Received: " + tag);
            }
            case 307: {
                if ("layout/item_shopping_filter_slider_0".equals(tag)) {
                    return new ItemShoppingFilterSliderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_shopping_filter_slider is invalid. Received: " + tag);
            }
            // 308, item_similar_color.
            case 308: {
                if ("layout/item_similar_color_0".equals(tag)) {
                    return new ItemSimilarColorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_color is invalid. Received: " + tag);
            }
            // 309 to 314 are similar-ingredient product items: hint product and its header, then
            // product, card, footer and header.
            case 309: {
                if ("layout/item_similar_ingredient_hint_product_0".equals(tag)) {
                    return new ItemSimilarIngredientHintProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_hint_product is invalid. Received: " + tag);
            }
            case 310: {
                if ("layout/item_similar_ingredient_hint_product_header_0".equals(tag)) {
                    return new ItemSimilarIngredientHintProductHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_hint_product_header is invalid. Received: " + tag);
            }
            case 311: {
                if ("layout/item_similar_ingredient_product_0".equals(tag)) {
                    return new ItemSimilarIngredientProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_product is invalid. Received: " + tag);
            }
            case 312: {
                if ("layout/item_similar_ingredient_product_card_0".equals(tag)) {
                    return new ItemSimilarIngredientProductCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_product_card is invalid. Received: " + tag);
            }
            case 313: {
                if ("layout/item_similar_ingredient_product_footer_0".equals(tag)) {
                    return new ItemSimilarIngredientProductFooterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_product_footer is invalid. Received: " + tag);
            }
            case 314: {
                if ("layout/item_similar_ingredient_product_header_0".equals(tag)) {
                    return new ItemSimilarIngredientProductHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_similar_ingredient_product_header is invalid. Received: " + tag);
            }
            // 315, item_skin_tone_guide; the tags at 316 and 317 differ from it by tone versus
            // type.
            case 315: {
                if ("layout/item_skin_tone_guide_0".equals(tag)) {
                    return new ItemSkinToneGuideBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skin_tone_guide is invalid. Received: " + tag);
            }
            case 316: {
                if ("layout/item_skin_type_ingredient_0".equals(tag)) {
                    return new ItemSkinTypeIngredientBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skin_type_ingredient is invalid. Received: " + tag);
            }
            case 317: {
                if ("layout/item_skin_type_ingredient_header_0".equals(tag)) {
                    return new ItemSkinTypeIngredientHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_skin_type_ingredient_header is invalid. Received: " + tag);
            }
            // 318, item_space, is the shortest tag in this block; equals still requires the full
            // string.
            case 318: {
                if ("layout/item_space_0".equals(tag)) {
                    return new ItemSpaceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
            }
            // 319 for the sub product select item.
            case 319: {
                if ("layout/item_sub_product_select_0".equals(tag)) {
                    return new ItemSubProductSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_product_select is invalid. Received: " + tag);
            }
            // 320; the shopping header item differs from the text search result fragments at 184
            // to 186.
            case 320: {
                if ("layout/item_text_search_result_shopping_header_0".equals(tag)) {
                    return new ItemTextSearchResultShoppingHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_text_search_result_shopping_header is invalid. Received: " + tag);
            }
            // 321 is the last item_ case; 322 starts the layout_ tags in the same block.
            case 321: {
                if ("layout/item_user_review_0".equals(tag)) {
                    return new ItemUserReviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_user_review is invalid. Received: " + tag);
            }
            // 322 and 323 are the ad event content prizes and detail image.
            case 322: {
                if ("layout/layout_ad_event_content_prizes_0".equals(tag)) {
                    return new LayoutAdEventContentPrizesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_event_content_prizes is invalid. Received: " + tag);
            }
            case 323: {
                if ("layout/layout_ad_event_detail_image_0".equals(tag)) {
                    return new LayoutAdEventDetailImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_event_detail_image is invalid. Received: " + tag);
            }
            // 324 and 325 differ only in the final letter, a or b.
            case 324: {
                if ("layout/layout_ad_product_recommend_type_a_0".equals(tag)) {
                    return new LayoutAdProductRecommendTypeABinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_product_recommend_type_a is invalid. Received: " + tag);
            }
            case 325: {
                if ("layout/layout_ad_product_recommend_type_b_0".equals(tag)) {
                    return new LayoutAdProductRecommendTypeBBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_product_recommend_type_b is invalid. Received: " + tag);
            }
            // 326; adevent is written as one word in this tag.
            case 326: {
                if ("layout/layout_adevent_textinfo_0".equals(tag)) {
                    return new LayoutAdeventTextinfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adevent_textinfo is invalid. Received: " + tag);
            }
            // 327 to 331 are the five adeventwinner layouts.
            case 327: {
                if ("layout/layout_adeventwinner_address_0".equals(tag)) {
                    return new LayoutAdeventwinnerAddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_address is invalid. Received: " + tag);
            }
            case 328: {
                if ("layout/layout_adeventwinner_prizecheckinfo_0".equals(tag)) {
                    return new LayoutAdeventwinnerPrizecheckinfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_prizecheckinfo is invalid. Received: " + tag);
            }
            case 329: {
                if ("layout/layout_adeventwinner_prizeinfo_0".equals(tag)) {
                    return new LayoutAdeventwinnerPrizeinfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_prizeinfo is invalid. Received: " + tag);
            }
            case 330: {
                if ("layout/layout_adeventwinner_shipping_0".equals(tag)) {
                    return new LayoutAdeventwinnerShippingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_shipping is invalid. Received: " + tag);
            }
            case 331: {
                if ("layout/layout_adeventwinner_winnernotice_0".equals(tag)) {
                    return new LayoutAdeventwinnerWinnernoticeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_adeventwinner_winnernotice is invalid. Received: " + tag);
            }
            // 332 for the age filter.
            case 332: {
                if ("layout/layout_age_filter_0".equals(tag)) {
                    return new LayoutAgeFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_age_filter is invalid. Received: " + tag);
            }
            // 333; layout_award_banner is separate from item_award_banner_content at 199.
            case 333: {
                if ("layout/layout_award_banner_0".equals(tag)) {
                    return new LayoutAwardBannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_banner is invalid. Received: " + tag);
            }
            // 334 to 337 are the award loading layouts: content, header, detail and home.
            case 334: {
                if ("layout/layout_award_detail_content_loading_0".equals(tag)) {
                    return new LayoutAwardDetailContentLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_detail_content_loading is invalid. Received: " + tag);
            }
            case 335: {
                if ("layout/layout_award_detail_header_loading_0".equals(tag)) {
                    return new LayoutAwardDetailHeaderLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_detail_header_loading is invalid. Received: " + tag);
            }
            case 336: {
                if ("layout/layout_award_detail_loading_0".equals(tag)) {
                    return new LayoutAwardDetailLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_detail_loading is invalid. Received: " + tag);
            }
            case 337: {
                if ("layout/layout_award_home_loading_0".equals(tag)) {
                    return new LayoutAwardHomeLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_award_home_loading is invalid. Received: " + tag);
            }
            // 338; birthyear is one word.
            case 338: {
                if ("layout/layout_birthyear_text_0".equals(tag)) {
                    return new LayoutBirthyearTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_birthyear_text is invalid. Received: " + tag);
            }
            // 339 for the brand search edit text view.
            case 339: {
                if ("layout/layout_brand_search_edit_text_view_0".equals(tag)) {
                    return new LayoutBrandSearchEditTextViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_brand_search_edit_text_view is invalid. Received: " + tag);
            }
            // 340 and 341 are the comment input and the comment list title.
            case 340: {
                if ("layout/layout_comment_input_0".equals(tag)) {
                    return new LayoutCommentInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_comment_input is invalid. Received: " + tag);
            }
            case 341: {
                if ("layout/layout_comment_list_title_0".equals(tag)) {
                    return new LayoutCommentListTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_comment_list_title is invalid. Received: " + tag);
            }
            // 342 for content reactions.
            case 342: {
                if ("layout/layout_content_reactions_0".equals(tag)) {
                    return new LayoutContentReactionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_content_reactions is invalid. Received: " + tag);
            }
            // 343 and 344 both begin with layout_custom_ but name different layouts.
            case 343: {
                if ("layout/layout_custom_tab_search_product_recommend_0".equals(tag)) {
                    return new LayoutCustomTabSearchProductRecommendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_custom_tab_search_product_recommend is invalid. Received: " + tag);
            }
            case 344: {
                if ("layout/layout_custom_toolbar_wrapper_0".equals(tag)) {
                    return new LayoutCustomToolbarWrapperBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_custom_toolbar_wrapper is invalid. Received: " + tag);
            }
            // 345 and 346 are the delete button container and the delivery address input.
            case 345: {
                if ("layout/layout_delete_button_container_0".equals(tag)) {
                    return new LayoutDeleteButtonContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_delete_button_container is invalid. Received: " + tag);
            }
            case 346: {
                if ("layout/layout_delivery_address_input_0".equals(tag)) {
                    return new LayoutDeliveryAddressInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_delivery_address_input is invalid. Received: " + tag);
            }
            // 347 and 348: the bottom information tag has the extra word _bottom_.
            case 347: {
                if ("layout/layout_editor_bottom_information_0".equals(tag)) {
                    return new LayoutEditorBottomInformationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_editor_bottom_information is invalid. Received: " + tag);
            }
            case 348: {
                if ("layout/layout_editor_information_0".equals(tag)) {
                    return new LayoutEditorInformationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_editor_information is invalid. Received: " + tag);
            }
            // 349's name begins 350's; layout_event_cover follows at 351 in createLayoutBinding.
            case 349: {
                if ("layout/layout_event_content_0".equals(tag)) {
                    return new LayoutEventContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_event_content is invalid. Received: " + tag);
            }
            // 350 is the last case; 351 belongs to createLayoutBinding.
            case 350: {
                if ("layout/layout_event_content_header_0".equals(tag)) {
                    return new LayoutEventContentHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_event_content_header is invalid. Received: " + tag);
            }
        }
        // Reached only for numbers outside 301 to 350.
        return null;
    }

  /*
   * Maps internal layout ids to generated binding classes. Each id is paired with exactly one layout
   * tag and one binding type. If an id and its tag string are paired wrongly here, every attempt to
   * bind that layout throws.
   *
   * Creates the binding for an internal layout id after checking that the view's
   * layout tag matches; returns null for ids outside this range.
   */
  public final ViewDataBinding createLayoutBinding(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId is the local number from layoutCodes, here 351 to 400; case 390 differs from the
    // rest by passing an array to its constructor.
    switch(internalId) {
          // 351: (351 - 1) / 50 = 7 brings layout_event_cover here.
          case  351: {
            if ("layout/layout_event_cover_0".equals(tag)) {
              return new LayoutEventCoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_event_cover is invalid. Received: " + tag);
          }
          // 352 and 353 are the ewg hazard and score layouts.
          case  352: {
            if ("layout/layout_ewg_hazard_0".equals(tag)) {
              return new LayoutEwgHazardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ewg_hazard is invalid. Received: " + tag);
          }
          case  353: {
            if ("layout/layout_ewg_score_0".equals(tag)) {
              return new LayoutEwgScoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ewg_score is invalid. Received: " + tag);
          }
          // 354 for the filter chip container.
          case  354: {
            if ("layout/layout_filter_chip_container_0".equals(tag)) {
              return new LayoutFilterChipContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_filter_chip_container is invalid. Received: " + tag);
          }
          // 355 and 356 are the food type info section and the goods list header info view.
          case  355: {
            if ("layout/layout_food_type_info_section_0".equals(tag)) {
              return new LayoutFoodTypeInfoSectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_food_type_info_section is invalid. Received: " + tag);
          }
          case  356: {
            if ("layout/layout_goods_list_header_info_view_0".equals(tag)) {
              return new LayoutGoodsListHeaderInfoViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_goods_list_header_info_view is invalid. Received: " + tag);
          }
          // 357 and 358 are the graph filter and the horizontal category.
          case  357: {
            if ("layout/layout_graph_filter_0".equals(tag)) {
              return new LayoutGraphFilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_graph_filter is invalid. Received: " + tag);
          }
          case  358: {
            if ("layout/layout_horizontal_category_0".equals(tag)) {
              return new LayoutHorizontalCategoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_horizontal_category is invalid. Received: " + tag);
          }
          // 359: the tag keeps layout_valrazo_company_information, while the class is
          // LayoutCompanyInformationBinding.
          case  359: {
            if ("layout/layout_valrazo_company_information_0".equals(tag)) {
              return new LayoutCompanyInformationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_valrazo_company_information is invalid. Received: " + tag);
          }
          // 360 and 361 build LayoutPlus classes from valrazo_plus tags.
          case  360: {
            if ("layout/layout_valrazo_plus_actions_0".equals(tag)) {
              return new LayoutPlusActionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_valrazo_plus_actions is invalid. Received: " + tag);
          }
          case  361: {
            if ("layout/layout_valrazo_plus_content_0".equals(tag)) {
              return new LayoutPlusContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_valrazo_plus_content is invalid. Received: " + tag);
          }
          // 362 to 364 build LayoutPlus classes from hwahaeplus tags.
          case  362: {
            if ("layout/layout_hwahaeplus_image_banner_0".equals(tag)) {
              return new LayoutPlusImageBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_hwahaeplus_image_banner is invalid. Received: " + tag);
          }
          case  363: {
            if ("layout/layout_hwahaeplus_video_banner_0".equals(tag)) {
              return new LayoutPlusVideoBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_hwahaeplus_video_banner is invalid. Received: " + tag);
          }
          case  364: {
            if ("layout/layout_hwahaeplus_video_title_0".equals(tag)) {
              return new LayoutPlusVideoTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_hwahaeplus_video_title is invalid. Received: " + tag);
          }
          // 365 for the pigment upload info layout.
          case  365: {
            if ("layout/layout_info_pigment_review_upload_0".equals(tag)) {
              return new LayoutInfoPigmentReviewUploadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_info_pigment_review_upload is invalid. Received: " + tag);
          }
          // 366 to 369 are the ingredient description, guide, empty view and notice layouts.
          case  366: {
            if ("layout/layout_ingredient_description_0".equals(tag)) {
              return new LayoutIngredientDescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredient_description is invalid. Received: " + tag);
          }
          case  367: {
            if ("layout/layout_ingredient_detail_guide_0".equals(tag)) {
              return new LayoutIngredientDetailGuideBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredient_detail_guide is invalid. Received: " + tag);
          }
          case  368: {
            if ("layout/layout_ingredient_list_empty_view_0".equals(tag)) {
              return new LayoutIngredientListEmptyViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredient_list_empty_view is invalid. Received: " + tag);
          }
          // 369; item_ingredient_notice at 253 is a separate layout.
          case  369: {
            if ("layout/layout_ingredient_notice_0".equals(tag)) {
              return new LayoutIngredientNoticeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredient_notice is invalid. Received: " + tag);
          }
          // 370 to 372 are the three ingredientdetail abstracts.
          case  370: {
            if ("layout/layout_ingredientdetail_purpose_group_abstract_0".equals(tag)) {
              return new LayoutIngredientdetailPurposeGroupAbstractBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredientdetail_purpose_group_abstract is invalid. Received: " + tag);
          }
          case  371: {
            if ("layout/layout_ingredientdetail_safety_abstract_0".equals(tag)) {
              return new LayoutIngredientdetailSafetyAbstractBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredientdetail_safety_abstract is invalid. Received: " + tag);
          }
          case  372: {
            if ("layout/layout_ingredientdetail_skintype_abstract_0".equals(tag)) {
              return new LayoutIngredientdetailSkintypeAbstractBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ingredientdetail_skintype_abstract is invalid. Received: " + tag);
          }
          // 373 and 374: goods price and product price have separate tags.
          case  373: {
            if ("layout/layout_item_award_goods_price_0".equals(tag)) {
              return new LayoutItemAwardGoodsPriceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_award_goods_price is invalid. Received: " + tag);
          }
          case  374: {
            if ("layout/layout_item_award_product_price_0".equals(tag)) {
              return new LayoutItemAwardProductPriceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_item_award_product_price is invalid. Received: " + tag);
          }
          // 375 for the product detail loading layout.
          case  375: {
            if ("layout/layout_loading_product_detail_0".equals(tag)) {
              return new LayoutLoadingProductDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_loading_product_detail is invalid. Received: " + tag);
          }
          // 376 and 377 are the material content graph and the mdpick item.
          case  376: {
            if ("layout/layout_material_content_graph_0".equals(tag)) {
              return new LayoutMaterialContentGraphBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_material_content_graph is invalid. Received: " + tag);
          }
          case  377: {
            if ("layout/layout_mdpick_item_0".equals(tag)) {
              return new LayoutMdpickItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_mdpick_item is invalid. Received: " + tag);
          }
          // 378 and 382 are the new and the plain pigment image upload layouts; the new_ tag is a
          // different string, not a longer form of 382's.
          case  378: {
            if ("layout/layout_new_pigment_image_upload_0".equals(tag)) {
              return new LayoutNewPigmentImageUploadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_new_pigment_image_upload is invalid. Received: " + tag);
          }
          // 379 for the original product layout.
          case  379: {
            if ("layout/layout_original_product_0".equals(tag)) {
              return new LayoutOriginalProductBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_original_product is invalid. Received: " + tag);
          }
          case  380: {
            if ("layout/layout_personalized_ranking_theme_row_0".equals(tag)) {
              return new LayoutPersonalizedRankingThemeRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_personalized_ranking_theme_row is invalid. Received: " + tag);
          }
          // 381 and 383 are pigment images for history state and for detail.
          case  381: {
            if ("layout/layout_pigment_history_state_image_0".equals(tag)) {
              return new LayoutPigmentHistoryStateImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pigment_history_state_image is invalid. Received: " + tag);
          }
          case  382: {
            if ("layout/layout_pigment_image_upload_0".equals(tag)) {
              return new LayoutPigmentImageUploadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pigment_image_upload is invalid. Received: " + tag);
          }
          case  383: {
            if ("layout/layout_pigment_review_deatil_pigment_image_0".equals(tag)) {
              return new LayoutPigmentReviewDeatilPigmentImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pigment_review_deatil_pigment_image is invalid. Received: " + tag);
          }
          // 384 for the write state layout.
          case  384: {
            if ("layout/layout_pigment_review_write_state_0".equals(tag)) {
              return new LayoutPigmentReviewWriteStateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_pigment_review_write_state is invalid. Received: " + tag);
          }
          // 385 and 386 share layout_product_detail_ and differ in the rest of the name.
          case  385: {
            if ("layout/layout_product_detail_payback_coupon_0".equals(tag)) {
              return new LayoutProductDetailPaybackCouponBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_detail_payback_coupon is invalid. Received: " + tag);
          }
          case  386: {
            if ("layout/layout_product_detail_top_info_row_0".equals(tag)) {
              return new LayoutProductDetailTopInfoRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_detail_top_info_row is invalid. Received: " + tag);
          }
          // 387 and 388 are compare and review content layouts for product information.
          case  387: {
            if ("layout/layout_product_information_compare_content_0".equals(tag)) {
              return new LayoutProductInformationCompareContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_information_compare_content is invalid. Received: " + tag);
          }
          case  388: {
            if ("layout/layout_product_information_review_content_0".equals(tag)) {
              return new LayoutProductInformationReviewContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_information_review_content is invalid. Received: " + tag);
          }
          // 389 for the product review footer.
          case  389: {
            if ("layout/layout_product_review_footer_0".equals(tag)) {
              return new LayoutProductReviewFooterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_review_footer is invalid. Received: " + tag);
          }
          // 390 wraps the single view in a one-element array, the same form the view-array
          // getDataBinder passes, so LayoutProductSummaryBinding is built the same way on both
          // paths.
          case  390: {
            if ("layout/layout_product_summary_0".equals(tag)) {
              return new LayoutProductSummaryBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_product_summary is invalid. Received: " + tag);
          }
          // 391 to 393 share layout_product_topic_; each longer tag matches only itself.
          case  391: {
            if ("layout/layout_product_topic_item_0".equals(tag)) {
              return new LayoutProductTopicItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_topic_item is invalid. Received: " + tag);
          }
          case  392: {
            if ("layout/layout_product_topic_line_filter_item_0".equals(tag)) {
              return new LayoutProductTopicLineFilterItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_topic_line_filter_item is invalid. Received: " + tag);
          }
          case  393: {
            if ("layout/layout_product_topic_no_item_0".equals(tag)) {
              return new LayoutProductTopicNoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_product_topic_no_item is invalid. Received: " + tag);
          }
          // 394 for the promotion stamp.
          case  394: {
            if ("layout/layout_promotion_stamp_0".equals(tag)) {
              return new LayoutPromotionStampBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_promotion_stamp is invalid. Received: " + tag);
          }
          // 395 and 396 are the provider information line and the purpose group section.
          case  395: {
            if ("layout/layout_provider_information_line_0".equals(tag)) {
              return new LayoutProviderInformationLineBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_provider_information_line is invalid. Received: " + tag);
          }
          case  396: {
            if ("layout/layout_purpose_group_section_0".equals(tag)) {
              return new LayoutPurposeGroupSectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_purpose_group_section is invalid. Received: " + tag);
          }
          // 397 for the rating progress bar.
          case  397: {
            if ("layout/layout_rating_progressbar_0".equals(tag)) {
              return new LayoutRatingProgressbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_rating_progressbar is invalid. Received: " + tag);
          }
          // 398 to 400 are review actions and two cover layouts.
          case  398: {
            if ("layout/layout_review_actions_0".equals(tag)) {
              return new LayoutReviewActionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_review_actions is invalid. Received: " + tag);
          }
          case  399: {
            if ("layout/layout_review_blind_cover_0".equals(tag)) {
              return new LayoutReviewBlindCoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_review_blind_cover is invalid. Received: " + tag);
          }
          // 400 is the last case; 401 belongs to getDataBinder3.
          case  400: {
            if ("layout/layout_review_block_user_cover_0".equals(tag)) {
              return new LayoutReviewBlockUserCoverBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_review_block_user_cover is invalid. Received: " + tag);
          }
    }
    // Reached only for numbers outside 351 to 400.
    return null;
  }

  /*
   * Maps a layout id to its generated binding class. This part covers ids 401 to 450, and each id is
   * checked against the tag that the inflated root view carries.
   */
  // Creates the binding for layout ids 401..450 after checking the view's layout tag.
  public final ViewDataBinding getDataBinder3(DataBindingComponent bindingComponent, final View view, final int layoutId, final Object tag) {
    // The view, layoutId and tag parameters are final, which only stops this method from
    // reassigning them; matching works as in the other blocks.
    switch(layoutId) {
      // 401: (401 - 1) / 50 = 8. The class drops the Layout prefix that the tag keeps.
      case 401: {
        if ("layout/layout_review_checking_guide_banner_0".equals(tag)) {
          return new ReviewCheckingGuideBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_checking_guide_banner is invalid. Received: " + tag);
      }
      // 402's tag is contained at the start of 403's, and exact equality sends each view to its
      // own class.
      case 402: {
        if ("layout/layout_review_content_0".equals(tag)) {
          return new ReviewContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_content is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/layout_review_content_text_0".equals(tag)) {
          return new ReviewContentTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_content_text is invalid. Received: " + tag);
      }
      // 404 for the edit text layout.
      case 404: {
        if ("layout/layout_review_edit_text_0".equals(tag)) {
          return new ReviewEditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_edit_text is invalid. Received: " + tag);
      }
      // 405; the filter layout's tag is separate from the search product filter at 424.
      case 405: {
        if ("layout/layout_review_filter_0".equals(tag)) {
          return new ReviewFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_filter is invalid. Received: " + tag);
      }
      // 406 and 407: the ggom labels tag has an extra word compared with layout_review_labels.
      case 406: {
        if ("layout/layout_review_ggom_labels_0".equals(tag)) {
          return new ReviewGgomLabelsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_ggom_labels is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/layout_review_labels_0".equals(tag)) {
          return new ReviewLabelsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_labels is invalid. Received: " + tag);
      }
      // 408, the lock cover; blind and block covers are at 399 and 400.
      case 408: {
        if ("layout/layout_review_lock_cover_0".equals(tag)) {
          return new ReviewLockCoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_lock_cover is invalid. Received: " + tag);
      }
      // 409 and 410 differ only in the final letter, a or b.
      case 409: {
        if ("layout/layout_review_product_a_0".equals(tag)) {
          return new ReviewProductABinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_product_a is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/layout_review_product_b_0".equals(tag)) {
          return new ReviewProductBBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_product_b is invalid. Received: " + tag);
      }
      // 411's name begins 412's, and equals still separates them.
      case 411: {
        if ("layout/layout_review_rating_0".equals(tag)) {
          return new ReviewRatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_rating is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/layout_review_rating_selection_0".equals(tag)) {
          return new ReviewRatingSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_rating_selection is invalid. Received: " + tag);
      }
      // 413 for the rule banner.
      case 413: {
        if ("layout/layout_review_rule_banner_0".equals(tag)) {
          return new ReviewRuleBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_rule_banner is invalid. Received: " + tag);
      }
      // 414's name begins 415's, and equals still separates them.
      case 414: {
        if ("layout/layout_review_writer_0".equals(tag)) {
          return new ReviewWriterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_writer is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/layout_review_writer_follow_0".equals(tag)) {
          return new ReviewWriterFollowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_writer_follow is invalid. Received: " + tag);
      }
      // 416 and 431 are safety and skin type sections with separate tags.
      case 416: {
        if ("layout/layout_safety_section_0".equals(tag)) {
          return new SafetySectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_safety_section is invalid. Received: " + tag);
      }
      // 417 builds SaleGoodsItemBinding.
      case 417: {
        if ("layout/layout_sale_goods_item_0".equals(tag)) {
          return new SaleGoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sale_goods_item is invalid. Received: " + tag);
      }
      // 418 to 422 are sample goods loading layouts; 418 and 420 carry _activity_ in their names,
      // 419 and 421 do not.
      case 418: {
        if ("layout/layout_sample_goods_group_list_activity_loading_0".equals(tag)) {
          return new SampleGoodsGroupListActivityLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_group_list_activity_loading is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/layout_sample_goods_group_list_loading_0".equals(tag)) {
          return new SampleGoodsGroupListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_group_list_loading is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/layout_sample_goods_list_activity_loading_0".equals(tag)) {
          return new SampleGoodsListActivityLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_list_activity_loading is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/layout_sample_goods_list_loading_0".equals(tag)) {
          return new SampleGoodsListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_list_loading is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/layout_sample_goods_review_write_loading_0".equals(tag)) {
          return new SampleGoodsReviewWriteLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sample_goods_review_write_loading is invalid. Received: " + tag);
      }
      // 423 to 426 are the layout_search_product layouts.
      case 423: {
        if ("layout/layout_search_product_empty_view_0".equals(tag)) {
          return new SearchProductEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_empty_view is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/layout_search_product_filter_0".equals(tag)) {
          return new SearchProductFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_filter is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/layout_search_product_selected_ingredient_0".equals(tag)) {
          return new SearchProductSelectedIngredientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_selected_ingredient is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/layout_search_product_summary_0".equals(tag)) {
          return new SearchProductSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_product_summary is invalid. Received: " + tag);
      }
      // 427 for the selected pigment image.
      case 427: {
        if ("layout/layout_selected_pigment_image_0".equals(tag)) {
          return new SelectedPigmentImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_pigment_image is invalid. Received: " + tag);
      }
      // 428 for the sign-up header.
      case 428: {
        if ("layout/layout_sign_up_header_0".equals(tag)) {
          return new SignUpHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sign_up_header is invalid. Received: " + tag);
      }
      // 429 for the similar ingredient product price.
      case 429: {
        if ("layout/layout_similar_ingredient_product_price_0".equals(tag)) {
          return new SimilarIngredientProductPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_similar_ingredient_product_price is invalid. Received: " + tag);
      }
      // 430 to 432: skin type graph, section and single graph.
      case 430: {
        if ("layout/layout_skin_type_graph_0".equals(tag)) {
          return new SkinTypeGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skin_type_graph is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/layout_skin_type_section_0".equals(tag)) {
          return new SkinTypeSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skin_type_section is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/layout_skin_type_single_graph_0".equals(tag)) {
          return new SkinTypeSingleGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skin_type_single_graph is invalid. Received: " + tag);
      }
      // 433 for the sns info input.
      case 433: {
        if ("layout/layout_sns_info_input_0".equals(tag)) {
          return new SnsInfoInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sns_info_input is invalid. Received: " + tag);
      }
      // 434 for the survey header.
      case 434: {
        if ("layout/layout_survey_header_0".equals(tag)) {
          return new SurveyHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_survey_header is invalid. Received: " + tag);
      }
      // 435 for the text select bottom sheet.
      case 435: {
        if ("layout/layout_text_select_bottom_sheet_0".equals(tag)) {
          return new TextSelectBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_select_bottom_sheet is invalid. Received: " + tag);
      }
      // 436 to 438 are the video layouts.
      case 436: {
        if ("layout/layout_video_ad_product_0".equals(tag)) {
          return new VideoAdProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_ad_product is invalid. Received: " + tag);
      }
      case 437: {
        if ("layout/layout_video_product_container_0".equals(tag)) {
          return new VideoProductContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_product_container is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/layout_video_view_0".equals(tag)) {
          return new VideoViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_view is invalid. Received: " + tag);
      }
      // 439 to 448 are popup layouts; 444 carries the valrazo name and 445 popup_image, in
      // layoutCodes order.
      case 439: {
        if ("layout/popup_category_select_0".equals(tag)) {
          return new PopupCategorySelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_category_select is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/popup_default_text_input_0".equals(tag)) {
          return new PopupDefaultTextInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_default_text_input is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/popup_email_register_0".equals(tag)) {
          return new PopupEmailRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_email_register is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/popup_event_winner_0".equals(tag)) {
          return new PopupEventWinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_event_winner is invalid. Received: " + tag);
      }
      // 443; popup_folder_list and item_folder_list at 233 are different layouts.
      case 443: {
        if ("layout/popup_folder_list_0".equals(tag)) {
          return new PopupFolderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_folder_list is invalid. Received: " + tag);
      }
      // 444: the class PopupValrazoPlusCollectionSelectedBinding keeps the name of its tag.
      case 444: {
        if ("layout/popup_valrazo_plus_collection_selected_0".equals(tag)) {
          return new PopupValrazoPlusCollectionSelectedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_valrazo_plus_collection_selected is invalid. Received: " + tag);
      }
      // 445 for popup_image, after the valrazo popup in numbering.
      case 445: {
        if ("layout/popup_image_0".equals(tag)) {
          return new PopupImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_image is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/popup_password_modify_0".equals(tag)) {
          return new PopupPasswordModifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_password_modify is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/popup_push_setting_0".equals(tag)) {
          return new PopupPushSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_push_setting is invalid. Received: " + tag);
      }
      // 448, popup_select, is distinct from item_select_popup at 305.
      case 448: {
        if ("layout/popup_select_0".equals(tag)) {
          return new PopupSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_select is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/question_category_spinner_title_0".equals(tag)) {
          return new QuestionCategorySpinnerTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_category_spinner_title is invalid. Received: " + tag);
      }
      // 450, the last local number, completes the range getDataBinder can send here.
      case 450: {
        if ("layout/view_award_detail_header_aggregate_0".equals(tag)) {
          return new ViewAwardDetailHeaderAggregateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_award_detail_header_aggregate is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 401 to 450; no layoutCodes value lies above 450.
    return null;
  }

  /*
   * Lookup tables for the data-binding layouts of this package. Both tables are sized for 450
   * layouts, which is the number of tags registered in LayoutIdLookup.keys.
   */
  // Maps a layout tag ("layout/<name>_0") to its layout resource id.
  public abstract static class LayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity request of 450 becomes 512 buckets
     * with a resize threshold of 384, so filling all 450 entries resizes the table once during
     * static initialization; lookups afterwards are unaffected.
     */
    public static final HashMap<String,Integer> keys= new HashMap<String,Integer>(450);

    /**
     * The same table as keys, under the name that the layout-id part of this class gave it.
     */
    public static final HashMap _keys = LayoutIdLookup.keys;
    static {
      // First of 450 entries. Each key is the tag a case above compares with, and each value is
      // the LayoutIds constant whose layoutCodes number leads back to that case.
      keys.put("layout/activity_ad_event_content_0", LayoutIds.activity_ad_event_content);
      keys.put("layout/activity_ad_event_winner_0", LayoutIds.activity_ad_event_winner);
      keys.put("layout/activity_ad_survey_0", LayoutIds.activity_ad_survey);
      keys.put("layout/activity_ad_survey_complete_0", LayoutIds.activity_ad_survey_complete);
      keys.put("layout/activity_apply_event_0", LayoutIds.activity_apply_event);
      keys.put("layout/activity_authentication_web_0", LayoutIds.activity_authentication_web);
      // activity_award leads to 7; getLayoutId needs the full key, so a shorter or longer tag
      // gives 0.
      keys.put("layout/activity_award_0", LayoutIds.activity_award);
      keys.put("layout/activity_award_banner_content_0", LayoutIds.activity_award_banner_content);
      keys.put("layout/activity_award_detail_0", LayoutIds.activity_award_detail);
      keys.put("layout/activity_award_product_list_0", LayoutIds.activity_award_product_list);
      keys.put("layout/activity_brand_search_0", LayoutIds.activity_brand_search);
      keys.put("layout/activity_category_event_list_0", LayoutIds.activity_category_event_list);
      keys.put("layout/activity_certification_web_0", LayoutIds.activity_certification_web);
      keys.put("layout/activity_comment_list_0", LayoutIds.activity_comment_list);
      keys.put("layout/activity_concept_planning_web_0", LayoutIds.activity_concept_planning_web);
      keys.put("layout/activity_delivery_address_edit_0", LayoutIds.activity_delivery_address_edit);
      keys.put("layout/activity_dic_content_allergy_0", LayoutIds.activity_dic_content_allergy);
      keys.put("layout/activity_dic_content_cosmedical_0", LayoutIds.activity_dic_content_cosmedical);
      keys.put("layout/activity_dic_content_ewg_0", LayoutIds.activity_dic_content_ewg);
      keys.put("layout/activity_dic_content_ingr_list_0", LayoutIds.activity_dic_content_ingr_list);
      keys.put("layout/activity_dic_content_skintype_0", LayoutIds.activity_dic_content_skintype);
      keys.put("layout/activity_dic_content_twenty_0", LayoutIds.activity_dic_content_twenty);
      keys.put("layout/activity_event_pigment_review_0", LayoutIds.activity_event_pigment_review);
      keys.put("layout/activity_event_pigment_review_write_0", LayoutIds.activity_event_pigment_review_write);
      keys.put("layout/activity_event_terms_0", LayoutIds.activity_event_terms);
      // Tags are unique keys; putting the same tag twice would keep only the later resource id.
      keys.put("layout/activity_faq_0", LayoutIds.activity_faq);
      keys.put("layout/activity_favorite_brand_0", LayoutIds.activity_favorite_brand);
      keys.put("layout/activity_favorite_product_0", LayoutIds.activity_favorite_product);
      keys.put("layout/activity_following_0", LayoutIds.activity_following);
      keys.put("layout/activity_food_compare_0", LayoutIds.activity_food_compare);
      keys.put("layout/activity_functional_material_list_0", LayoutIds.activity_functional_material_list);
      keys.put("layout/activity_gallery_0", LayoutIds.activity_gallery);
      keys.put("layout/activity_gallery_folder_0", LayoutIds.activity_gallery_folder);
      // The valrazo tag maps to LayoutIds.activity_valrazo_beauty_award, which layoutCodes turns
      // into 34.
      keys.put("layout/activity_valrazo_beauty_award_0", LayoutIds.activity_valrazo_beauty_award);
      keys.put("layout/activity_valrazo_simple_web_0", LayoutIds.activity_valrazo_simple_web);
      keys.put("layout/activity_hwahaeplus_0", LayoutIds.activity_hwahaeplus);
      keys.put("layout/activity_hwahaeplus_editor_detail_0", LayoutIds.activity_hwahaeplus_editor_detail);
      keys.put("layout/activity_in_my_pouch_0", LayoutIds.activity_in_my_pouch);
      keys.put("layout/activity_ingredient_dictionary_0", LayoutIds.activity_ingredient_dictionary);
      keys.put("layout/activity_ingredient_filter_0", LayoutIds.activity_ingredient_filter);
      keys.put("layout/activity_invite_friend_0", LayoutIds.activity_invite_friend);
      keys.put("layout/activity_launch_0", LayoutIds.activity_launch);
      keys.put("layout/activity_login_email_0", LayoutIds.activity_login_email);
      // Round trip: this key gives LayoutIds.activity_main, layoutCodes gives 44, and case
      // LAYOUT_ACTIVITYMAIN checks the same string.
      keys.put("layout/activity_main_0", LayoutIds.activity_main);
      keys.put("layout/activity_makeup_giveaway_0", LayoutIds.activity_makeup_giveaway);
      keys.put("layout/activity_my_news_0", LayoutIds.activity_my_news);
      keys.put("layout/activity_mypage_scrap_0", LayoutIds.activity_mypage_scrap);
      keys.put("layout/activity_new_signup_0", LayoutIds.activity_new_signup);
      keys.put("layout/activity_olduser_modify_0", LayoutIds.activity_olduser_modify);
      // activity_otheruser_review leads to 50, the end of block 0.
      keys.put("layout/activity_otheruser_review_0", LayoutIds.activity_otheruser_review);
      // activity_photo_fix_slide leads to 51, which createBinding handles.
      keys.put("layout/activity_photo_fix_slide_0", LayoutIds.activity_photo_fix_slide);
      keys.put("layout/activity_pigment_history_0", LayoutIds.activity_pigment_history);
      keys.put("layout/activity_pigment_image_gallery_0", LayoutIds.activity_pigment_image_gallery);
      keys.put("layout/activity_pigment_image_slide_gallery_0", LayoutIds.activity_pigment_image_slide_gallery);
      keys.put("layout/activity_pigment_review_detail_0", LayoutIds.activity_pigment_review_detail);
      keys.put("layout/activity_pigment_review_write_0", LayoutIds.activity_pigment_review_write);
      keys.put("layout/activity_product_compare_detail_0", LayoutIds.activity_product_compare_detail);
      keys.put("layout/activity_product_detail_0", LayoutIds.activity_product_detail);
      keys.put("layout/activity_product_history_0", LayoutIds.activity_product_history);
      keys.put("layout/activity_product_ranking_rule_0", LayoutIds.activity_product_ranking_rule);
      keys.put("layout/activity_product_request_0", LayoutIds.activity_product_request);
      keys.put("layout/activity_product_story_0", LayoutIds.activity_product_story);
      keys.put("layout/activity_question_0", LayoutIds.activity_question);
      keys.put("layout/activity_request_correct_0", LayoutIds.activity_request_correct);
      keys.put("layout/activity_reset_password_0", LayoutIds.activity_reset_password);
      keys.put("layout/activity_review_detail_0", LayoutIds.activity_review_detail);
      keys.put("layout/activity_review_photo_gallery_0", LayoutIds.activity_review_photo_gallery);
      keys.put("layout/activity_review_photo_gallery_slide_0", LayoutIds.activity_review_photo_gallery_slide);
      keys.put("layout/activity_sample_goods_list_0", LayoutIds.activity_sample_goods_list);
      keys.put("layout/activity_sample_goods_review_write_0", LayoutIds.activity_sample_goods_review_write);
      keys.put("layout/activity_search_entrance_0", LayoutIds.activity_search_entrance);
      keys.put("layout/activity_search_ingredient_based_products_0", LayoutIds.activity_search_ingredient_based_products);
      keys.put("layout/activity_search_recently_viewed_0", LayoutIds.activity_search_recently_viewed);
      keys.put("layout/activity_search_suggestions_0", LayoutIds.activity_search_suggestions);
      keys.put("layout/activity_send_reset_password_email_0", LayoutIds.activity_send_reset_password_email);
      keys.put("layout/activity_shopping_0", LayoutIds.activity_shopping);
      keys.put("layout/activity_shopping_web_base_0", LayoutIds.activity_shopping_web_base);
      keys.put("layout/activity_signin_faq_0", LayoutIds.activity_signin_faq);
      keys.put("layout/activity_similar_ingredient_entrance_0", LayoutIds.activity_similar_ingredient_entrance);
      keys.put("layout/activity_similar_ingredient_products_0", LayoutIds.activity_similar_ingredient_products);
      keys.put("layout/activity_srch_product_ingredient_insert_0", LayoutIds.activity_srch_product_ingredient_insert);
      keys.put("layout/activity_subscribing_editor_0", LayoutIds.activity_subscribing_editor);
      keys.put("layout/activity_tab_ingredientdetail_0", LayoutIds.activity_tab_ingredientdetail);
      keys.put("layout/activity_terms_0", LayoutIds.activity_terms);
      keys.put("layout/activity_text_search_result_0", LayoutIds.activity_text_search_result);
      // bottom_sheet_event_options leads to 86, still in createBinding's range.
      keys.put("layout/bottom_sheet_event_options_0", LayoutIds.bottom_sheet_event_options);
      keys.put("layout/category_list_window_0", LayoutIds.category_list_window);
      keys.put("layout/component_button_icon_36_0", LayoutIds.component_button_icon_36);
      keys.put("layout/component_button_icon_40_0", LayoutIds.component_button_icon_40);
      keys.put("layout/component_contents_title_0", LayoutIds.component_contents_title);
      keys.put("layout/component_dropdown_0", LayoutIds.component_dropdown);
      keys.put("layout/component_form_text_field_0", LayoutIds.component_form_text_field);
      keys.put("layout/component_horizontal_scroll_tab_0", LayoutIds.component_horizontal_scroll_tab);
      keys.put("layout/component_list_menu_48_0", LayoutIds.component_list_menu_48);
      keys.put("layout/component_maintitle_l_48_0", LayoutIds.component_maintitle_l_48);
      keys.put("layout/component_subtitle_title_40_0", LayoutIds.component_subtitle_title_40);
      keys.put("layout/component_text_button_1_0", LayoutIds.component_text_button_1);
      keys.put("layout/component_title_0", LayoutIds.component_title);
      keys.put("layout/content_old_user_modify_step_one_0", LayoutIds.content_old_user_modify_step_one);
      keys.put("layout/content_old_user_modify_step_two_0", LayoutIds.content_old_user_modify_step_two);
      // dialog_message leads to 101, the start of createGroupThreeBinding's range.
      keys.put("layout/dialog_message_0", LayoutIds.dialog_message);
      keys.put("layout/fragment_annual_award_0", LayoutIds.fragment_annual_award);
      keys.put("layout/fragment_award_before_2023_0", LayoutIds.fragment_award_before_2023);
      keys.put("layout/fragment_award_category_sheet_dialog_0", LayoutIds.fragment_award_category_sheet_dialog);
      keys.put("layout/fragment_award_year_bottom_dialog_0", LayoutIds.fragment_award_year_bottom_dialog);
      keys.put("layout/fragment_bottom_benefit_0", LayoutIds.fragment_bottom_benefit);
      keys.put("layout/fragment_bottom_home_0", LayoutIds.fragment_bottom_home);
      keys.put("layout/fragment_bottom_shopping_0", LayoutIds.fragment_bottom_shopping);
      keys.put("layout/fragment_brand_search_0", LayoutIds.fragment_brand_search);
      keys.put("layout/fragment_business_information_0", LayoutIds.fragment_business_information);
      keys.put("layout/fragment_debug_product_detail_0", LayoutIds.fragment_debug_product_detail);
      keys.put("layout/fragment_dropdown_bottom_dialog_0", LayoutIds.fragment_dropdown_bottom_dialog);
      keys.put("layout/fragment_email_signup_0", LayoutIds.fragment_email_signup);
      keys.put("layout/fragment_event_apply_list_0", LayoutIds.fragment_event_apply_list);
      keys.put("layout/fragment_event_complete_0", LayoutIds.fragment_event_complete);
      keys.put("layout/fragment_event_pigment_image_upload_0", LayoutIds.fragment_event_pigment_image_upload);
      keys.put("layout/fragment_event_winner_list_0", LayoutIds.fragment_event_winner_list);
      keys.put("layout/fragment_filter_images_bottom_dialog_0", LayoutIds.fragment_filter_images_bottom_dialog);
      keys.put("layout/fragment_folder_leaf_list_0", LayoutIds.fragment_folder_leaf_list);
      keys.put("layout/fragment_folder_node_list_0", LayoutIds.fragment_folder_node_list);
      keys.put("layout/fragment_food_additional_info_0", LayoutIds.fragment_food_additional_info);
      keys.put("layout/fragment_functional_material_0", LayoutIds.fragment_functional_material);
      keys.put("layout/fragment_ggom_review_write_bottom_sheet_0", LayoutIds.fragment_ggom_review_write_bottom_sheet);
      keys.put("layout/fragment_goods_additional_info_0", LayoutIds.fragment_goods_additional_info);
      keys.put("layout/fragment_goods_ask_0", LayoutIds.fragment_goods_ask);
      keys.put("layout/fragment_goods_image_0", LayoutIds.fragment_goods_image);
      // fragment_home leads to 127, worked through as (127 - 1) / 50 = 2.
      keys.put("layout/fragment_home_0", LayoutIds.fragment_home);
      keys.put("layout/fragment_hwahaeevent_0", LayoutIds.fragment_hwahaeevent);
      keys.put("layout/fragment_hwahaeplus_editor_bottom_dialog_0", LayoutIds.fragment_hwahaeplus_editor_bottom_dialog);
      keys.put("layout/fragment_image_notice_0", LayoutIds.fragment_image_notice);
      keys.put("layout/fragment_imageslide_0", LayoutIds.fragment_imageslide);
      keys.put("layout/fragment_in_my_pouch_info_0", LayoutIds.fragment_in_my_pouch_info);
      keys.put("layout/fragment_in_my_pouch_product_0", LayoutIds.fragment_in_my_pouch_product);
      keys.put("layout/fragment_in_my_pouch_select_0", LayoutIds.fragment_in_my_pouch_select);
      keys.put("layout/fragment_ingredient_0", LayoutIds.fragment_ingredient);
      keys.put("layout/fragment_ingredientdetail_purpose_group_0", LayoutIds.fragment_ingredientdetail_purpose_group);
      keys.put("layout/fragment_ingredientdetail_skin_type_0", LayoutIds.fragment_ingredientdetail_skin_type);
      keys.put("layout/fragment_notice_0", LayoutIds.fragment_notice);
      keys.put("layout/fragment_old_user_modify_step_one_0", LayoutIds.fragment_old_user_modify_step_one);
      keys.put("layout/fragment_old_user_modify_step_two_0", LayoutIds.fragment_old_user_modify_step_two);
      keys.put("layout/fragment_personal_color_guide_bottom_dialog_0", LayoutIds.fragment_personal_color_guide_bottom_dialog);
      keys.put("layout/fragment_pigment_0", LayoutIds.fragment_pigment);
      keys.put("layout/fragment_pigment_image_review_0", LayoutIds.fragment_pigment_image_review);
      keys.put("layout/fragment_pigment_image_rule_bottom_dialog_0", LayoutIds.fragment_pigment_image_rule_bottom_dialog);
      keys.put("layout/fragment_pigment_product_search_0", LayoutIds.fragment_pigment_product_search);
      keys.put("layout/fragment_pigment_review_upload_complete_0", LayoutIds.fragment_pigment_review_upload_complete);
      keys.put("layout/fragment_pigment_summary_0", LayoutIds.fragment_pigment_summary);
      keys.put("layout/fragment_pigment_text_review_0", LayoutIds.fragment_pigment_text_review);
      keys.put("layout/fragment_point_check_bottom_dialog_0", LayoutIds.fragment_point_check_bottom_dialog);
      keys.put("layout/fragment_privacy_0", LayoutIds.fragment_privacy);
      // fragment_product_action leads to 151, handled by getDataBinder2.
      keys.put("layout/fragment_product_action_0", LayoutIds.fragment_product_action);
      keys.put("layout/fragment_product_action_sheet_dialog_0", LayoutIds.fragment_product_action_sheet_dialog);
      keys.put("layout/fragment_product_additional_info_0", LayoutIds.fragment_product_additional_info);
      keys.put("layout/fragment_product_detail_tab_goods2_0", LayoutIds.fragment_product_detail_tab_goods2);
      keys.put("layout/fragment_product_detail_tab_review_ingredient_0", LayoutIds.fragment_product_detail_tab_review_ingredient);
      keys.put("layout/fragment_product_device_additional_info_0", LayoutIds.fragment_product_device_additional_info);
      keys.put("layout/fragment_product_dialog_0", LayoutIds.fragment_product_dialog);
      keys.put("layout/fragment_product_empty_tab_0", LayoutIds.fragment_product_empty_tab);
      keys.put("layout/fragment_product_history_0", LayoutIds.fragment_product_history);
      keys.put("layout/fragment_product_tool_additional_info_0", LayoutIds.fragment_product_tool_additional_info);
      keys.put("layout/fragment_ranking_category_sheet_dialog_0", LayoutIds.fragment_ranking_category_sheet_dialog);
      keys.put("layout/fragment_recommend_review_banner_0", LayoutIds.fragment_recommend_review_banner);
      keys.put("layout/fragment_related_goods_0", LayoutIds.fragment_related_goods);
      keys.put("layout/fragment_request_pigment_dailog_0", LayoutIds.fragment_request_pigment_dailog);
      keys.put("layout/fragment_review_list_0", LayoutIds.fragment_review_list);
      keys.put("layout/fragment_review_topic_0", LayoutIds.fragment_review_topic);
      keys.put("layout/fragment_sample_goods_review_0", LayoutIds.fragment_sample_goods_review);
      keys.put("layout/fragment_scrap_hwahaeplus_0", LayoutIds.fragment_scrap_hwahaeplus);
      keys.put("layout/fragment_scrap_review_0", LayoutIds.fragment_scrap_review);
      keys.put("layout/fragment_search_ingredient_autocomplete_0", LayoutIds.fragment_search_ingredient_autocomplete);
      keys.put("layout/fragment_search_order_sheet_0", LayoutIds.fragment_search_order_sheet);
      keys.put("layout/fragment_search_product_autocomplete_0", LayoutIds.fragment_search_product_autocomplete);
      keys.put("layout/fragment_search_product_recommend_0", LayoutIds.fragment_search_product_recommend);
      keys.put("layout/fragment_select_pigment_review_product_0", LayoutIds.fragment_select_pigment_review_product);
      keys.put("layout/fragment_select_skin_tone_bottom_dialog_0", LayoutIds.fragment_select_skin_tone_bottom_dialog);
      // The _p key is a separate entry from the one above; getLayoutId needs the full string to
      // tell them apart.
      keys.put("layout/fragment_select_skin_tone_bottom_dialog_p_0", LayoutIds.fragment_select_skin_tone_bottom_dialog_p);
      keys.put("layout/fragment_selected_review_product_0", LayoutIds.fragment_selected_review_product);
      keys.put("layout/fragment_shopping_filter_sheet_0", LayoutIds.fragment_shopping_filter_sheet);
      keys.put("layout/fragment_shopping_home_0", LayoutIds.fragment_shopping_home);
      keys.put("layout/fragment_shopping_tab_deal_event_0", LayoutIds.fragment_shopping_tab_deal_event);
      keys.put("layout/fragment_simple_text_bottom_sheet_0", LayoutIds.fragment_simple_text_bottom_sheet);
      keys.put("layout/fragment_srch_product_ingredient_insert_0", LayoutIds.fragment_srch_product_ingredient_insert);
      keys.put("layout/fragment_terms_0", LayoutIds.fragment_terms);
      keys.put("layout/fragment_text_search_result_0", LayoutIds.fragment_text_search_result);
      keys.put("layout/fragment_text_search_result_product_0", LayoutIds.fragment_text_search_result_product);
      keys.put("layout/fragment_text_search_result_shopping_0", LayoutIds.fragment_text_search_result_shopping);
      keys.put("layout/fragment_thirdparty_signup_0", LayoutIds.fragment_thirdparty_signup);
      keys.put("layout/fragment_try_sample_category_0", LayoutIds.fragment_try_sample_category);
      keys.put("layout/fragment_try_sample_goods_0", LayoutIds.fragment_try_sample_goods);
      keys.put("layout/header_review_detail_0", LayoutIds.header_review_detail);
      keys.put("layout/item_ad_event_prize_0", LayoutIds.item_ad_event_prize);
      keys.put("layout/item_adevent_info_0", LayoutIds.item_adevent_info);
      keys.put("layout/item_adsurvey_question_0", LayoutIds.item_adsurvey_question);
      keys.put("layout/item_adsurvey_radiobutton_0", LayoutIds.item_adsurvey_radiobutton);
      keys.put("layout/item_adsurvey_satisfaction_answer_0", LayoutIds.item_adsurvey_satisfaction_answer);
      keys.put("layout/item_adsurvey_subjective_answer_0", LayoutIds.item_adsurvey_subjective_answer);
      keys.put("layout/item_ai_recommendation_title_0", LayoutIds.item_ai_recommendation_title);
      keys.put("layout/item_ai_recommendations_0", LayoutIds.item_ai_recommendations);
      // item_award_banner_content leads to 199 and ItemAwardBannerContentBindingImpl.
      keys.put("layout/item_award_banner_content_0", LayoutIds.item_award_banner_content);
      keys.put("layout/item_award_category_select_0", LayoutIds.item_award_category_select);
      // item_award_detail_a_large leads to 201, handled by resolveLayoutBinding.
      keys.put("layout/item_award_detail_a_large_0", LayoutIds.item_award_detail_a_large);
      keys.put("layout/item_award_detail_a_small_0", LayoutIds.item_award_detail_a_small);
      keys.put("layout/item_award_detail_b_0", LayoutIds.item_award_detail_b);
      keys.put("layout/item_award_detail_c_0", LayoutIds.item_award_detail_c);
      keys.put("layout/item_award_detail_header_0", LayoutIds.item_award_detail_header);
      keys.put("layout/item_award_detail_main_tab_0", LayoutIds.item_award_detail_main_tab);
      keys.put("layout/item_award_detail_main_tab_background_0", LayoutIds.item_award_detail_main_tab_background);
      keys.put("layout/item_award_detail_shimmer_a_0", LayoutIds.item_award_detail_shimmer_a);
      keys.put("layout/item_award_detail_shimmer_b_0", LayoutIds.item_award_detail_shimmer_b);
      keys.put("layout/item_award_detail_shimmer_c_0", LayoutIds.item_award_detail_shimmer_c);
      keys.put("layout/item_award_detail_sub_tab_0", LayoutIds.item_award_detail_sub_tab);
      keys.put("layout/item_award_header_0", LayoutIds.item_award_header);
      keys.put("layout/item_award_shortcut_light_mode_0", LayoutIds.item_award_shortcut_light_mode);
      keys.put("layout/item_award_title_0", LayoutIds.item_award_title);
      keys.put("layout/item_award_year_0", LayoutIds.item_award_year);
      keys.put("layout/item_beauty_on_0", LayoutIds.item_beauty_on);
      keys.put("layout/item_brand_0", LayoutIds.item_brand);
      keys.put("layout/item_category_filter_0", LayoutIds.item_category_filter);
      keys.put("layout/item_category_primary_0", LayoutIds.item_category_primary);
      keys.put("layout/item_category_second_0", LayoutIds.item_category_second);
      keys.put("layout/item_category_third_0", LayoutIds.item_category_third);
      keys.put("layout/item_category_total_0", LayoutIds.item_category_total);
      keys.put("layout/item_compose_search_product_0", LayoutIds.item_compose_search_product);
      keys.put("layout/item_dic_entrance_0", LayoutIds.item_dic_entrance);
      keys.put("layout/item_dic_ingr_result_0", LayoutIds.item_dic_ingr_result);
      keys.put("layout/item_dropdown_0", LayoutIds.item_dropdown);
      keys.put("layout/item_event_0", LayoutIds.item_event);
      keys.put("layout/item_event_category_tab_0", LayoutIds.item_event_category_tab);
      keys.put("layout/item_event_option_selection_0", LayoutIds.item_event_option_selection);
      keys.put("layout/item_ewg_hazard_grade_0", LayoutIds.item_ewg_hazard_grade);
      keys.put("layout/item_faq_0", LayoutIds.item_faq);
      keys.put("layout/item_favorite_brand_0", LayoutIds.item_favorite_brand);
      keys.put("layout/item_folder_list_0", LayoutIds.item_folder_list);
      keys.put("layout/item_folder_popup_0", LayoutIds.item_folder_popup);
      keys.put("layout/item_functional_material_0", LayoutIds.item_functional_material);
      keys.put("layout/item_gallery_pigment_upload_0", LayoutIds.item_gallery_pigment_upload);
      keys.put("layout/item_goods_0", LayoutIds.item_goods);
      keys.put("layout/item_goods_badge_rounded_large_0", LayoutIds.item_goods_badge_rounded_large);
      keys.put("layout/item_goods_badge_rounded_medium_0", LayoutIds.item_goods_badge_rounded_medium);
      keys.put("layout/item_goods_badge_squared_accent_0", LayoutIds.item_goods_badge_squared_accent);
      keys.put("layout/item_goods_badge_squared_tertiary_0", LayoutIds.item_goods_badge_squared_tertiary);
      keys.put("layout/item_goods_collapse_image_0", LayoutIds.item_goods_collapse_image);
      keys.put("layout/item_goods_extend_footer_image_0", LayoutIds.item_goods_extend_footer_image);
      keys.put("layout/item_goods_extend_image_0", LayoutIds.item_goods_extend_image);
      // item_goods_horizontal leads to 245, where PromotionItemBinding is built.
      keys.put("layout/item_goods_horizontal_0", LayoutIds.item_goods_horizontal);
      keys.put("layout/item_goods_maximum_benefit_info_dialog_0", LayoutIds.item_goods_maximum_benefit_info_dialog);
      keys.put("layout/item_goods_maximum_benefit_loading_0", LayoutIds.item_goods_maximum_benefit_loading);
      keys.put("layout/item_goods_select_action_sheet_0", LayoutIds.item_goods_select_action_sheet);
      keys.put("layout/item_hwahaeplus_collection_0", LayoutIds.item_hwahaeplus_collection);
      keys.put("layout/item_hwahaeplus_collection_title_0", LayoutIds.item_hwahaeplus_collection_title);
      // item_in_my_pouch_category leads to 251, handled by createGroupSixBinding.
      keys.put("layout/item_in_my_pouch_category_0", LayoutIds.item_in_my_pouch_category);
      keys.put("layout/item_in_my_pouch_select_product_0", LayoutIds.item_in_my_pouch_select_product);
      keys.put("layout/item_ingredient_notice_0", LayoutIds.item_ingredient_notice);
      keys.put("layout/item_ingredient_purpose_group_graph_0", LayoutIds.item_ingredient_purpose_group_graph);
      keys.put("layout/item_main_ingredient_0", LayoutIds.item_main_ingredient);
      keys.put("layout/item_main_ingredient_info_0", LayoutIds.item_main_ingredient_info);
      keys.put("layout/item_main_ingredient_info_simple_0", LayoutIds.item_main_ingredient_info_simple);
      keys.put("layout/item_makeup_recommend_ranking_0", LayoutIds.item_makeup_recommend_ranking);
      keys.put("layout/item_matched_ingredient_0", LayoutIds.item_matched_ingredient);
      keys.put("layout/item_matched_ingredient_count_0", LayoutIds.item_matched_ingredient_count);
      keys.put("layout/item_material_bullet_0", LayoutIds.item_material_bullet);
      keys.put("layout/item_material_bullet_header_0", LayoutIds.item_material_bullet_header);
      keys.put("layout/item_material_ingredient_0", LayoutIds.item_material_ingredient);
      keys.put("layout/item_my_news_0", LayoutIds.item_my_news);
      keys.put("layout/item_other_color_0", LayoutIds.item_other_color);
      keys.put("layout/item_personalized_ranking_theme_0", LayoutIds.item_personalized_ranking_theme);
      keys.put("layout/item_pigment_category_0", LayoutIds.item_pigment_category);
      keys.put("layout/item_pigment_category_filter_0", LayoutIds.item_pigment_category_filter);
      keys.put("layout/item_pigment_empty_0", LayoutIds.item_pigment_empty);
      keys.put("layout/item_pigment_gallery_0", LayoutIds.item_pigment_gallery);
      keys.put("layout/item_pigment_gallery_header_0", LayoutIds.item_pigment_gallery_header);
      keys.put("layout/item_pigment_history_0", LayoutIds.item_pigment_history);
      keys.put("layout/item_pigment_history_header_0", LayoutIds.item_pigment_history_header);
      keys.put("layout/item_pigment_image_0", LayoutIds.item_pigment_image);
      keys.put("layout/item_pigment_product_search_0", LayoutIds.item_pigment_product_search);
      keys.put("layout/item_pigment_upload_0", LayoutIds.item_pigment_upload);
      keys.put("layout/item_product_common_0", LayoutIds.item_product_common);
      keys.put("layout/item_product_detail_image_0", LayoutIds.item_product_detail_image);
      keys.put("layout/item_product_recently_0", LayoutIds.item_product_recently);
      keys.put("layout/item_product_review_0", LayoutIds.item_product_review);
      keys.put("layout/item_product_select_dialog_0", LayoutIds.item_product_select_dialog);
      keys.put("layout/item_product_view_0", LayoutIds.item_product_view);
      keys.put("layout/item_purpose_group_ingredient_0", LayoutIds.item_purpose_group_ingredient);
      keys.put("layout/item_purpose_group_ingredient_header_0", LayoutIds.item_purpose_group_ingredient_header);
      keys.put("layout/item_recommend_goods_0", LayoutIds.item_recommend_goods);
      keys.put("layout/item_recommendation_list_0", LayoutIds.item_recommendation_list);
      keys.put("layout/item_related_goods_carousel_all_0", LayoutIds.item_related_goods_carousel_all);
      keys.put("layout/item_review_image_0", LayoutIds.item_review_image);
      keys.put("layout/item_review_image_collection_0", LayoutIds.item_review_image_collection);
      keys.put("layout/item_safety_ingredient_header_0", LayoutIds.item_safety_ingredient_header);
      keys.put("layout/item_sample_goods_group_list_loading_0", LayoutIds.item_sample_goods_group_list_loading);
      keys.put("layout/item_sample_goods_list_0", LayoutIds.item_sample_goods_list);
      keys.put("layout/item_sample_goods_list_banner_0", LayoutIds.item_sample_goods_list_banner);
      keys.put("layout/item_sample_goods_list_header_0", LayoutIds.item_sample_goods_list_header);
      keys.put("layout/item_sample_goods_list_loading_0", LayoutIds.item_sample_goods_list_loading);
      keys.put("layout/item_sample_goods_request_category_chip_0", LayoutIds.item_sample_goods_request_category_chip);
      keys.put("layout/item_sample_goods_review_0", LayoutIds.item_sample_goods_review);
      keys.put("layout/item_sample_goods_review_write_header_0", LayoutIds.item_sample_goods_review_write_header);
      keys.put("layout/item_sample_goods_review_write_product_0", LayoutIds.item_sample_goods_review_write_product);
      keys.put("layout/item_scrap_review_0", LayoutIds.item_scrap_review);
      // item_search_order leads to 301, handled by getBinderForLayout.
      keys.put("layout/item_search_order_0", LayoutIds.item_search_order);
      keys.put("layout/item_search_product_0", LayoutIds.item_search_product);
      keys.put("layout/item_search_query_autocomplete_0", LayoutIds.item_search_query_autocomplete);
      keys.put("layout/item_search_query_autocomplete_brand_category_0", LayoutIds.item_search_query_autocomplete_brand_category);
      keys.put("layout/item_select_popup_0", LayoutIds.item_select_popup);
      keys.put("layout/item_shopping_filter_chip_0", LayoutIds.item_shopping_filter_chip);
      keys.put("layout/item_shopping_filter_slider_0", LayoutIds.item_shopping_filter_slider);
      keys.put("layout/item_similar_color_0", LayoutIds.item_similar_color);
      keys.put("layout/item_similar_ingredient_hint_product_0", LayoutIds.item_similar_ingredient_hint_product);
      keys.put("layout/item_similar_ingredient_hint_product_header_0", LayoutIds.item_similar_ingredient_hint_product_header);
      keys.put("layout/item_similar_ingredient_product_0", LayoutIds.item_similar_ingredient_product);
      keys.put("layout/item_similar_ingredient_product_card_0", LayoutIds.item_similar_ingredient_product_card);
      keys.put("layout/item_similar_ingredient_product_footer_0", LayoutIds.item_similar_ingredient_product_footer);
      keys.put("layout/item_similar_ingredient_product_header_0", LayoutIds.item_similar_ingredient_product_header);
      keys.put("layout/item_skin_tone_guide_0", LayoutIds.item_skin_tone_guide);
      keys.put("layout/item_skin_type_ingredient_0", LayoutIds.item_skin_type_ingredient);
      keys.put("layout/item_skin_type_ingredient_header_0", LayoutIds.item_skin_type_ingredient_header);
      keys.put("layout/item_space_0", LayoutIds.item_space);
      keys.put("layout/item_sub_product_select_0", LayoutIds.item_sub_product_select);
      keys.put("layout/item_text_search_result_shopping_header_0", LayoutIds.item_text_search_result_shopping_header);
      keys.put("layout/item_user_review_0", LayoutIds.item_user_review);
      keys.put("layout/layout_ad_event_content_prizes_0", LayoutIds.layout_ad_event_content_prizes);
      keys.put("layout/layout_ad_event_detail_image_0", LayoutIds.layout_ad_event_detail_image);
      keys.put("layout/layout_ad_product_recommend_type_a_0", LayoutIds.layout_ad_product_recommend_type_a);
      keys.put("layout/layout_ad_product_recommend_type_b_0", LayoutIds.layout_ad_product_recommend_type_b);
      keys.put("layout/layout_adevent_textinfo_0", LayoutIds.layout_adevent_textinfo);
      keys.put("layout/layout_adeventwinner_address_0", LayoutIds.layout_adeventwinner_address);
      keys.put("layout/layout_adeventwinner_prizecheckinfo_0", LayoutIds.layout_adeventwinner_prizecheckinfo);
      keys.put("layout/layout_adeventwinner_prizeinfo_0", LayoutIds.layout_adeventwinner_prizeinfo);
      keys.put("layout/layout_adeventwinner_shipping_0", LayoutIds.layout_adeventwinner_shipping);
      keys.put("layout/layout_adeventwinner_winnernotice_0", LayoutIds.layout_adeventwinner_winnernotice);
      keys.put("layout/layout_age_filter_0", LayoutIds.layout_age_filter);
      keys.put("layout/layout_award_banner_0", LayoutIds.layout_award_banner);
      keys.put("layout/layout_award_detail_content_loading_0", LayoutIds.layout_award_detail_content_loading);
      keys.put("layout/layout_award_detail_header_loading_0", LayoutIds.layout_award_detail_header_loading);
      keys.put("layout/layout_award_detail_loading_0", LayoutIds.layout_award_detail_loading);
      keys.put("layout/layout_award_home_loading_0", LayoutIds.layout_award_home_loading);
      keys.put("layout/layout_birthyear_text_0", LayoutIds.layout_birthyear_text);
      keys.put("layout/layout_brand_search_edit_text_view_0", LayoutIds.layout_brand_search_edit_text_view);
      keys.put("layout/layout_comment_input_0", LayoutIds.layout_comment_input);
      keys.put("layout/layout_comment_list_title_0", LayoutIds.layout_comment_list_title);
      keys.put("layout/layout_content_reactions_0", LayoutIds.layout_content_reactions);
      keys.put("layout/layout_custom_tab_search_product_recommend_0", LayoutIds.layout_custom_tab_search_product_recommend);
      keys.put("layout/layout_custom_toolbar_wrapper_0", LayoutIds.layout_custom_toolbar_wrapper);
      keys.put("layout/layout_delete_button_container_0", LayoutIds.layout_delete_button_container);
      keys.put("layout/layout_delivery_address_input_0", LayoutIds.layout_delivery_address_input);
      keys.put("layout/layout_editor_bottom_information_0", LayoutIds.layout_editor_bottom_information);
      keys.put("layout/layout_editor_information_0", LayoutIds.layout_editor_information);
      keys.put("layout/layout_event_content_0", LayoutIds.layout_event_content);
      keys.put("layout/layout_event_content_header_0", LayoutIds.layout_event_content_header);
      // layout_event_cover leads to 351, handled by createLayoutBinding.
      keys.put("layout/layout_event_cover_0", LayoutIds.layout_event_cover);
      keys.put("layout/layout_ewg_hazard_0", LayoutIds.layout_ewg_hazard);
      keys.put("layout/layout_ewg_score_0", LayoutIds.layout_ewg_score);
      keys.put("layout/layout_filter_chip_container_0", LayoutIds.layout_filter_chip_container);
      keys.put("layout/layout_food_type_info_section_0", LayoutIds.layout_food_type_info_section);
      keys.put("layout/layout_goods_list_header_info_view_0", LayoutIds.layout_goods_list_header_info_view);
      keys.put("layout/layout_graph_filter_0", LayoutIds.layout_graph_filter);
      keys.put("layout/layout_horizontal_category_0", LayoutIds.layout_horizontal_category);
      // The layout_valrazo_company_information key leads to 359 and
      // LayoutCompanyInformationBinding.
      keys.put("layout/layout_valrazo_company_information_0", LayoutIds.layout_valrazo_company_information);
      keys.put("layout/layout_valrazo_plus_actions_0", LayoutIds.layout_valrazo_plus_actions);
      keys.put("layout/layout_valrazo_plus_content_0", LayoutIds.layout_valrazo_plus_content);
      keys.put("layout/layout_hwahaeplus_image_banner_0", LayoutIds.layout_hwahaeplus_image_banner);
      keys.put("layout/layout_hwahaeplus_video_banner_0", LayoutIds.layout_hwahaeplus_video_banner);
      keys.put("layout/layout_hwahaeplus_video_title_0", LayoutIds.layout_hwahaeplus_video_title);
      keys.put("layout/layout_info_pigment_review_upload_0", LayoutIds.layout_info_pigment_review_upload);
      keys.put("layout/layout_ingredient_description_0", LayoutIds.layout_ingredient_description);
      keys.put("layout/layout_ingredient_detail_guide_0", LayoutIds.layout_ingredient_detail_guide);
      keys.put("layout/layout_ingredient_list_empty_view_0", LayoutIds.layout_ingredient_list_empty_view);
      keys.put("layout/layout_ingredient_notice_0", LayoutIds.layout_ingredient_notice);
      keys.put("layout/layout_ingredientdetail_purpose_group_abstract_0", LayoutIds.layout_ingredientdetail_purpose_group_abstract);
      keys.put("layout/layout_ingredientdetail_safety_abstract_0", LayoutIds.layout_ingredientdetail_safety_abstract);
      keys.put("layout/layout_ingredientdetail_skintype_abstract_0", LayoutIds.layout_ingredientdetail_skintype_abstract);
      keys.put("layout/layout_item_award_goods_price_0", LayoutIds.layout_item_award_goods_price);
      keys.put("layout/layout_item_award_product_price_0", LayoutIds.layout_item_award_product_price);
      keys.put("layout/layout_loading_product_detail_0", LayoutIds.layout_loading_product_detail);
      keys.put("layout/layout_material_content_graph_0", LayoutIds.layout_material_content_graph);
      keys.put("layout/layout_mdpick_item_0", LayoutIds.layout_mdpick_item);
      keys.put("layout/layout_new_pigment_image_upload_0", LayoutIds.layout_new_pigment_image_upload);
      keys.put("layout/layout_original_product_0", LayoutIds.layout_original_product);
      keys.put("layout/layout_personalized_ranking_theme_row_0", LayoutIds.layout_personalized_ranking_theme_row);
      keys.put("layout/layout_pigment_history_state_image_0", LayoutIds.layout_pigment_history_state_image);
      keys.put("layout/layout_pigment_image_upload_0", LayoutIds.layout_pigment_image_upload);
      keys.put("layout/layout_pigment_review_deatil_pigment_image_0", LayoutIds.layout_pigment_review_deatil_pigment_image);
      keys.put("layout/layout_pigment_review_write_state_0", LayoutIds.layout_pigment_review_write_state);
      keys.put("layout/layout_product_detail_payback_coupon_0", LayoutIds.layout_product_detail_payback_coupon);
      keys.put("layout/layout_product_detail_top_info_row_0", LayoutIds.layout_product_detail_top_info_row);
      keys.put("layout/layout_product_information_compare_content_0", LayoutIds.layout_product_information_compare_content);
      keys.put("layout/layout_product_information_review_content_0", LayoutIds.layout_product_information_review_content);
      keys.put("layout/layout_product_review_footer_0", LayoutIds.layout_product_review_footer);
      // layout_product_summary leads to 390, the one layout the view-array getDataBinder can
      // build.
      keys.put("layout/layout_product_summary_0", LayoutIds.layout_product_summary);
      keys.put("layout/layout_product_topic_item_0", LayoutIds.layout_product_topic_item);
      keys.put("layout/layout_product_topic_line_filter_item_0", LayoutIds.layout_product_topic_line_filter_item);
      keys.put("layout/layout_product_topic_no_item_0", LayoutIds.layout_product_topic_no_item);
      keys.put("layout/layout_promotion_stamp_0", LayoutIds.layout_promotion_stamp);
      keys.put("layout/layout_provider_information_line_0", LayoutIds.layout_provider_information_line);
      keys.put("layout/layout_purpose_group_section_0", LayoutIds.layout_purpose_group_section);
      keys.put("layout/layout_rating_progressbar_0", LayoutIds.layout_rating_progressbar);
      keys.put("layout/layout_review_actions_0", LayoutIds.layout_review_actions);
      keys.put("layout/layout_review_blind_cover_0", LayoutIds.layout_review_blind_cover);
      keys.put("layout/layout_review_block_user_cover_0", LayoutIds.layout_review_block_user_cover);
      // layout_review_checking_guide_banner leads to 401, handled by getDataBinder3.
      keys.put("layout/layout_review_checking_guide_banner_0", LayoutIds.layout_review_checking_guide_banner);
      keys.put("layout/layout_review_content_0", LayoutIds.layout_review_content);
      keys.put("layout/layout_review_content_text_0", LayoutIds.layout_review_content_text);
      keys.put("layout/layout_review_edit_text_0", LayoutIds.layout_review_edit_text);
      keys.put("layout/layout_review_filter_0", LayoutIds.layout_review_filter);
      keys.put("layout/layout_review_ggom_labels_0", LayoutIds.layout_review_ggom_labels);
      keys.put("layout/layout_review_labels_0", LayoutIds.layout_review_labels);
      keys.put("layout/layout_review_lock_cover_0", LayoutIds.layout_review_lock_cover);
      keys.put("layout/layout_review_product_a_0", LayoutIds.layout_review_product_a);
      keys.put("layout/layout_review_product_b_0", LayoutIds.layout_review_product_b);
      keys.put("layout/layout_review_rating_0", LayoutIds.layout_review_rating);
      keys.put("layout/layout_review_rating_selection_0", LayoutIds.layout_review_rating_selection);
      keys.put("layout/layout_review_rule_banner_0", LayoutIds.layout_review_rule_banner);
      keys.put("layout/layout_review_writer_0", LayoutIds.layout_review_writer);
      keys.put("layout/layout_review_writer_follow_0", LayoutIds.layout_review_writer_follow);
      keys.put("layout/layout_safety_section_0", LayoutIds.layout_safety_section);
      keys.put("layout/layout_sale_goods_item_0", LayoutIds.layout_sale_goods_item);
      keys.put("layout/layout_sample_goods_group_list_activity_loading_0", LayoutIds.layout_sample_goods_group_list_activity_loading);
      keys.put("layout/layout_sample_goods_group_list_loading_0", LayoutIds.layout_sample_goods_group_list_loading);
      keys.put("layout/layout_sample_goods_list_activity_loading_0", LayoutIds.layout_sample_goods_list_activity_loading);
      keys.put("layout/layout_sample_goods_list_loading_0", LayoutIds.layout_sample_goods_list_loading);
      keys.put("layout/layout_sample_goods_review_write_loading_0", LayoutIds.layout_sample_goods_review_write_loading);
      keys.put("layout/layout_search_product_empty_view_0", LayoutIds.layout_search_product_empty_view);
      keys.put("layout/layout_search_product_filter_0", LayoutIds.layout_search_product_filter);
      keys.put("layout/layout_search_product_selected_ingredient_0", LayoutIds.layout_search_product_selected_ingredient);
      keys.put("layout/layout_search_product_summary_0", LayoutIds.layout_search_product_summary);
      keys.put("layout/layout_selected_pigment_image_0", LayoutIds.layout_selected_pigment_image);
      keys.put("layout/layout_sign_up_header_0", LayoutIds.layout_sign_up_header);
      keys.put("layout/layout_similar_ingredient_product_price_0", LayoutIds.layout_similar_ingredient_product_price);
      keys.put("layout/layout_skin_type_graph_0", LayoutIds.layout_skin_type_graph);
      keys.put("layout/layout_skin_type_section_0", LayoutIds.layout_skin_type_section);
      keys.put("layout/layout_skin_type_single_graph_0", LayoutIds.layout_skin_type_single_graph);
      keys.put("layout/layout_sns_info_input_0", LayoutIds.layout_sns_info_input);
      keys.put("layout/layout_survey_header_0", LayoutIds.layout_survey_header);
      keys.put("layout/layout_text_select_bottom_sheet_0", LayoutIds.layout_text_select_bottom_sheet);
      keys.put("layout/layout_video_ad_product_0", LayoutIds.layout_video_ad_product);
      keys.put("layout/layout_video_product_container_0", LayoutIds.layout_video_product_container);
      keys.put("layout/layout_video_view_0", LayoutIds.layout_video_view);
      keys.put("layout/popup_category_select_0", LayoutIds.popup_category_select);
      keys.put("layout/popup_default_text_input_0", LayoutIds.popup_default_text_input);
      keys.put("layout/popup_email_register_0", LayoutIds.popup_email_register);
      keys.put("layout/popup_event_winner_0", LayoutIds.popup_event_winner);
      keys.put("layout/popup_folder_list_0", LayoutIds.popup_folder_list);
      // Key order follows layoutCodes: this valrazo popup sits before popup_image, as 444 comes
      // before 445.
      keys.put("layout/popup_valrazo_plus_collection_selected_0", LayoutIds.popup_valrazo_plus_collection_selected);
      keys.put("layout/popup_image_0", LayoutIds.popup_image);
      keys.put("layout/popup_password_modify_0", LayoutIds.popup_password_modify);
      keys.put("layout/popup_push_setting_0", LayoutIds.popup_push_setting);
      keys.put("layout/popup_select_0", LayoutIds.popup_select);
      keys.put("layout/question_category_spinner_title_0", LayoutIds.question_category_spinner_title);
      // Last of the 450 keys; view_award_detail_header_aggregate leads to 450.
      keys.put("layout/view_award_detail_header_aggregate_0", LayoutIds.view_award_detail_header_aggregate);
    }
  }
}
