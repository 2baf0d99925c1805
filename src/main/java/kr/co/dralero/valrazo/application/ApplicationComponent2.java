/*
 * Gathers several groups of interfaces into one abstract Hilt activity-level component type. They
 * are the activity component marker, the builder entry points for creating fragment and view
 * components, and the view-model factory entry points. They also include the injector, component
 * and entry-point interfaces of each screen in the presentation packages. The body is empty, so
 * every method this type offers comes from those interfaces, and a concrete subclass must
 * implement each abstract one. Because it is a subtype of every listed interface, code holding
 * this component can cast it to any of them to reach that screen's methods.
 */
package kr.co.dralero.valrazo.application;

import kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivityInjector;
import kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteDetailActivityComponent;
import kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerInjector;
import kr.co.dralero.valrazo.presentation.event.view.AdSurveyCompleteActivityComponent;
import kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivityComponent;
import kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivityComponent;
import kr.co.dralero.valrazo.presentation.event.view.EventContentActivityComponent;
import kr.co.dralero.valrazo.presentation.event.view.EventProfileInjector;
import kr.co.dralero.valrazo.presentation.event.view.EventTermsInjector;
import kr.co.dralero.valrazo.presentation.event.view.EventWebInjector;
import kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivityComponent;
import kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivityComponent;
import kr.co.dralero.valrazo.presentation.event.view.TotalEventWebActivityComponent;
import kr.co.dralero.valrazo.presentation.home.view.CurationActivityComponent;
import kr.co.dralero.valrazo.presentation.home.view.CurationProductListActivityComponent;
import kr.co.dralero.valrazo.presentation.hwahaeplus.view.GetProductViewCountUseCase;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentImageGalleryActivityComponent;
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentImageSlideGalleryActivityComponent;
import kr.co.dralero.valrazo.presentation.mypage.mypage.PointListActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.ProductRequestHistoryActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.QuestionActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ScrapActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.TermsActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalDefenseActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalNoticeActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalReasonActivityInjector;
import kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGallerySlideInjector;
import kr.co.dralero.valrazo.presentation.search.ProductRequestActivityInjector2;
import kr.co.dralero.valrazo.presentation.search.RequestCorrectActivityComponent;
import kr.co.dralero.valrazo.presentation.search.SRCHIngredientInsertActivityInjector;
import kr.co.dralero.valrazo.presentation.search.view.SearchRecentlyViewedInjector;
import kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivityInjectable;
import kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivityInjectable;
import kr.co.dralero.valrazo.presentation.shopping.web.SettleEntryPoint;
import kr.co.dralero.valrazo.presentation.sign.signin.view.ValraZoPlusEditorDetailIntentFactory;

/**
 * Each interface may appear in this list only once, since Java rejects a repeated interface. Two
 * listed interfaces that declare the same method name and parameters must have compatible return
 * types, or the class will not compile. Imported and fully qualified names resolve to the same
 * types, so either form works when adding an entry. Removing an entry drops the subtype relation,
 * and any cast from this component to that interface then fails with ClassCastException at run
 * time.
 */
public abstract class ApplicationComponent2 implements
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        kr.co.dralero.valrazo.presentation.authentication.AuthenticationServiceActivityComponent,
        kr.co.dralero.valrazo.presentation.award.view.AwardActivityInjector,
        kr.co.dralero.valrazo.presentation.award.view.AwardBannerContentActivityInjector,
        kr.co.dralero.valrazo.presentation.award.view.AwardBefore2023ActivityInjector,
        kr.co.dralero.valrazo.presentation.award.view.AwardDetailActivityInjector,
        AwardProductListActivityInjector,
        kr.co.dralero.valrazo.presentation.brand.view.BrandActivityInjector,
        kr.co.dralero.valrazo.presentation.brand.view.BrandSearchProductActivityInjector,
        kr.co.dralero.valrazo.presentation.category.category_explore.view.CategoryExploreActivityComponent,
        kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityComponent,
        kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBookmarkActivityComponent,
        kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteBoardActivityComponent,
        FreeWriteDetailActivityComponent,
        kr.co.dralero.valrazo.presentation.community.freewrite.view.AddPostActivityComponent,
        kr.co.dralero.valrazo.presentation.community.vote.view.PollEditActivityComponent,
        kr.co.dralero.valrazo.presentation.community.vote.view.PollRegisteredPostsActivityComponent,
        kr.co.dralero.valrazo.presentation.community.vote.view.CommunityVoteActivityComponent,
        kr.co.dralero.valrazo.presentation.conditioncheck.ConditionCheckActivityComponent,
        kr.co.dralero.valrazo.presentation.curator.view.CuratorListActivityInjector,
        kr.co.dralero.valrazo.presentation.dealevent.view.DealEventActivityComponent,
        kr.co.dralero.valrazo.presentation.dev.DeveloperOptionActivityComponent,
        kr.co.dralero.valrazo.presentation.dictionary.DictionaryMainActivityComponent,
        kr.co.dralero.valrazo.presentation.dictionary.IngredientGuideActivityComponent,
        kr.co.dralero.valrazo.presentation.dictionary.DictionarySearchActivityComponent,
        kr.co.dralero.valrazo.presentation.dictionary.DictionaryDetailActivityComponent,
        kr.co.dralero.valrazo.presentation.dictionary.ProductFilterActivityComponent,
        kr.co.dralero.valrazo.presentation.dictionary.DictionaryListActivityComponent,
        kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityComponent,
        FreeTrialActivityComponent,
        kr.co.dralero.valrazo.presentation.event.view.AdSurveyActivityComponent,
        EventProfileInjector,
        EventContentActivityComponent,
        EventTermsInjector,
        ApplyEventActivityComponent,
        EventWebInjector,
        TodayBenefitsActivityComponent,
        TotalEventWebActivityComponent,
        BenefitEventActivityComponent,
        AdEventWinnerInjector,
        AdSurveyCompleteActivityComponent,
        kr.co.dralero.valrazo.presentation.gallery.view.GalleryActivityInjector,
        kr.co.dralero.valrazo.presentation.gallery.view.GalleryFolderListActivityInjector,
        kr.co.dralero.valrazo.presentation.review.view.SmartGalleryInjector,
        kr.co.dralero.valrazo.presentation.home.HomeActivityInjector,
        kr.co.dralero.valrazo.presentation.home.view.CurationDetailActivityComponent,
        kr.co.dralero.valrazo.presentation.home.view.CurationInnerBeautyActivityInjector,
        CurationActivityComponent,
        CurationProductListActivityComponent,
        kr.co.dralero.valrazo.presentation.home.view.brand_notification_talk.BrandNotificationTalkActivityComponent,
        kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusInjector,
        GetProductViewCountUseCase,
        kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivityInjector,
        kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivityInjector,
        kr.co.dralero.valrazo.presentation.ingredient.view.IngredientListActivityInjector,
        kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientEntranceActivityInjector,
        kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientProductsActivityInjector,
        kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.InnerBeautyCompareDetailActivityInjector,
        kr.co.dralero.valrazo.presentation.inner_beauty.food.view.FunctionalMaterialDetailActivityInjector,
        kr.co.dralero.valrazo.presentation.link.DeepLinkActivityInjector,
        kr.co.dralero.valrazo.presentation.main.view.MainActivityInjector,
        kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.EventPigmentReviewActivityInjector,
        kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.EventPigmentReviewDetailActivityInjector,
        kr.co.dralero.valrazo.presentation.make_up.inmypouch.view.InMyPouchActivityInjector,
        kr.co.dralero.valrazo.presentation.make_up.pigmentHistory.view.PigmentHistoryActivityComponent,
        kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewDetailActivityComponent,
        PigmentImageGalleryActivityComponent,
        PigmentImageSlideGalleryActivityComponent,
        kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteActivityComponent,
        kr.co.dralero.valrazo.presentation.mypage.favorite.view.FolderCreateEntryPoint,
        kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.EventApplyHistoryActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.FollowingActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ModifyUserInformationActivityInjector,
        PointListActivityInjector,
        ProductRequestHistoryActivityInjector,
        QuestionActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.AccountSettingActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.mypage.FaqActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.mypage.MyWrittenReviewActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.NoticeListActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.UserBenefitActivityInjector,
        ScrapActivityInjector,
        SettingActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.DeleteAccountActivityInjector,
        TermsActivityInjector,
        WithdrawalDefenseActivityInjector,
        WithdrawalNoticeActivityInjector,
        WithdrawalReasonActivityInjector,
        kr.co.dralero.valrazo.presentation.mypage.picktem.PicktemSurveyActivityComponent,
        kr.co.dralero.valrazo.presentation.mypage.picktem.PicktemResultActivityComponent,
        kr.co.dralero.valrazo.presentation.productdetail.pigment.view.ProductDetailPigmentActivityComponent,
        kr.co.dralero.valrazo.presentation.productdetail.pigment.view.AllPigmentGuideInjector,
        kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivityComponent,
        kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.RankingActivityComponent,
        kr.co.dralero.valrazo.presentation.ranking.rankingcompose.ProductRankingActivityComponent,
        kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationBeautyInjector,
        kr.co.dralero.valrazo.presentation.review.ReviewWriteActivityInjector,
        kr.co.dralero.valrazo.presentation.review.view.ProductReviewInjector,
        kr.co.dralero.valrazo.presentation.review.view.ReviewDetailActivityInjector,
        kr.co.dralero.valrazo.presentation.review.view.ReviewListActivityInjector,
        ReviewPhotoGallerySlideInjector,
        kr.co.dralero.valrazo.presentation.review.view.ReviewListMoreActivityInjector,
        kr.co.dralero.valrazo.presentation.review.view.ReviewReactionActivityComponent,
        kr.co.dralero.valrazo.presentation.sample.view.list.SampleListActivityInjector,
        kr.co.dralero.valrazo.presentation.sample.view.review.SampleReviewActivityInjector,
        kr.co.dralero.valrazo.presentation.search.ProductRequestFormInjector,
        kr.co.dralero.valrazo.presentation.search.ProductRequestGalleryActivityInjector,
        SRCHIngredientInsertActivityInjector,
        ProductRequestActivityInjector2,
        RequestCorrectActivityComponent,
        kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchScreenComponent,
        kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivityInjector,
        kr.co.dralero.valrazo.presentation.search.view.SearchEntranceInjector,
        kr.co.dralero.valrazo.presentation.search.view.SearchMainActivityComponent,
        kr.co.dralero.valrazo.presentation.search.view.SearchIngredientBasedProductsActivityInjectable,
        kr.co.dralero.valrazo.presentation.search.view.SimilarProductsActivityComponent,
        kr.co.dralero.valrazo.presentation.search.view.SearchTextResultActivityComponent,
        SearchRecentlyViewedInjector,
        SearchSuggestionsActivityInjectable,
        TextSearchResultActivityInjectable,
        kr.co.dralero.valrazo.presentation.shopping.view.ShoppingActivityComponent,
        kr.co.dralero.valrazo.presentation.shopping.view.PartnerInfoActivityComponent,
        kr.co.dralero.valrazo.presentation.shopping.web.AskEditEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.CompleteEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.CouponBoxEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.CouponListEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.GoodsNotifyEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.GoodsReturnGuideEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.GoodsViewEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.OrderCancelEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.OrderCatalogEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.OrderExchangeEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.OrderReturnEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.OrderReviewEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.OrderViewEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.PostcodeSearchEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.ShoppingWebBaseEntryPoint,
        SettleEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.TrackingEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.WishListEntryPoint,
        kr.co.dralero.valrazo.presentation.shopping.web.CompleteOrderViewEntryPoint,
        kr.co.dralero.valrazo.presentation.sign.signin.view.ForgotPwEntryPoint,
        kr.co.dralero.valrazo.presentation.sign.signin.view.SignInActivityInjector,
        kr.co.dralero.valrazo.presentation.sign.signin.view.SignInFacebookDialogComponent,
        kr.co.dralero.valrazo.presentation.sign.signin.view.WebLoginActivityInjector,
        ValraZoPlusEditorDetailIntentFactory,
        kr.co.dralero.valrazo.presentation.sign.signup.view.BirthDatePickerActivityInjector,
        kr.co.dralero.valrazo.presentation.sign.signup.view.SignUpAuthActivityComponent,
        kr.co.dralero.valrazo.presentation.sign.signup.view.TermsAndPrivacyActivityComponent,
        kr.co.dralero.valrazo.presentation.startermission.StarterMissionActivityInjector
{

}
