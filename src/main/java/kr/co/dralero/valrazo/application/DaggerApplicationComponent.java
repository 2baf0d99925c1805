package kr.co.dralero.valrazo.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.api.ApiClient;
import app.api.ApiService;

import javax.inject.Provider;

import appstate.AppStatusProvider;
import appstatus.AppStatusLifecycleCallbacks;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import data.DatabaseLoader;
import data.TokenManager;
import di.DiModule;
import feature.FeatureManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import app.api.CommerceWebService;
import compare.CompareProductRepository;
import domain.IsFirstRunUseCase;
import kr.co.dralero.valrazo.data.productdetail.repo.CommerceRepositoryImpl;
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl;
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl;
import kr.co.dralero.valrazo.data.user.UserDataManager;
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl;
import kr.co.dralero.valrazo.domain.mypage.GetProfileInfoUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.IsCommerceEnabledUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.SetCommerceEnabledUseCase;
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor;
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.DeleteGoodsWishUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.InsertGoodsWishUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetMyInfoUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.UpdateCurrentUserUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.UpdateUserPhotoUseCase;
import kr.co.dralero.valrazo.presentation.home.data.launch.LandingRepository;
import kr.co.dralero.valrazo.presentation.home.view.LandingActivity;
import kr.co.dralero.valrazo.presentation.home.view.LaunchActivity;
import kr.co.dralero.valrazo.presentation.home.view.LaunchActivityInjector;
import kr.co.dralero.valrazo.presentation.home.view.LaunchActivityMembersInjector;
import kr.co.dralero.valrazo.presentation.home.viewmodel.LandingViewModel;
import kr.co.dralero.valrazo.presentation.link.DeepLinkPolicyInjector;
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel2;
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailWishViewModel;
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2;
import weekchecker.ValrazoWeekChecker;
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel2;
import kr.co.dralero.valrazo.domain.home.usecase.GetHomeBannerUseCase;
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainEventViewModel;
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainTabViewModel;
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeMenuViewModel;
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel;
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel;
import kr.co.dralero.valrazo.domain.home.usecase.GetStatusLandingUseCase;
import kr.co.dralero.valrazo.domain.banner.usecase.GetBannerAdUseCase;
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel;
import notice.NoticeConfirmTimeStore;
import kr.co.dralero.valrazo.presentation.main.model.MainTab;
import app.navigation.ContentIntentFactory;
import app.navigation.ContextIntentFactoryD;
import app.navigation.ContextIntentFactoryL;
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;
import kr.co.dralero.valrazo.presentation.util.retrofit.RetrofitInterface;
import alarm.AppAlarmChecker;
import android.os.Bundle;
import java.util.ArrayList;
import app.navigation.AlarmIntentFactory;
import app.navigation.ContextIntentFactory;
import app.navigation.CouponListIntentFactory;
import app.navigation.CreateAdditionalIntent;
import app.navigation.CreateBenefitEventIntent;
import app.navigation.CreateCommunityBoardListIntent;
import app.navigation.CreateCouponBoxIntent;
import app.navigation.CreateEventApplyHistoryIntent;
import app.navigation.CreateEventContentIntent;
import app.navigation.CreateEventDetailIntent;
import app.navigation.CreateExtraIntent;
import app.navigation.CreateFaqIntent;
import app.navigation.CreateFavoriteBrandIntent;
import app.navigation.CreateFavoriteIngredientIntent;
import app.navigation.CreateFavoriteProductIntent;
import app.navigation.CreateFreeTrialIntent;
import app.navigation.CreateMyItemPickIntent;
import app.navigation.CreateOrderCatalogIntent;
import app.navigation.CreatePointListIntent;
import app.navigation.CreateProductDetailIntent;
import app.navigation.CreateProductRequestIntent;
import app.navigation.CreateQuestionIntent;
import app.navigation.CreateReviewWriteIntent;
import app.navigation.CreateScrapIntent;
import app.navigation.CreateSubscribingEditorIntent;
import app.navigation.CreateTodayBenefitsIntent;
import app.navigation.CreateVoteMyQuestionIntent;
import app.navigation.CreateWishListIntent;
import app.navigation.FilterIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.HomeIntentFactory;
import app.navigation.IntBooleanIntentFactory;
import app.navigation.LaunchIntentFactory;
import app.navigation.MainTabIntentFactory;
import app.navigation.NoticeIntentFactory;
import app.navigation.ProductIntentFactory;
import app.navigation.ReportIntentFactory;
import app.navigation.ReviewListIntentFactory;
import app.navigation.StringIntentFactory;
import di.ShoppingHomeDependency;
import hl.GetBenefitCouponPointUseCase;
import hl.LogsUseCase;
import ordergoods.GetOrderGoodsProductUseCase;
import preference.AppPreferences;
import preference.LocalPreferences;
import usecase.GetWinnerAnnounceCountUseCase;
import kr.co.dralero.valrazo.data.home.repo.BusinessInformationRepositoryImpl;
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingHomeRepositoryImpl;
import kr.co.dralero.valrazo.domain.home.usecase.GetShortcutsUseCase;
import kr.co.dralero.valrazo.domain.mypage.DismissMyPageReviewRequestUseCase;
import kr.co.dralero.valrazo.domain.mypage.GetMyProductsUseCase;
import kr.co.dralero.valrazo.domain.mypage.UpdateMyPageReviewDisplayedMillisUseCase;
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase;
import kr.co.dralero.valrazo.domain.review.usecase.GetDraftReviewUseCase;
import kr.co.dralero.valrazo.domain.review.usecase.GetWritableProductsUseCase;
import kr.co.dralero.valrazo.domain.search.usecase.GetProductHistoryUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.GetHomeFlowUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.GetShoppingItems;
import kr.co.dralero.valrazo.domain.shopping.usecase.ShoppingRepositoryUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.ShortcutsFlowUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.CheckAppVersionUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetChannelTalkUserUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetEventProfileRemainedDayUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserMyInfoUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserOptionalPolicyUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserReviewPointsUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserStatsUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.PutUserOptionalPolicyUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.UpdateLastEventWinningUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.UpdateRejectAdPushUpdateDayUseCase;
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel;
import kr.co.dralero.valrazo.presentation.category.category_tab.view.BottomCategoryFragment;
import kr.co.dralero.valrazo.presentation.category.category_tab.view.BottomCategoryFragmentComponent;
import kr.co.dralero.valrazo.presentation.category.category_tab.view.BottomCategoryFragmentMembersInjector;
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.CategoryTabViewModel;
import kr.co.dralero.valrazo.presentation.event.BottomEventBenefitFragment;
import kr.co.dralero.valrazo.presentation.event.BottomEventBenefitFragmentComponent;
import kr.co.dralero.valrazo.presentation.event.viewmodel.EmptyStateViewModel;
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel;
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel;
import kr.co.dralero.valrazo.presentation.event.viewmodel.LogsViewModel;
import kr.co.dralero.valrazo.presentation.event.viewmodel.WinnerAnnounceCountViewModel;
import kr.co.dralero.valrazo.presentation.link.BaseBottomSheetDialogFragment;
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainViewModel;
import kr.co.dralero.valrazo.presentation.mypage.mypage.PrivacyFragment;
import kr.co.dralero.valrazo.presentation.mypage.mypage.PrivacyFragmentFields;
import kr.co.dralero.valrazo.presentation.mypage.mypage.PrivacyFragmentInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.TermsFragment;
import kr.co.dralero.valrazo.presentation.mypage.mypage.TermsFragmentFields;
import kr.co.dralero.valrazo.presentation.mypage.mypage.TermsFragmentInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivity;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivityMembersInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.TermsActivity;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.TermsActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.BottomMyPageFragment;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.BottomMyPageFragment_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageStateViewModel;
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel;
import kr.co.dralero.valrazo.presentation.shopping.view.ShoppingHomeFragment;
import kr.co.dralero.valrazo.presentation.shopping.view.ShoppingHomeFragmentComponent;
import kr.co.dralero.valrazo.presentation.shopping.view.ShoppingHomeFragmentInjector;
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingViewModel2;
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel;
import kr.co.dralero.valrazo.presentation.location.LocationProvider;
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment;
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragmentInjector;
import share.ShareOSMessage;
import share.EventOneLink;
import app.navigation.FilterIntentFactory2;
import app.navigation.RankingIntentFactory;
import dao.UserDao;
import kr.co.dralero.valrazo.domain.shopping.usecase.CommerceEventProvider;
import kr.co.dralero.valrazo.presentation.event.view.EventFragment;
import kr.co.dralero.valrazo.presentation.event.view.EventFragmentFields;
import kr.co.dralero.valrazo.presentation.event.view.EventFragmentInjector;
import kr.co.dralero.valrazo.presentation.main.view.MainActivity;
import kr.co.dralero.valrazo.presentation.main.view.MainActivityInjector;
import kr.co.dralero.valrazo.presentation.shopping.view.BottomShoppingFragment;
import kr.co.dralero.valrazo.presentation.shopping.view.BottomShoppingFragmentComponent;
import kr.co.dralero.valrazo.presentation.shopping.view.BottomShoppingFragmentInjector;
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingViewModel;
import applink.AppLinkConverter;
import app.navigation.BasicIntentFactoryB;
import app.navigation.EventIntentFactory;
import app.navigation.ContextIntentFactoryT;
import app.navigation.IntIntentFactory;
import app.navigation.IntIntentFactoryB;
import app.navigation.IntStringIntentFactory;
import app.navigation.IntegerIntentFactory;
import app.navigation.KeywordIntentFactory;
import app.navigation.ShareIntentFactory;
import app.navigation.WishIntentFactory;
import java.util.LinkedHashSet;
import kr.co.dralero.valrazo.presentation.link.UriEventParser;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.BrandSearchProductPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ConditionCheckDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.DeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.EventProfileDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.FolloweeReviewPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.GoodsQnaResponseDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.IngredientInfoPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.OneOnOneAskDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.PickItemsPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductCompareDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ReviewCommentDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SavePointPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SettleDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.StarterMissionDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoAwardDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.VoteItemDetailPolicy;
import kr.co.dralero.valrazo.domain.search.usecase.GetRecommendKeywordsUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase;
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchKeywordViewModel;
import kr.co.dralero.valrazo.presentation.sign.signup.view.AfterCompleteSignUpActivity;
import kr.co.dralero.valrazo.presentation.sign.signup.view.AfterCompleteSignUpActivityInjector;
import kr.co.dralero.valrazo.presentation.sign.signup.view.AfterCompleteSignUpActivityMembers;
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.AfterCompleteSignUpViewModel;
import usecase.PostSignUpUseCase;
import kr.co.dralero.valrazo.domain.user.usecase.ReplaceUserUseCase;
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.SignupViewModel;
import app.navigation.IntIntentFactoryC;
import app.navigation.SearchFilterIntentFactory;
import app.navigation.TermsIntentFactory;
import kr.co.dralero.valrazo.data.search.datastore.SearchProductTooltipDataStore;
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl;
import kr.co.dralero.valrazo.presentation.search.SearchProductRecommendFragment;
import kr.co.dralero.valrazo.presentation.search.SearchProductRecommendFragmentComponent;
import kr.co.dralero.valrazo.presentation.search.SearchProductRecommendFragmentFieldInjector;
import kr.co.dralero.valrazo.presentation.search.view.SearchProductAutocompleteFragment;
import kr.co.dralero.valrazo.presentation.search.view.SearchProductAutocompleteFragmentComponent;
import kr.co.dralero.valrazo.presentation.search.view.SearchProductAutocompleteInjector;
import kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivity;
import kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivityInjectable;
import kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivityInjector;
import kr.co.dralero.valrazo.presentation.search.viewmodel.KeywordViewModel;
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchSuggestionViewModel;
import kr.co.dralero.valrazo.presentation.shopping.web.GoodsNotifyActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.GoodsNotifyEntryPoint;
import kr.co.dralero.valrazo.presentation.sign.signup.view.EmailSignUpFragment;
import kr.co.dralero.valrazo.presentation.sign.signup.view.EmailSignUpFragmentInjector;
import kr.co.dralero.valrazo.presentation.sign.signup.view.EmailSignUpFragmentMembers;
import kr.co.dralero.valrazo.presentation.sign.signup.view.SignUpActivity;
import kr.co.dralero.valrazo.presentation.sign.signup.view.SignUpActivityInjector;
import kr.co.dralero.valrazo.presentation.sign.signup.view.SignUpActivityMembers;
import kr.co.dralero.valrazo.presentation.sign.signup.view.ThirdPartySignUpFragment;
import kr.co.dralero.valrazo.presentation.sign.signup.view.ThirdPartySignUpFragmentInjector;
import app.navigation.BasicIntentFactoryC;
import app.navigation.MyPageIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.ProductIntentFactory2;
import app.navigation.SignInUserIntentFactory;
import app.navigation.WebIntentFactory;
import app.navigation.ReviewIntentFactory;
import home.GoToHomeLifecycleCallback;
import km.PigmentReviewRepository;
import up.NoticePopupState;
import kr.co.dralero.valrazo.data.review.ReviewRepository;
import kr.co.dralero.valrazo.presentation.review.ReviewDetailActivity;
import kr.co.dralero.valrazo.presentation.review.OtherUserReviewActivity;
import kr.co.dralero.valrazo.presentation.review.OtherUserReviewComponent;
import kr.co.dralero.valrazo.presentation.review.OtherUserReviewInjector;
import kr.co.dralero.valrazo.presentation.review.ReviewDetailComponent;
import kr.co.dralero.valrazo.presentation.review.ReviewDetailInjector;
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewDetailViewModel;
import app.navigation.MultiStringIntentFactory;
import app.navigation.CreateReviewPhotoGallerySlideIntent;
import app.navigation.StringIntentFactoryD;
import kr.co.dralero.valrazo.presentation.dealevent.view.ShoppingTabDealEventFragment;
import kr.co.dralero.valrazo.presentation.dealevent.view.ShoppingTabDealEventFragmentComponent;
import kr.co.dralero.valrazo.presentation.dealevent.viewmodel.DealEventViewModel;
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealViewModel;
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.WelcomeDealSessionChecker;
import kr.co.dralero.valrazo.presentation.home.view.DeepLinkHandler;
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivity;
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivityInjector;
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivityMembersInjector;
import kr.co.dralero.valrazo.presentation.home.view.LandingActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ValraZoSimpleWebActivity;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ValraZoSimpleWebActivity_GeneratedInjector;
import kr.co.dralero.valrazo.presentation.shopping.web.AskEditActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.AskEditEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.AskListActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.AskListEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.CartActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.CartEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.CartInjector;
import kr.co.dralero.valrazo.presentation.shopping.web.CouponBoxActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.CouponBoxEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.CouponListActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.CouponListEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.GoodsReturnGuideActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.GoodsReturnGuideEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderCancelActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderCancelEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderCancelInjector;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderCatalogActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderCatalogEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderCatalogInjector;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderExchangeActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderExchangeEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderExchangeInjector;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderReturnActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderReturnEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderReturnInjector;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderViewActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderViewEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.OrderViewInjector;
import kr.co.dralero.valrazo.presentation.shopping.web.SettleActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.SettleEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.PostcodeSearchActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.PostcodeSearchEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.view.DeliveryAddressEditActivity;
import kr.co.dralero.valrazo.presentation.shopping.view.DeliveryAddressEditActivityComponent;
import kr.co.dralero.valrazo.presentation.shopping.view.DeliveryAddressEditActivityInjector;
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.OrderFormViewModel;
import kr.co.dralero.valrazo.presentation.util.ResourceProvider;
import kr.co.dralero.valrazo.presentation.shopping.web.ShoppingWebBaseActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.ShoppingWebBaseEntryPoint;
import kr.co.dralero.valrazo.presentation.shopping.web.ShoppingWebBaseInjector;
import kr.co.dralero.valrazo.presentation.shopping.web.TrackingActivity;
import kr.co.dralero.valrazo.presentation.shopping.web.TrackingEntryPoint;
import kr.co.dralero.valrazo.presentation.sign.signin.view.LoginEmailActivity;
import kr.co.dralero.valrazo.presentation.sign.signin.view.LoginEmailActivityInjector;
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.EntranceViewModel;
import kr.co.dralero.valrazo.presentation.util.DeviceInfo;
import kr.co.dralero.valrazo.presentation.util.SignInManager;
import affiliate.EnterAffiliateLinkUseCase;
import brand.GetBrandDetailUseCase;
import compare.DeleteCompareProductUseCase;
import compare.GetProductCompareUseCase;
import compare.InsertCompareProductUseCase;
import dailyview.DailyViewCounter;
import dailyview.IncreaseView5TimesDailyUseCase;
import dailyview.IsView5TimesDailyUseCase;
import devtool.GetProductDetailDevToolUseCase;
import kr.co.dralero.valrazo.data.productdetail.repo.ProductRepositoryImpl;
import kr.co.dralero.valrazo.domain.award.usecase.GetProductsAwardsUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetCuratorSelectionUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetGoodsProductsUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetGoodsViewCountUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductDetailUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductGoodsPairUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetSampleCategoryUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetSubProductsUseCase;
import kr.co.dralero.valrazo.domain.productdetail.usecase.GoodsViewCounter;
import kr.co.dralero.valrazo.domain.productdetail.usecase.UpdateGoodsViewCountUseCase;
import kr.co.dralero.valrazo.domain.search.usecase.PostProductHistoryUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.GetCartCountUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.GetPointExchangeBannerUseCase;
import kr.co.dralero.valrazo.domain.shopping.usecase.IncreaseProductViewCountUseCase;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivityFieldInjector;
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivityInjector;
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel;
import share.ProductOneLink;
import activityoverlay.OverlayActivityNameHandler;
import devtool.GetActivityNameDevToolUseCase;
import devtool.GetLogDevToolUseCase;
import devtool.UpdateActivityNameDevToolUseCase;
import devtool.UpdateLogDevToolUseCase;
import devtool.UpdateProductDetailDevToolUseCase;
import kr.co.dralero.valrazo.presentation.dev.DevToolActivity;
import kr.co.dralero.valrazo.presentation.dev.DevToolActivityInjector;
import kr.co.dralero.valrazo.presentation.dev.DevToolViewModel;
import logoverlay.OverlayLogHandler;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.AccountSettingActivity;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.AccountSettingActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.AccountSettingActivityMembersInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.AccountSettingViewModel;
import app.navigation.ContextIntentFactoryS;
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.RankingActivity;
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.RankingActivityFieldInjector;
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.RankingActivityInjector;
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.viewmodel.RankingHomeViewModel;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.RankingDeepLinkPolicyInjector;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.RankingDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger;
import app.navigation.RankingDetailIntentFactory;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ModifyUserInformationActivity;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ModifyUserInformationActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ModifyUserInformationActivityMembersInjector;
import kr.co.dralero.valrazo.presentation.category.category_explore.view.CategoryExploreActivity;
import kr.co.dralero.valrazo.presentation.category.category_explore.view.CategoryExploreActivityComponent;
import kr.co.dralero.valrazo.presentation.category.category_explore.view.CategoryExploreMembersInjector;
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreViewModel;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.IngredientSearchScreenKt;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.HomeDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CategoryDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.MyPageDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ShoppingMainDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductDetailDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductSearchDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.WebViewDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CartPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SettingPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.PushSettingPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ModifyUserInformationPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.MyReviewDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CouponBoxDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.OrderCatalogDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.OrderViewPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.DealEventPreviewDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.MyNewsDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.BrandPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.FavoriteProductsPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.FavoriteIngredientsDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.WishGoodsListDeepLinkPolicy;
import kr.co.dralero.valrazo.presentation.brand.view.BrandSearchProductActivity;
import kr.co.dralero.valrazo.presentation.brand.view.BrandSearchProductActivityFieldInjector;
import kr.co.dralero.valrazo.presentation.brand.view.BrandSearchProductActivityInjector;
import kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandSearchProductViewModel;
import kr.co.dralero.valrazo.presentation.mypage.mypage.FAQActivity;
import kr.co.dralero.valrazo.presentation.mypage.mypage.FaqActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.QuestionActivity;
import kr.co.dralero.valrazo.presentation.mypage.mypage.QuestionActivityInjector;
import kr.co.dralero.valrazo.presentation.mypage.mypage.QuestionActivityFields;
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.FaqViewModel;
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.QuestionViewModel;

/**
 * The component that Hilt's processor would generate, written by hand: it creates the app's
 * classes and hands them to the field setters (*FieldSetters, *MembersInjector, *Injector) of the
 * application, activities, fragments and views, and it gives HiltViewModelFactory the view models.
 *
 * The component tree is Hilt's: singleton, activity-retained, activity, view model, fragment, view
 * and view-with-fragment, and service. Classes created once for the app are kept in the singleton
 * component; view models are created anew for each ViewModelStore that asks for one.
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public MainComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonC(applicationContextModule);
        }
    }

    /** A lazily created instance, created at most once. */
    private static final class Single<T> {
        private final Provider<T> factory;
        private volatile T instance;

        Single(Provider<T> factory) {
            this.factory = factory;
        }

        T get() {
            T result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = factory.get();
                        instance = result;
                    }
                }
            }
            return result;
        }
    }

    static final class SingletonC extends MainComponent {
        private final ApplicationContextModule applicationContextModule;

        private final Single<SharedPreferences> preferences = new Single<>(() -> context()
                .getSharedPreferences(context().getPackageName() + "_preferences", Context.MODE_PRIVATE));
        private final Single<AppStatusLifecycleCallbacks> appStatusLifecycleCallbacks =
                new Single<>(AppStatusLifecycleCallbacks::new);
        private final Single<AppStatusProvider> appStatusProvider = new Single<>(AppStatusProvider::new);
        private final Single<FeatureManager> featureManager = new Single<>(FeatureManager::new);
        private final Single<TokenManager> tokenManager = new Single<>(TokenManager::new);
        private final Single<DatabaseLoader> databaseLoader = new Single<>(DatabaseLoader::new);
        private final Single<DiModule> diModule = new Single<>(DiModule::new);
        private final Single<ServiceRegister> serviceRegister = new Single<>(ServiceRegister::new);
        private final Single<CoroutineScope> applicationScope = new Single<>(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())));
        private final Single<SimpleCache> videoCache = new Single<>(() -> new SimpleCache(
                new File(context().getCacheDir(), "video"),
                new LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES),
                new StandaloneDatabaseProvider(context())));
        private final Single<ApiService> apiService =
                new Single<>(() -> ApiClient.INSTANCE.apiService(ApiClient.INSTANCE.getBaseUrl()));
        private final Single<ApplicationUtil> applicationUtil =
                new Single<>(() -> new ApplicationUtil(context(), preferences.get()));
        private final Single<BrazeTracker> brazeTracker = new Single<>(BrazeTracker::new);
        private final Single<ThirdPartyManager> thirdPartyManager = new Single<>(ThirdPartyManager::new);
        private final Single<RetrofitInterface> retrofitInterface = new Single<>(() -> ApiClient.INSTANCE
                .retrofit(ApiClient.INSTANCE.getBaseUrl()).create(RetrofitInterface.class));
        private final Single<LandingRepository> landingRepository =
                new Single<>(() -> new LandingRepository(apiService.get()));
        private final Single<CommerceWebService> commerceWebService =
                new Single<>(() -> ApiClient.INSTANCE.commerceWebService(ApiClient.INSTANCE.getBaseUrl()));
        private final Single<UserRepositoryImpl> userRepository =
                new Single<>(() -> new UserRepositoryImpl(preferences.get(), apiService.get()));
        private final Single<GetUserUseCase> getUserUseCase = new Single<>(() -> new GetUserUseCase(userRepository.get()));
        private final Single<UserDataManager> userDataManager = new Single<>(() -> new UserDataManager(preferences.get()));
        private final Single<CompareProductRepository> compareProductRepository =
                new Single<>(() -> new CompareProductRepository(apiService.get()));
        private final Single<PointUseCase> pointUseCase =
                new Single<>(() -> new PointUseCase(new PointRepositoryImpl(commerceWebService.get(), Dispatchers.getIO())));
        private final Single<ShoppingRepositoryImpl> shoppingRepository = new Single<>(() -> new ShoppingRepositoryImpl(
                commerceWebService.get(), Dispatchers.getIO(), preferences.get(), new PointIdExtractor(), pointUseCase.get()));
        private final Single<SearchRepositoryImpl> searchRepository = new Single<>(() -> new SearchRepositoryImpl(apiService.get(),
                preferences.get(), userDataManager.get(), Dispatchers.getIO(), new PointIdExtractor(), pointUseCase.get(),
                new SearchProductTooltipDataStore(preferences.get())));
        private final Single<CommerceRepositoryImpl> commerceRepository =
                new Single<>(() -> new CommerceRepositoryImpl(commerceWebService.get(), preferences.get()));
        private final Single<InternalLinkManager> internalLinkManager = new Single<>(() -> {
            InternalLinkManager manager = new InternalLinkManager();
            DeepLinkPolicyInjector.setRouter(manager, appStatusLifecycleCallbacks.get());
            DeepLinkPolicyInjector.setUserUseCase(manager, getUserUseCase.get());
            DeepLinkPolicyInjector.setHost(manager, LaunchActivity.class.getName());
            DeepLinkPolicyInjector.setConfigProvider(manager, new EntranceActivity.IntentFactory());
            DeepLinkPolicyInjector.setRepository(manager, MAIN_TAB);
            DeepLinkPolicyInjector.setCallback(manager, INTERNAL_REQUEST);
            DeepLinkPolicyInjector.setFlagProvider(manager, DEAL_EVENT);
            DeepLinkPolicyInjector.setNavigator(manager, new UriEventParser());
            DeepLinkPolicyInjector.setTrackingHelper(manager, new AppLinkConverter());
            DeepLinkPolicyInjector.setSchemes(manager, deepLinkPolicies());
            return manager;
        });
        private final Single<AppPreferences> appPreferences = new Single<>(() -> new AppPreferences(preferences.get()));
        private final Single<LocalPreferences> localPreferences = new Single<>(() -> new LocalPreferences(preferences.get()));
        private final Single<ShoppingHomeRepositoryImpl> shoppingHomeRepository =
                new Single<>(() -> new ShoppingHomeRepositoryImpl(apiService.get(), commerceWebService.get()));
        private final Single<NoticePopupState> noticePopupState = new Single<>(() -> new NoticePopupState(preferences.get()));
        private final Single<SignInManager> signInManager = new Single<>(() -> new SignInManager(userRepository.get(),
                reviewRepository(), userDataManager.get(), compareProductRepository.get(), new PigmentReviewRepository(),
                SIGN_UP, brazeTracker.get(), new LoginEmailActivity.LoginEmailIntentFactory(), preferences.get(),
                noticePopupState.get(), OLD_USER_MODIFY, applicationUtil.get(), new EntranceActivity.IntentFactory(),
                new DeviceInfo(jh.DeviceInfo.INSTANCE.getDeviceId(context()), applicationUtil.get())));
        private final Single<GoToHomeLifecycleCallback> goToHomeLifecycleCallback =
                new Single<>(() -> new GoToHomeLifecycleCallback(MAIN_TAB));
        private final Single<WelcomeDealSessionChecker> welcomeDealSessionChecker = new Single<>(WelcomeDealSessionChecker::new);
        private final Single<EventOneLink> eventOneLink = new Single<>(EventOneLink::new);
        private final Single<UserDao> userDao = new Single<>(() -> new UserDao(userRepository.get()));

        private static final long VIDEO_CACHE_BYTES = 100L * 1024 * 1024;

        SingletonC(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            // The network client sends the kept user's session token.
            ApiClient.INSTANCE.setSessionToken(() -> {
                ei.User2 user = userRepository.get().getUser();
                return user == null ? null : user.getSessionId();
            });
        }

        Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        /** The link policies in the build, one a link host, with the screens that they open. */
        private Set<DeepLinkPolicy> deepLinkPolicies() {
            Set<DeepLinkPolicy> policies = new LinkedHashSet<>();
            BrandSearchProductPolicy brandSearchProduct = new BrandSearchProductPolicy();
            brandSearchProduct.createBrandSearchProductIntent = BRAND_SEARCH_PRODUCT;
            policies.add(brandSearchProduct);
            ConditionCheckDeepLinkPolicy conditionCheck = new ConditionCheckDeepLinkPolicy();
            conditionCheck.createConditionCheckWebIntent = CONDITION_CHECK;
            policies.add(conditionCheck);
            EventProfileDeepLinkPolicy eventProfile = new EventProfileDeepLinkPolicy();
            eventProfile.createEventProfileIntent = EVENT_PROFILE;
            policies.add(eventProfile);
            FolloweeReviewPolicy followeeReview = new FolloweeReviewPolicy();
            followeeReview.createReviewDetailIntent = REVIEW_DETAIL;
            policies.add(followeeReview);
            GoodsQnaResponseDeepLinkPolicy goodsQnaResponse = new GoodsQnaResponseDeepLinkPolicy();
            goodsQnaResponse.createAskListIntent = new AskListActivity.GoodsAskIntentFactory();
            policies.add(goodsQnaResponse);
            IngredientInfoPolicy ingredientInfo = new IngredientInfoPolicy();
            ingredientInfo.createIngredientInfoIntent = INGREDIENT_INFO;
            policies.add(ingredientInfo);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SimilarIngredientDeepLinkPolicy similarIngredient =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SimilarIngredientDeepLinkPolicy();
            similarIngredient.createSimilarIngredientEntranceIntent = new kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientEntranceActivity.SearchIntentCreator();
            similarIngredient.similarIngredientProductsIntent = SIMILAR_INGREDIENT_PRODUCTS;
            policies.add(similarIngredient);
            OneOnOneAskDeepLinkPolicy oneOnOneAsk = new OneOnOneAskDeepLinkPolicy();
            oneOnOneAsk.createQuestionIntent = QUESTION::create;
            policies.add(oneOnOneAsk);
            PickItemsPolicy pickItems = new PickItemsPolicy();
            pickItems.createMyItemPickIntent = MY_ITEM_PICK;
            policies.add(pickItems);
            ProductCompareDeepLinkPolicy productCompare = new ProductCompareDeepLinkPolicy();
            productCompare.createProductCompareIntent = PRODUCT_COMPARE;
            policies.add(productCompare);
            ReviewCommentDeepLinkPolicy reviewComment = new ReviewCommentDeepLinkPolicy();
            reviewComment.createReviewDetailIntent = REVIEW_DETAIL;
            policies.add(reviewComment);
            SavePointPolicy savePoint = new SavePointPolicy();
            savePoint.internalRequestIntent = INTERNAL_REQUEST;
            policies.add(savePoint);
            SettleDeepLinkPolicy settle = new SettleDeepLinkPolicy();
            settle.settleIntent = SETTLE;
            policies.add(settle);
            StarterMissionDeepLinkPolicy starterMission = new StarterMissionDeepLinkPolicy();
            starterMission.createStarterMissionHomWebIntent = STARTER_MISSION;
            policies.add(starterMission);
            ValrazoAwardDeepLinkPolicy award = new ValrazoAwardDeepLinkPolicy();
            award.awardIntent = AWARD;
            policies.add(award);
            VoteItemDetailPolicy voteItemDetail = new VoteItemDetailPolicy();
            voteItemDetail.createVoteDetailIntent = VOTE_DETAIL;
            policies.add(voteItemDetail);
            RankingDeepLinkPolicy rankingMain = new RankingDeepLinkPolicy();
            RankingDeepLinkPolicyInjector.setDependency(rankingMain, new RankingActivity.RankingIntentFactory());
            policies.add(rankingMain);
            IngredientSearchScreenKt categoryExplore = new IngredientSearchScreenKt();
            categoryExplore.createCategoryExploreIntent = CATEGORY_EXPLORE;
            policies.add(categoryExplore);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoRankDeepLinkPolicy rank = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoRankDeepLinkPolicy();
            rank.createComposeRankingDetailIntent = RANKING_DETAIL;
            policies.add(rank);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValraZoPlusDeepLinkPolicy2 valrazoPlusContent = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValraZoPlusDeepLinkPolicy2();
            valrazoPlusContent.createValraZoPlusIntent = VALRAZO_PLUS;
            valrazoPlusContent.createValrazoPlusContentIntent = new kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity.IntentFactory();
            valrazoPlusContent.mainIntent = MAIN_TAB;
            valrazoPlusContent.beautyOnReadUsecase = new domain.BeautyOnReadUseCase(apiService.get());
            valrazoPlusContent.ioDispatcher = Dispatchers.getIO();
            policies.add(valrazoPlusContent);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoPlusCommentDeepLinkPolicy valrazoPlusComment = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoPlusCommentDeepLinkPolicy();
            valrazoPlusComment.createValraZoPlusIntent = valrazoPlusContent.createValraZoPlusIntent;
            valrazoPlusComment.createValrazoPlusContentIntent = valrazoPlusContent.createValrazoPlusContentIntent;
            valrazoPlusComment.mainIntent = MAIN_TAB;
            valrazoPlusComment.beautyOnReadUsecase = valrazoPlusContent.beautyOnReadUsecase;
            valrazoPlusComment.ioDispatcher = Dispatchers.getIO();
            policies.add(valrazoPlusComment);
            HomeDeepLinkPolicy home = new HomeDeepLinkPolicy();
            home.mainIntent = MAIN_TAB;
            policies.add(home);
            CategoryDeepLinkPolicy category = new CategoryDeepLinkPolicy();
            category.mainIntent = MAIN_TAB;
            policies.add(category);
            MyPageDeepLinkPolicy myPage = new MyPageDeepLinkPolicy();
            myPage.mainIntent = MAIN_TAB;
            policies.add(myPage);
            ShoppingMainDeepLinkPolicy shoppingMain = new ShoppingMainDeepLinkPolicy();
            shoppingMain.mainIntent = MAIN_TAB;
            policies.add(shoppingMain);
            ProductDetailDeepLinkPolicy products = new ProductDetailDeepLinkPolicy();
            products.createProductDetailIntent = GOODS;
            policies.add(products);
            ProductSearchDeepLinkPolicy productSearch = new ProductSearchDeepLinkPolicy();
            productSearch.createSearchEntranceIntent = SEARCH_ENTRANCE;
            productSearch.createTextSearchResultIntent = SEARCH_RESULT;
            policies.add(productSearch);
            WebViewDeepLinkPolicy webView = new WebViewDeepLinkPolicy();
            webView.createValraZoSimpleWebActivityIntent = SIMPLE_WEB;
            policies.add(webView);
            CartPolicy cart = new CartPolicy();
            cart.createCartIntent = CART;
            policies.add(cart);
            SettingPolicy setting = new SettingPolicy();
            setting.createSettingIntent = new SettingActivity.IntentFactory();
            policies.add(setting);
            PushSettingPolicy pushSetting = new PushSettingPolicy();
            pushSetting.mainIntent = MAIN_TAB;
            pushSetting.createSettingIntent = new SettingActivity.IntentFactory();
            policies.add(pushSetting);
            ModifyUserInformationPolicy myInfoEdit = new ModifyUserInformationPolicy();
            myInfoEdit.mainIntent = MAIN_TAB;
            myInfoEdit.createModifyUserInformationActivityIntent = MODIFY_USER_INFORMATION;
            policies.add(myInfoEdit);
            MyReviewDeepLinkPolicy myReview = new MyReviewDeepLinkPolicy();
            myReview.createMyWrittenReviewIntent = MY_WRITTEN_REVIEW;
            policies.add(myReview);
            CouponBoxDeepLinkPolicy couponBox = new CouponBoxDeepLinkPolicy();
            couponBox.createCouponBoxIntent = new CouponBoxActivity.CouponBoxIntentFactory();
            policies.add(couponBox);
            OrderCatalogDeepLinkPolicy orderCatalog = new OrderCatalogDeepLinkPolicy();
            orderCatalog.createOrderCatalogIntent = ORDER_CATALOG;
            policies.add(orderCatalog);
            OrderViewPolicy orderView = new OrderViewPolicy();
            orderView.createOrderViewIntent = ORDER_VIEW;
            policies.add(orderView);
            DealEventPreviewDeepLinkPolicy dealEventPreview = new DealEventPreviewDeepLinkPolicy();
            dealEventPreview.createDealEventIntent = DEAL_EVENT;
            policies.add(dealEventPreview);
            MyNewsDeepLinkPolicy myNews = new MyNewsDeepLinkPolicy();
            myNews.createMyNewsIntent = MY_NEWS;
            myNews.mainIntent = MAIN_TAB;
            policies.add(myNews);
            BrandPolicy brand = new BrandPolicy();
            brand.createBrandIntent = BRAND;
            policies.add(brand);
            FavoriteProductsPolicy favoriteProducts = new FavoriteProductsPolicy();
            favoriteProducts.mainIntent = MAIN_TAB;
            favoriteProducts.createFavoriteProductIntent = new kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteProductActivity.FavoriteProductIntentFactory()::create;
            policies.add(favoriteProducts);
            FavoriteIngredientsDeepLinkPolicy favoriteIngredients = new FavoriteIngredientsDeepLinkPolicy();
            favoriteIngredients.mainIntent = MAIN_TAB;
            favoriteIngredients.createFavoriteIngredientIntent = new kr.co.dralero.valrazo.presentation.ingredient.view.FavoriteIngredientsIntentFactory(staticDomain(), SIMPLE_WEB);
            policies.add(favoriteIngredients);
            WishGoodsListDeepLinkPolicy wishGoodsList = new WishGoodsListDeepLinkPolicy();
            wishGoodsList.mainIntent = MAIN_TAB;
            wishGoodsList.createWishListIntent = new kr.co.dralero.valrazo.presentation.shopping.web.WishListActivity.Entry()::create;
            policies.add(wishGoodsList);
            // The delivery address link (its policy under the cut name GetProductViewCountUseCase).
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.GetProductViewCountUseCase deliveryAddressEdit =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.GetProductViewCountUseCase();
            deliveryAddressEdit.createDeliveryAddressEditIntent = new DeliveryAddressEditActivity.IntentCreator();
            policies.add(deliveryAddressEdit);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CommunityWriteDeepLinkPolicy communityWrite =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CommunityWriteDeepLinkPolicy();
            communityWrite.mainIntent = MAIN_TAB;
            communityWrite.createVotesDetailIntent = COMMUNITY_BOARD_LIST_FILTERED;
            communityWrite.createFreeWritePostIntent = context -> new kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivity.IntentFactory().create(context);
            policies.add(communityWrite);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CommunityBoardDetailDeepLinkPolicy communityBoardDetail =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CommunityBoardDetailDeepLinkPolicy();
            communityBoardDetail.mainIntent = MAIN_TAB;
            communityBoardDetail.createFreeWriteDetailIntent = new kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteDetailActivity.IntentFactory();
            communityBoardDetail.createVotesDetailIntent = COMMUNITY_BOARD_LIST_FILTERED;
            policies.add(communityBoardDetail);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.VotesDetailPolicy votesDetail = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.VotesDetailPolicy();
            votesDetail.createVotesDetailIntent = COMMUNITY_BOARD_LIST_FILTERED;
            policies.add(votesDetail);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.UserReviewPolicy userReview = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.UserReviewPolicy();
            userReview.otherUserReviewIntent = OTHER_USER_REVIEW;
            policies.add(userReview);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ReviewUpdateDeepLinkPolicy reviewUpdate = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ReviewUpdateDeepLinkPolicy();
            reviewUpdate.createReviewWriteIntent = REVIEW_WRITE_FOR_ORDER;
            policies.add(reviewUpdate);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.AdEventSurveyPolicy adEventSurvey = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.AdEventSurveyPolicy();
            adEventSurvey.createAdSurveyIntent = new kr.co.dralero.valrazo.presentation.event.view.AdSurveyActivity.AdSurveyIntentFactory();
            policies.add(adEventSurvey);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ConceptPlanningDeepLinkPolicy conceptPlanning =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ConceptPlanningDeepLinkPolicy();
            conceptPlanning.createConceptPlanningWebActivityIntent = CONCEPT_PLANNING;
            policies.add(conceptPlanning);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CuratorsPolicy curators =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CuratorsPolicy();
            curators.curatorsUrl = ApiClient.INSTANCE.getBaseUrl() + "curators";
            curators.createCuratorIntent = CURATOR;
            policies.add(curators);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CuratorsHomePolicy curatorsHome =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CuratorsHomePolicy();
            curatorsHome.curatorsHomeUrl = ApiClient.INSTANCE.getBaseUrl() + "curators/%d?tab_index=%d";
            curatorsHome.createCuratorIntent = CURATOR;
            policies.add(curatorsHome);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.RecommendationHubDeepLinkPolicy recommendationHub =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.RecommendationHubDeepLinkPolicy();
            recommendationHub.recommendationHerbIntent = RECOMMENDATION_HUB;
            policies.add(recommendationHub);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SampleGoodsRequestDeepLinkPolicy sampleGoodsRequest =
                    new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SampleGoodsRequestDeepLinkPolicy();
            sampleGoodsRequest.createSampleGoodsRequestIntent = new kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivity.SampleGoodsRequestIntentFactory();
            policies.add(sampleGoodsRequest);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SampleGoodsReviewPolicy sampleGoodsReview =
                    kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SampleGoodsReviewPolicyFactory.create();
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.SampleGoodsReviewPolicyInjector.injectField(sampleGoodsReview,
                    new kr.co.dralero.valrazo.presentation.sample.view.review.SampleGoodsReviewWriteActivity.IntentFactory());
            policies.add(sampleGoodsReview);
            // The link policies whose screens are now in the build.
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.BenefitMainPolicy benefitMain = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.BenefitMainPolicy();
            benefitMain.mainIntent = MAIN_TAB;
            policies.add(benefitMain);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.RecentViewedProductsPolicy recentViewedProducts = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.RecentViewedProductsPolicy();
            recentViewedProducts.mainIntent = MAIN_TAB;
            recentViewedProducts.createProductHistoryIntent = PRODUCT_HISTORY;
            policies.add(recentViewedProducts);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ShoppingDeepLinkPolicy shopping = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ShoppingDeepLinkPolicy();
            shopping.createShoppingIntent = SHOPPING;
            policies.add(shopping);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.TodayBenefitDeepLinkPolicy todayBenefit = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.TodayBenefitDeepLinkPolicy();
            todayBenefit.createTodayBenefitsIntent = TODAY_BENEFITS;
            policies.add(todayBenefit);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.PointListPolicy pointList = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.PointListPolicy();
            pointList.pointListIntent = new kr.co.dralero.valrazo.presentation.mypage.mypage.PointListActivity.PointListIntentFactory();
            policies.add(pointList);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.RequestAuthenticationDeepLinkPolicy requestAuthentication = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.RequestAuthenticationDeepLinkPolicy();
            requestAuthentication.internalRequestIntent = INTERNAL_REQUEST;
            policies.add(requestAuthentication);
            // The ad's event page and the apply form.
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.AdEventContentDeepLinkPolicy adEventContent = kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.AdEventContentDeepLinkPolicyFactory.create();
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.AdEventContentDeepLinkPolicyInjector.injectField(adEventContent, AD_EVENT);
            policies.add(adEventContent);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ApplyEventDeepLinkPolicy applyEvent = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ApplyEventDeepLinkPolicy();
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ApplyEventDeepLinkPolicyInjector.setDependency(applyEvent, new kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivity.IntentCreator());
            policies.add(applyEvent);
            // The event page.
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoEventContentPolicy eventContent = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoEventContentPolicy();
            eventContent.eventContentIntent = EVENT_CONTENT;
            eventContent.logsUseCase = new LogsUseCase(apiService.get());
            policies.add(eventContent);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.EventCommentDeepLinkPolicy eventComment = kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.EventCommentDeepLinkPolicyFactory.create();
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.EventCommentDeepLinkPolicyInjector.injectField(eventComment, EVENT_DETAIL);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.EventCommentDeepLinkPolicyInjector.injectEventLogger(eventComment, new LogsUseCase(apiService.get()));
            policies.add(eventComment);
            // The link policies that read a product's id through DeepLinkProductIdConverter.
            kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter productIdConverter = new kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter();
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductReviewDeepLinkPolicy productReview = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductReviewDeepLinkPolicy();
            productReview.deepLinkProductIdConverter = productIdConverter;
            productReview.createProductReviewIntent = PRODUCT_REVIEW;
            policies.add(productReview);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductRequestDeepLinkPolicy productRequest = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductRequestDeepLinkPolicy();
            productRequest.deepLinkProductIdConverter = productIdConverter;
            productRequest.createProductRequestHistoryIntent = PRODUCT_REQUEST_HISTORY;
            productRequest.createProductDetailIntent = GOODS;
            policies.add(productRequest);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductInformationDeepLinkPolicy productInformation = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductInformationDeepLinkPolicy();
            productInformation.deepLinkProductIdConverter = productIdConverter;
            productInformation.createProductDetailIntent = GOODS;
            policies.add(productInformation);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.GoodsReviewDeepLinkPolicy goodsReview = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.GoodsReviewDeepLinkPolicy();
            goodsReview.deepLinkProductIdConverter = productIdConverter;
            goodsReview.createReviewWriteIntent = REVIEW_WRITE_FOR_ORDER;
            policies.add(goodsReview);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.AdEventReviewModifyPolicy adEventReviewModify = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.AdEventReviewModifyPolicy();
            adEventReviewModify.deepLinkProductIdConverter = productIdConverter;
            adEventReviewModify.createGgomReviewWriteIntent = GGOM_REVIEW_WRITE;
            policies.add(adEventReviewModify);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoAdEventReviewWritePolicy adEventReviewWrite = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoAdEventReviewWritePolicy();
            adEventReviewWrite.deepLinkProductIdConverter = productIdConverter;
            adEventReviewWrite.createGgomReviewWriteIntent = GGOM_REVIEW_WRITE;
            policies.add(adEventReviewWrite);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ReviewImageGalleryDeepLinkPolicy reviewImageGallery = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ReviewImageGalleryDeepLinkPolicy();
            reviewImageGallery.deepLinkProductIdConverter = productIdConverter;
            reviewImageGallery.reviewPhotoGalleryIntent = REVIEW_PHOTO_GALLERY;
            policies.add(reviewImageGallery);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CreateReviewPhotoGalleryIntent appliedEvent = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CreateReviewPhotoGalleryIntent();
            appliedEvent.createEventApplyHistoryIntent = EVENT_APPLY_HISTORY;
            policies.add(appliedEvent);
            // Favourite brands, my votes, ingredient search, curators' collections.
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.FavoriteBrandsDeepLinkPolicy favoriteBrands = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.FavoriteBrandsDeepLinkPolicy();
            favoriteBrands.mainIntent = MAIN_TAB;
            favoriteBrands.createFavoriteBrandIntent = FAVORITE_BRAND;
            policies.add(favoriteBrands);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.MyVotesDeepLinkPolicy myVotes = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.MyVotesDeepLinkPolicy();
            myVotes.createVoteMyQuestionIntent = context -> new kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivity.ActivityIntentFactory().create(context);
            policies.add(myVotes);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.IngredientSearchPolicy ingredientSearch = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.IngredientSearchPolicy();
            ingredientSearch.createSearchEntranceIntent = SEARCH_ENTRANCE;
            ingredientSearch.createIngredientSearchResultIntent = INGREDIENT;
            policies.add(ingredientSearch);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CuratorsCollectionsPolicy curatorsCollections = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.CuratorsCollectionsPolicy();
            curatorsCollections.curatorsCollectionsUrl = ApiClient.INSTANCE.getBaseUrl() + "curators/%d?collection_id=%d";
            curatorsCollections.createCuratorIntent = CURATOR;
            policies.add(curatorsCollections);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductDetailDeepLinkPolicy2 goodsView = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ProductDetailDeepLinkPolicy2();
            goodsView.createProductDetailIntent = GOODS;
            policies.add(goodsView);
            // The plus contents' collections.
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValraZoPlusDeepLinkPolicy valrazoPlus = kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValraZoPlusDeepLinkPolicyFactory.create();
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValraZoPlusDeepLinkPolicyInjector.injectField(valrazoPlus, VALRAZO_PLUS);
            policies.add(valrazoPlus);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValraZoBenefitDeepLinkPolicy valrazoBenefit = kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValraZoBenefitDeepLinkPolicyFactory.create();
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValraZoBenefitDeepLinkPolicyInjector.injectField(valrazoBenefit, MAIN_TAB);
            policies.add(valrazoBenefit);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.FreeTrialPolicy freeTrial = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.FreeTrialPolicy();
            freeTrial.createFreeTrialIntent = FREE_TRIAL;
            policies.add(freeTrial);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.EventListDeepLinkPolicy eventList = kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.EventListDeepLinkPolicyFactory.create();
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.EventListDeepLinkPolicyInjector.injectField(eventList, BENEFIT_EVENT);
            policies.add(eventList);
            kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoAdEventWinnerDeepLinkPolicy adEventWinner = new kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.ValrazoAdEventWinnerDeepLinkPolicy();
            adEventWinner.createAdEventWinnerIntent = AD_EVENT_WINNER;
            adEventWinner.mainIntent = MAIN_TAB;
            adEventWinner.createEventApplyHistoryIntent = EVENT_APPLY_HISTORY;
            policies.add(adEventWinner);
            return policies;
        }

        DeepLinkHandler deepLinkHandler() {
            return new DeepLinkHandler(internalLinkManager.get(), signInManager.get(), new EntranceActivity.IntentFactory());
        }

        /** The host of the server's static pages (the terms), with no trailing '/'. */
        String staticDomain() {
            String baseUrl = ApiClient.INSTANCE.getBaseUrl();
            return baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        }

        @Override
        public void inject(ValraZo app) {
            ValraZoFieldSetters.injectFeatureManager(app, featureManager.get());
            ValraZoFieldSetters.injectTokenManager(app, tokenManager.get());
            ValraZoFieldSetters.injectPreferences(app, preferences.get());
            ValraZoFieldSetters.injectApplicationUtil(app, applicationUtil.get());
            ValraZoFieldSetters.injectBrazeManager(app, brazeTracker.get());
            ValraZoFieldSetters.injectRetrofitInterface(app, retrofitInterface.get());
            ValraZoFieldSetters.injectAppStatusProvider(app, appStatusProvider.get());
            ValraZoFieldSetters.injectDbLoader(app, databaseLoader.get());
            // The other app-wide activity callbacks, which ValraZo registers: the return to home
            // when the app comes back after a long time away (LandingActivity triggers it for links).
            ValraZoFieldSetters.injectSet(app, Collections.singleton(goToHomeLifecycleCallback.get()));
            ValraZoFieldSetters.injectLoggingImpl(app, signInManager.get());
            ValraZoFieldSetters.injectServiceRegister(app, serviceRegister.get());
            ValraZoFieldSetters.injectScope(app, applicationScope.get());
            ValraZoFieldSetters.injectIceCreamVideoCache(app, videoCache.get());
            ValraZoFieldSetters.injectAppStatusLifecycleCallbacks(app, appStatusLifecycleCallbacks.get());
            ValraZoFieldSetters.injectDiModule(app, diModule.get());
            ValraZoFieldSetters.injectThirdPartyManager(app, thirdPartyManager.get());
            ValraZoFieldSetters.injectLinkHandler(app, internalLinkManager.get());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder();
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        /** The users' reviews, profiles, follows and blocks, for the signed-in reader. */
        ReviewRepository reviewRepository() {
            return new ReviewRepository(apiService.get(), () -> userRepository.get().getUserId());
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonC singletonC;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedC(singletonC);
        }
    }

    static final class ActivityRetainedC extends BaseComponent {
        final SingletonC singletonC;
        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();

        ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final ActivityRetainedC retainedC;
        private Activity activity;

        ActivityCBuilder(ActivityRetainedC retainedC) {
            this.retainedC = retainedC;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityC(retainedC, activity);
        }
    }

    /** The activity component: injects the activities and gives them the view model factory. */
    static final class ActivityC implements ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            LaunchActivityInjector,
            SettingActivityInjector,
            TermsActivityInjector,
            LandingActivityInjector,
            EntranceActivityInjector,
            LoginEmailActivityInjector,
            ValraZoSimpleWebActivity_GeneratedInjector,
            ShoppingWebBaseEntryPoint,
            CartEntryPoint,
            AskEditEntryPoint,
            AskListEntryPoint,
            CouponBoxEntryPoint,
            CouponListEntryPoint,
            GoodsReturnGuideEntryPoint,
            TrackingEntryPoint,
            OrderCatalogEntryPoint,
            OrderViewEntryPoint,
            OrderCancelEntryPoint,
            OrderExchangeEntryPoint,
            OrderReturnEntryPoint,
            GoodsNotifyEntryPoint,
            SignUpActivityInjector,
            SearchSuggestionsActivityInjectable,
            AfterCompleteSignUpActivityInjector,
            MainActivityInjector,
            ProductDetailActivityInjector,
            ReviewDetailComponent,
            OtherUserReviewComponent,
            AccountSettingActivityInjector,
            kr.co.dralero.valrazo.presentation.search.BrandSearchActivityComponent,
            kr.co.dralero.valrazo.presentation.search.RequestCorrectActivityComponent,
            kr.co.dralero.valrazo.presentation.search.view.ProductHistoryInjector,
            SettleEntryPoint,
            PostcodeSearchEntryPoint,
            DeliveryAddressEditActivityComponent,
            RankingActivityInjector,
            ModifyUserInformationActivityInjector,
            CategoryExploreActivityComponent,
            kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteDetailActivityComponent,
            BrandSearchProductActivityInjector,
            FaqActivityInjector,
            QuestionActivityInjector,
            DevToolActivityInjector,
            kr.co.dralero.valrazo.presentation.review.view.ProductReviewInjector,
            kr.co.dralero.valrazo.presentation.review.view.ReviewWriteInjector,
            kr.co.dralero.valrazo.presentation.brand.view.BrandActivityInjector,
            kr.co.dralero.valrazo.presentation.community.vote.view.VoteDetailActivity_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivityComponent,
            kr.co.dralero.valrazo.presentation.event.view.TotalEventWebActivityComponent,
            kr.co.dralero.valrazo.presentation.event.view.EventProfileInjector,
            kr.co.dralero.valrazo.presentation.event.view.AdSurveyActivityComponent,
            kr.co.dralero.valrazo.presentation.event.view.AdSurveyCompleteActivityComponent,
            kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivityComponent,
            kr.co.dralero.valrazo.presentation.home.view.ConceptPlanningWebActivityInjector,
            kr.co.dralero.valrazo.presentation.curator.view.CuratorWebActivityInjector,
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailActivityInjector,
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivityInjector,
            kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientEntranceActivityInjector,
            kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientProductsActivityInjector,
            kr.co.dralero.valrazo.presentation.dictionary.DICContentAllergyActivityInjector,
            kr.co.dralero.valrazo.presentation.search.view.IngredientDictionaryActivityInjectable,
            kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.FoodCompareInjector,
            kr.co.dralero.valrazo.presentation.inner_beauty.food.view.FunctionalMaterialListInjector,
            kr.co.dralero.valrazo.presentation.authentication.AuthenticationBaseActivity.Injector,
            kr.co.dralero.valrazo.presentation.search.ProductRequestActivityInjector2,
            kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationHerbInjector,
            kr.co.dralero.valrazo.presentation.sign.signup.view.UserOptionSelectActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.PointListActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyWrittenReviewActivityInjector,
            kr.co.dralero.valrazo.presentation.search.view.ProductCompareDetailActivityComponent,
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityComponent,
            kr.co.dralero.valrazo.presentation.event.view.EventTermsInjector,
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivityInjector,
            kr.co.dralero.valrazo.presentation.search.view.SearchEntranceInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalReasonActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalNoticeActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalDefenseActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.FollowingActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivityInjector,
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.IngredientSearchScreenKt,
            kr.co.dralero.valrazo.presentation.mypage.favorite.view.ProviderScope.Injector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.ProductRequestHistoryActivityInjector,
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivityComponent,
            kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivityComponent,
            kr.co.dralero.valrazo.presentation.award.view.AwardActivityInjector,
            kr.co.dralero.valrazo.presentation.award.view.AwardBefore2023ActivityInjector,
            kr.co.dralero.valrazo.presentation.award.view.AwardBannerContentActivityInjector,
            kr.co.dralero.valrazo.presentation.award.view.AwardDetailActivityInjector,
            kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusBaseActivity.Injector,
            kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGallerySlideInjector,
            kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGalleryComponent,
            kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityComponent,
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityPopularActivityComponent,
            kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivityComponent,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ScrapActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.picktem.MyItemPickActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.picktem.CompatibilityResultActivityInjector,
            kr.co.dralero.valrazo.presentation.gallery.view.GalleryActivity_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.gallery.view.GalleryFolderListActivity_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.gallery.view.PhotoEditActivity_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.review.view.SmartGalleryInjector,
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageGalleryActivityInjector,
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageSlideGalleryActivityInjector,
            kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewDetailActivityInjector,
            kr.co.dralero.valrazo.presentation.search.IngredientFilterActivityInjector,
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivityInjectable,
            kr.co.dralero.valrazo.presentation.shopping.web.CompleteEntryPoint,
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityComponent,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.EventApplyHistoryActivityInjector,
            kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.EventPigmentReviewActivityInjector,
            kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.MakeupGiveawayActivityInjector,
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientFolderDetailActivityInjector,
            kr.co.dralero.valrazo.presentation.search.SRCHIngredientInsertActivityInjector,
            kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivityInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivityInjector,
            kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivityComponent,
            kr.co.dralero.valrazo.presentation.sample.view.review.SampleGoodsReviewWriteActivityComponent,
            kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.EventPigmentReviewWriteActivityInjector,
            kr.co.dralero.valrazo.presentation.link.InternalRequestInjector,
            kr.co.dralero.valrazo.presentation.shopping.view.ShoppingActivityComponent,
            kr.co.dralero.valrazo.presentation.sign.signin.view.OldUserModifyActivityInjector,
            kr.co.dralero.valrazo.presentation.shopping.web.PartnerInfoEntryPoint,
            kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivityComponent,
            kr.co.dralero.valrazo.presentation.shopping.web.WishListEntryPoint,
            kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerInjector,
            kr.co.dralero.valrazo.presentation.event.view.EventWebInjector,
            kr.co.dralero.valrazo.presentation.dealevent.view.DealEventActivityComponent,
            GeneratedComponent {
        final ActivityRetainedC retainedC;
        final SingletonC singletonC;
        final Activity activity;

        ActivityC(ActivityRetainedC retainedC, Activity activity) {
            this.retainedC = retainedC;
            this.singletonC = retainedC.singletonC;
            this.activity = activity;
        }

        @Override
        public void injectLaunchActivity(LaunchActivity activity) {
            LaunchActivityMembersInjector.injectLandingIntentFactory(activity, new LandingActivity.LandingIntentFactory());
            LaunchActivityMembersInjector.injectLandingIntent(activity, singletonC.deepLinkHandler());
            LaunchActivityMembersInjector.injectSignInManager(activity, singletonC.signInManager.get());
            LaunchActivityMembersInjector.injectAppStatusLifecycleCallbacks(activity, singletonC.appStatusLifecycleCallbacks.get());
            LaunchActivityMembersInjector.injectUserDataManager(activity, singletonC.userDataManager.get());
            LaunchActivityMembersInjector.injectCompareProductRepository(activity, singletonC.compareProductRepository.get());
            LaunchActivityMembersInjector.injectApplicationUtil(activity, singletonC.applicationUtil.get());
            LaunchActivityMembersInjector.injectIsFirstRun(activity, new IsFirstRunUseCase(singletonC.preferences.get()));
            LaunchActivityMembersInjector.injectMyBraze(activity, singletonC.brazeTracker.get());
            LaunchActivityMembersInjector.injectIoDispatcher(activity, Dispatchers.getIO());
            LaunchActivityMembersInjector.injectBackgroundDispatcher(activity, Dispatchers.getDefault());
        }

        @Override
        public void injectSettingActivity(SettingActivity activity) {
            SettingActivityMembersInjector.injectFirstDependency(activity, new AppAlarmChecker(singletonC.context()));
            SettingActivityMembersInjector.injectSecondDependency(activity, ACCOUNT_SETTING);
            SettingActivityMembersInjector.injectThirdDependency(activity, DEV_TOOL);
            SettingActivityMembersInjector.injectFourthDependency(activity, SIMPLE_WEB);
        }

        @Override
        public void injectTermsActivity(TermsActivity activity) {
        }

        @Override
        public void injectLandingActivity(LandingActivity activity) {
            activity.linkHandler = singletonC.internalLinkManager.get();
            activity.tracker = singletonC.signInManager.get();
            activity.eventLogger = new EntranceActivity.IntentFactory();
            activity.landingIntent = singletonC.deepLinkHandler();
            activity.goToHomeLifecycleCallback = singletonC.goToHomeLifecycleCallback.get();
        }

        @Override
        public void injectEntranceActivity(EntranceActivity activity) {
            EntranceActivityMembersInjector.injectCreateSignInFaqIntent(activity, FAQ);
            EntranceActivityMembersInjector.injectCreateLoginEmailIntent(activity, new LoginEmailActivity.LoginEmailIntentFactory());
            EntranceActivityMembersInjector.injectInternalLinkManager(activity, singletonC.internalLinkManager.get());
            EntranceActivityMembersInjector.injectSignInManager(activity, singletonC.signInManager.get());
            EntranceActivityMembersInjector.injectCreateSignUpIntent(activity, SIGN_UP);
        }

        @Override
        public void injectLoginEmailActivity(LoginEmailActivity activity) {
            activity.userDataManager = singletonC.userDataManager.get();
            activity.sharedPrefs = singletonC.preferences.get();
            activity.signInManager = singletonC.signInManager.get();
            activity.internalLinkManager = singletonC.internalLinkManager.get();
            activity.createResetPasswordIntent = RESET_PASSWORD;
            activity.createSignInFaqIntent = FAQ;
        }

        @Override
        public void injectValraZoSimpleWebActivity(ValraZoSimpleWebActivity activity) {
            activity.linkHandler = singletonC.internalLinkManager.get();
        }

        /**
         * The commerce web screens: their pages' domain (paths start with '/') and the app's information. Each
         * screen's own injection sets these too, as a members injector sets its superclass's fields.
         */
        @Override
        public void injectShoppingWebBase(ShoppingWebBaseActivity activity) {
            ShoppingWebBaseInjector.injectDependency(activity, singletonC.applicationUtil.get());
            ShoppingWebBaseInjector.setLabel(activity, singletonC.staticDomain());
        }

        @Override
        public void injectCart(CartActivity activity) {
            injectShoppingWebBase(activity);
            CartInjector.injectDependency(activity, SETTLE);
        }

        @Override
        public void injectAskEdit(AskEditActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void injectAskList(AskListActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void injectCouponBox(CouponBoxActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void injectCouponList(CouponListActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void injectGoodsReturnGuide(GoodsReturnGuideActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void injectTracking(TrackingActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void injectOrderCatalog(OrderCatalogActivity activity) {
            injectShoppingWebBase(activity);
            OrderCatalogInjector.injectFirstDependency(activity, CART);
            OrderCatalogInjector.injectSecondDependency(activity, ORDER_VIEW);
            OrderCatalogInjector.injectThirdDependency(activity, REVIEW_WRITE_FOR_ORDER);
        }

        @Override
        public void injectOrderView(OrderViewActivity activity) {
            injectShoppingWebBase(activity);
            OrderViewInjector.injectDependency(activity, REVIEW_WRITE_FOR_ORDER);
        }

        @Override
        public void injectOrderCancel(OrderCancelActivity activity) {
            injectShoppingWebBase(activity);
            OrderCancelInjector.injectFirstDependency(activity, ORDER_CATALOG);
            OrderCancelInjector.injectSecondDependency(activity, ORDER_VIEW);
        }

        @Override
        public void injectOrderExchange(OrderExchangeActivity activity) {
            injectShoppingWebBase(activity);
            OrderExchangeInjector.injectFirstDependency(activity, ORDER_CATALOG);
            OrderExchangeInjector.injectSecondDependency(activity, ORDER_VIEW);
        }

        @Override
        public void injectGoodsNotify(GoodsNotifyActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void injectSignUpActivity(SignUpActivity activity) {
            SignUpActivityMembers.injectSessionStore(activity, AFTER_SIGN_UP);
            SignUpActivityMembers.injectConfigProvider(activity, SIMPLE_WEB);
            SignUpActivityMembers.injectDeepLinkNavigator(activity, singletonC.internalLinkManager.get());
            SignUpActivityMembers.injectApiService(activity, MAIN_TAB);
            SignUpActivityMembers.injectBrazeManager(activity, singletonC.brazeTracker.get());
            SignUpActivityMembers.injectPreferenceStore(activity, singletonC.signInManager.get());
            SignUpActivityMembers.injectSignUpSource(activity, "app");
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            activity.createMainIntent = MAIN_TAB;
            activity.createEntranceIntent = new EntranceActivity.IntentFactory();
            activity.noticeConfirmTime = new NoticeConfirmTimeStore(singletonC.preferences.get());
            activity.noticePopupState = singletonC.noticePopupState.get();
        }

        @Override
        public void injectAfterCompleteSignUpActivity(AfterCompleteSignUpActivity activity) {
            AfterCompleteSignUpActivityMembers.injectApiService(activity, MAIN_TAB);
            AfterCompleteSignUpActivityMembers.injectUserRepository(activity,
                    new kr.co.dralero.valrazo.presentation.sign.signup.view.UserOptionSelectActivity.IntentFactory());
            AfterCompleteSignUpActivityMembers.injectAnalytics(activity, STARTER_MISSION);
        }

        @Override
        public void injectSearchSuggestionsActivity(SearchSuggestionsActivity activity) {
            SearchSuggestionsActivityInjector.injectFirstDependency(activity, BRAND);
            SearchSuggestionsActivityInjector.injectSecondDependency(activity, GOODS);
            SearchSuggestionsActivityInjector.injectThirdDependency(activity, SEARCH_RESULT);
        }

        @Override
        public void injectOrderReturn(OrderReturnActivity activity) {
            injectShoppingWebBase(activity);
            OrderReturnInjector.injectFirstDependency(activity, ORDER_CATALOG);
            OrderReturnInjector.injectSecondDependency(activity, ORDER_VIEW);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), new ViewModelCBuilder(singletonC));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return ViewModelC.keys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(this);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(this);
        }

        @Override
        public void inject(ProductDetailActivity activity) {
            ProductDetailActivityFieldInjector.injectCreateBrandIntent(activity, BRAND);
            ProductDetailActivityFieldInjector.injectCreateCartIntent(activity, CART);
            ProductDetailActivityFieldInjector.injectCreateEventContentIntent(activity, EVENT_CONTENT);
            ProductDetailActivityFieldInjector.injectCreateIngredientDetailIntent(activity, INGREDIENT_DETAIL);
            ProductDetailActivityFieldInjector.injectCreateMainIntent(activity, MAIN_TAB);
            ProductDetailActivityFieldInjector.injectCreateProductCompareIntent(activity, PRODUCT_COMPARE);
            ProductDetailActivityFieldInjector.injectCreateProductDetailIntent(activity, GOODS);
            ProductDetailActivityFieldInjector.injectCreateProductReviewIntent(activity, PRODUCT_REVIEW);
            // No recommendation screen in the tree: the main screen's home tab.
            ProductDetailActivityFieldInjector.injectCreateRecommendationHerbIntent(activity, (context, code, title, filter) ->
                    MAIN_TAB.createForTab(context, MainTab.HOME, false));
            ProductDetailActivityFieldInjector.injectCreateReviewDetailIntent(activity, REVIEW_DETAIL);
            ProductDetailActivityFieldInjector.injectCreateReviewWriteIntent(activity, REVIEW_WRITE_FOR_ORDER);
            ProductDetailActivityFieldInjector.injectCreateSearchEntranceIntent(activity, SEARCH_ENTRANCE);
            ProductDetailActivityFieldInjector.injectCreateSettleIntent(activity, SETTLE);
            ProductDetailActivityFieldInjector.injectCreateTodayBenefitsIntent(activity, TODAY_BENEFITS);
            ProductDetailActivityFieldInjector.injectCreateWishListIntent(activity, context -> screen(context, "shopping.web.WishListActivity", 0));
            ProductDetailActivityFieldInjector.injectGoodsOneLink(activity,
                    new UpdateGoodsViewCountUseCase(new GoodsViewCounter(singletonC.preferences.get())));
            ProductDetailActivityFieldInjector.injectInternalLinkManager(activity, singletonC.internalLinkManager.get());
            ProductDetailActivityFieldInjector.injectMyBraze(activity, singletonC.brazeTracker.get());
            ProductDetailActivityFieldInjector.injectProductOneLink(activity, new ProductOneLink());
            ProductDetailActivityFieldInjector.injectShareOSMessage(activity, new ShareOSMessage());
            activity.createMaterialListIntent = new kr.co.dralero.valrazo.presentation.inner_beauty.food.view.FunctionalMaterialListActivity.MaterialListIntentFactory();
            activity.applicationUtil = singletonC.applicationUtil.get();
            activity.createCommunityBoardListIntent = COMMUNITY_BOARD_LIST;
        }

        @Override
        public void inject(DevToolActivity activity) {
            activity.createProductDetailIntent = GOODS;
            activity.overlayActivityNameHandler = new OverlayActivityNameHandler();
            activity.overlayLogHandler = new OverlayLogHandler();
        }

        @Override
        public void injectReviewDetailActivity(ReviewDetailActivity activity) {
            ReviewDetailInjector.injectViewModelFactory(activity, GOODS);
            ReviewDetailInjector.injectSecondaryDependency(activity, REVIEW_PHOTO_SLIDE);
            ReviewDetailInjector.injectTertiaryDependency(activity, REVIEW_WRITE_FOR_ORDER);
            ReviewDetailInjector.injectQuaternaryDependency(activity, GGOM_REVIEW_WRITE);
            ReviewDetailInjector.injectQuinaryDependency(activity, OTHER_USER_REVIEW);
        }

        @Override
        public void injectOtherUserReviewActivity(OtherUserReviewActivity activity) {
            OtherUserReviewInjector.injectViewModelFactory(activity, GOODS);
            OtherUserReviewInjector.injectSecondaryFactory(activity, REVIEW_DETAIL);
            OtherUserReviewInjector.injectTertiaryFactory(activity, REVIEW_PHOTO_SLIDE);
            OtherUserReviewInjector.injectQuaternaryFactory(activity, REVIEW_WRITE_FOR_ORDER);
            OtherUserReviewInjector.injectQuinaryFactory(activity, GGOM_REVIEW_WRITE);
            OtherUserReviewInjector.injectReviewRepository(activity, singletonC.reviewRepository());
        }

        @Override
        public void injectProductReviewActivity(kr.co.dralero.valrazo.presentation.review.view.ProductReviewActivity activity) {
            kr.co.dralero.valrazo.presentation.review.view.ProductReviewFieldInjector.injectViewModelFactory(activity, GOODS);
            kr.co.dralero.valrazo.presentation.review.view.ProductReviewFieldInjector.injectReviewId(activity, ApiClient.INSTANCE.getBaseUrl() + "product-reviews");
        }

        @Override
        public void injectReviewWrite(kr.co.dralero.valrazo.presentation.review.view.ReviewWriteActivity activity) {
            kr.co.dralero.valrazo.presentation.review.view.ReviewWriteFieldInjector.injectWriteFactory(activity, singletonC.appStatusLifecycleCallbacks.get());
            kr.co.dralero.valrazo.presentation.review.view.ReviewWriteFieldInjector.injectWriteSecondaryFactory(activity, SIMPLE_WEB);
            kr.co.dralero.valrazo.presentation.review.view.ReviewWriteFieldInjector.injectWriteTertiaryFactory(activity, MY_WRITTEN_REVIEW);
            // No photo preview screen in the tree: the device's viewer of the picture. An edited photo
            // (a path in the camera folder) goes to it through the app's file provider, with a read grant.
            kr.co.dralero.valrazo.presentation.review.view.ReviewWriteFieldInjector.injectWriteQuaternaryFactory(activity, (context, path) -> {
                boolean own = path.startsWith("/");
                android.net.Uri uri = own ? androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new java.io.File(path))
                        : android.net.Uri.parse(path);
                return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(own ? Intent.FLAG_GRANT_READ_URI_PERMISSION : 0);
            });
            kr.co.dralero.valrazo.presentation.review.view.ReviewWriteFieldInjector.injectWriteQuinaryFactory(activity, SMART_GALLERY);
            kr.co.dralero.valrazo.presentation.review.view.ReviewWriteFieldInjector.injectWriteEventTracker(activity, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.review.view.ReviewWriteFieldInjector.injectWriteId(activity, ApiClient.INSTANCE.getBaseUrl() + "reviews");
        }

        @Override
        public void injectAccountSettingActivity(AccountSettingActivity activity) {
            AccountSettingActivityMembersInjector.injectFirstDependency(activity, WITHDRAWAL_REASON);
            AccountSettingActivityMembersInjector.injectSecondDependency(activity, singletonC.signInManager.get());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.mypage.PointListActivity activity) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.mypage.MyWrittenReviewActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyWrittenReviewActivityFields.setWebViewUrl(activity, ApiClient.INSTANCE.getBaseUrl() + "mypage/reviews");
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyWrittenReviewActivityFields.setReviewGuideUrl(activity, ApiClient.INSTANCE.getBaseUrl() + "mypage/reviews/guide");
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyWrittenReviewActivityFields.setCreateValraZoSimpleWebActivityIntent(activity, SIMPLE_WEB);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.search.BrandSearchActivity activity) {
            kr.co.dralero.valrazo.presentation.search.BrandSearchActivityInjector.injectIntIntentFactory(activity, BRAND);
            activity.apiService = singletonC.apiService.get();
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.search.RequestCorrectActivity activity) {
            kr.co.dralero.valrazo.presentation.search.RequestCorrectActivityFieldInjector.injectUtilHelper(activity, singletonC.applicationUtil.get());
            kr.co.dralero.valrazo.presentation.search.RequestCorrectActivityFieldInjector.injectUserRepository(activity, singletonC.userRepository.get());
        }

        @Override
        public void injectProductHistory(kr.co.dralero.valrazo.presentation.search.view.ProductHistoryActivity activity) {
            // The screen takes nothing from the component; its fragment does.
        }

        @Override
        public void injectProductRequestActivity(kr.co.dralero.valrazo.presentation.search.ProductRequestActivity activity) {
            kr.co.dralero.valrazo.presentation.search.ProductRequestActivityInjector.injectCategoryRepository(activity,
                    new kr.co.dralero.valrazo.data.category.repo.CategoryRepository(singletonC.apiService.get()));
            kr.co.dralero.valrazo.presentation.search.ProductRequestActivityInjector.injectProductRepository(activity,
                    new ProductRepositoryImpl(singletonC.apiService.get()));
        }

        @Override
        public void injectProductCompareDetailActivity(kr.co.dralero.valrazo.presentation.search.view.ProductCompareDetailActivity activity) {
            kr.co.dralero.valrazo.presentation.search.view.ProductCompareDetailInjector.injectCompareDetailFirst(activity, FAQ::create);
            kr.co.dralero.valrazo.presentation.search.view.ProductCompareDetailInjector.injectCompareDetailSecond(activity, GOODS);
        }

        @Override
        public void injectSettle(SettleActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void injectPostcodeSearch(PostcodeSearchActivity activity) {
            injectShoppingWebBase(activity);
        }

        @Override
        public void inject(DeliveryAddressEditActivity activity) {
            DeliveryAddressEditActivityInjector.setDependency(activity, POSTCODE_SEARCH);
        }

        @Override
        public void injectAuthenticationWebActivity(
                kr.co.dralero.valrazo.presentation.authentication.AuthenticationWebActivity activity) {
            activity.signInManager = singletonC.signInManager.get();
            activity.createEntranceIntent = new EntranceActivity.IntentFactory();
            activity.createLoginEmailIntent = new LoginEmailActivity.LoginEmailIntentFactory();
            activity.webViewErrorLogger = new webview.WebViewErrorLogger();
        }

        @Override
        public void injectUserOptionSelectActivity(
                kr.co.dralero.valrazo.presentation.sign.signup.view.UserOptionSelectActivity activity) {
            // The screen takes nothing from the component; its view model does.
        }

        @Override
        public void injectRankingActivity(RankingActivity activity) {
            RankingActivityFieldInjector.injectCartIntent(activity, CART::create);
            RankingActivityFieldInjector.injectSearchEntranceIntent(activity, SEARCH_ENTRANCE);
            RankingActivityFieldInjector.injectSimpleWebIntent(activity, SIMPLE_WEB);
            RankingActivityFieldInjector.injectLogger(activity, (context, screen) -> AnalyticsLogger.INSTANCE.sendScreenLog(context, "ranking_" + screen, null));
            RankingActivityFieldInjector.injectProductDetailIntent(activity, GOODS);
            RankingActivityFieldInjector.injectComposeRankingDetailIntent(activity, RANKING_DETAIL);
            RankingActivityFieldInjector.injectUserDao(activity, singletonC.userDao.get());
            RankingActivityFieldInjector.injectRankingRulesUrl(activity, ApiClient.INSTANCE.getBaseUrl() + "rankings/introduction");
        }

        @Override
        public void injectModifyUserInformationActivity(ModifyUserInformationActivity activity) {
            ModifyUserInformationActivityMembersInjector.injectFirstDependency(activity,
                    new GetUserIdUseCase2(() -> singletonC.userRepository.get().getUserId()));
            ModifyUserInformationActivityMembersInjector.injectSecondDependency(activity, singletonC.userRepository.get());
        }

        @Override
        public void injectCategoryExploreActivity(CategoryExploreActivity activity) {
            CategoryExploreMembersInjector.injectContentIntentFactory(activity, SEARCH_ENTRANCE);
            CategoryExploreMembersInjector.injectGoodsIntentFactory(activity, GOODS);
            CategoryExploreMembersInjector.injectBrazeTracker(activity, singletonC.brazeTracker.get());
        }

        @Override
        public void injectFreeWriteDetailActivity(
                kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteDetailActivity activity) {
            // The post's screen has no injected fields: its view model comes from the view-model map.
        }

        // The brand page.
        @Override
        public void injectBrandActivity(kr.co.dralero.valrazo.presentation.brand.view.BrandActivity activity) {
            kr.co.dralero.valrazo.presentation.brand.view.BrandActivityFieldInjector.injectImageLoader(activity, new AppAlarmChecker(singletonC.context()));
            kr.co.dralero.valrazo.presentation.brand.view.BrandActivityFieldInjector.injectTrackingHelper(activity, new share.OneLinkGenerator());
            kr.co.dralero.valrazo.presentation.brand.view.BrandActivityFieldInjector.injectBrandRouter(activity, CART);
            kr.co.dralero.valrazo.presentation.brand.view.BrandActivityFieldInjector.injectLinkHandler(activity, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.brand.view.BrandActivityFieldInjector.injectBrandQuery(activity, new ShareOSMessage());
        }

        @Override
        public void injectBrandSearchProductActivity(BrandSearchProductActivity activity) {
            BrandSearchProductActivityFieldInjector.injectPresenter(activity, CART::create);
            BrandSearchProductActivityFieldInjector.injectProductRepository(activity, GOODS);
        }

        public void inject(FAQActivity activity) {
        }

        @Override
        public void inject(QuestionActivity activity) {
            QuestionActivityFields.setPointIntentFactory(activity, FAQ::create);
        }

        @Override
        public void injectVoteDetailActivity(kr.co.dralero.valrazo.presentation.community.vote.view.VoteDetailActivity activity) {
            activity.createVoteMyQuestionIntent = context -> new kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivity.ActivityIntentFactory().create(context);
            // No vote write screen in the tree: the board list with its write choice open.
            activity.createVoteIntent = context -> COMMUNITY_BOARD_LIST.create(context, true);
            activity.createVotesDetailIntent = COMMUNITY_BOARD_LIST_FILTERED;
            activity.shareOSMessage = new share.ShareOSMessage();
            activity.voteDetailOneLink = new share.ShareHelper();
        }

        @Override
        public void injectFreeWritePostActivity(kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivity activity) {
            kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivityMembersInjector.injectVotesDetailIntent(activity, COMMUNITY_BOARD_LIST_FILTERED);
            // No rules page or picture viewer in the tree: opened by their class names.
            kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivityMembersInjector.injectVoteUseRulesIntent(activity, context -> screen(context, "community.vote.view.VoteUseRulesActivity", 0));
            kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivityMembersInjector.injectReviewImagePreviewerIntent(activity, (context, path) ->
                    screen(context, "review.view.ReviewImagePreviewerActivity", 0).putExtra("photoPath", path));
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.TotalEventWebActivity activity) {
        }

        @Override
        public void injectProfile(kr.co.dralero.valrazo.presentation.event.view.EventProfileActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.EventProfileFields.injectCreateReviewWriteIntent(activity, REVIEW_WRITE_FOR_ORDER);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.AdSurveyActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.AdSurveyActivityInjector.injectRepository(activity, new kr.co.dralero.valrazo.presentation.event.view.AdSurveyCompleteActivity.AdSurveyCompleteIntentFactory());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.AdSurveyCompleteActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.AdSurveyCompleteActivityInjector.injectRepository(activity, new kr.co.dralero.valrazo.presentation.event.view.AdSurveyActivity.AdSurveyIntentFactory());
            kr.co.dralero.valrazo.presentation.event.view.AdSurveyCompleteActivityInjector.injectPresenter(activity, FREE_TRIAL);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivityInjector.injectRepository(activity, POINT_LIST::create);
            kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivityInjector.injectLinkNavigator(activity, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivityInjector.injectBrazeTracker(activity, singletonC.brazeTracker.get());
        }

        @Override
        public void injectTerms(kr.co.dralero.valrazo.presentation.event.view.EventTermsActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.EventTermsFields.injectGatewayDomain(activity, singletonC.staticDomain());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivityInjector.injectRepository(activity, new kr.co.dralero.valrazo.presentation.event.view.EventApplyCompleteNavigator(singletonC.staticDomain(), SIMPLE_WEB));
            kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivityInjector.injectUseCase(activity, new kr.co.dralero.valrazo.presentation.event.view.EventTermsActivity.IntentCreator());
            kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivityInjector.injectTracker(activity, POSTCODE_SEARCH);
            kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivityInjector.injectBrazeTracker(activity, singletonC.brazeTracker.get());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityInjector.injectRepository(activity, new share.AdEventOneLink());
            kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityInjector.injectPresenter(activity, BRAND);
            kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityInjector.injectUseCase(activity, GOODS);
            kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityInjector.injectCache(activity, new notice.EventNoticeConfirmTime(singletonC.preferences.get()));
            kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityInjector.injectPreferences(activity, new kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivity.IntentCreator());
            kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityInjector.injectBrazeTracker(activity, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivityInjector.injectDeepLinkHandler(activity, new ShareOSMessage());
        }

        @Override
        public void injectConceptPlanningWebActivity(kr.co.dralero.valrazo.presentation.home.view.ConceptPlanningWebActivity activity) {
            activity.linkNavigator = singletonC.internalLinkManager.get();
            activity.shareOSMessage = new ShareOSMessage();
        }

        @Override
        public void injectCuratorWebActivity(kr.co.dralero.valrazo.presentation.curator.view.CuratorWebActivity activity) {
            activity.curatorOneLink = new share.CuratorOneLink();
            activity.shareOSMessage = new ShareOSMessage();
        }

        @Override
        public void injectRecommendationHerbActivity(kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationHerbActivity activity) {
            kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationHerbFieldInjector.injectViewModelFactory(activity, GOODS);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivity activity) {
            kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivityInjector.injectBraze(activity, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivityInjector.injectNavigator(activity, CART::create);
            kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivityInjector.injectAnalytics(activity, GOODS);
            kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivityInjector.injectLinkHandler(activity, singletonC.internalLinkManager.get());
        }

        @Override
        public void injectActivity(kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailActivity activity) {
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailActivityMembersInjector.injectMember(activity, FAQ::create);
        }

        @Override
        public void injectActivity(kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivity activity) {
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivityMembersInjector.injectFirstMember(activity, MAIN_TAB);
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivityMembersInjector.injectSecondMember(activity, SEARCH_ENTRANCE);
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivityMembersInjector.injectThirdMember(activity, new share.IngredientInfoOneLink());
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivityMembersInjector.injectFourthMember(activity, new ShareOSMessage());
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivityMembersInjector.injectUrl(activity, singletonC.staticDomain() + "/images/ingredient-info.png");
        }

        @Override
        public void injectActivity(kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientEntranceActivity activity) {
            kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientEntranceActivityMembersInjector.injectMember(activity, INGREDIENT);
        }

        @Override
        public void injectActivity(kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientProductsActivity activity) {
            kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientProductsActivityMembersInjector.injectFirstMember(activity, GOODS);
            kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientProductsActivityMembersInjector.injectSecondMember(activity, singletonC.brazeTracker.get());
        }

        @Override
        public void injectDICContentAllergyActivity(kr.co.dralero.valrazo.presentation.dictionary.DICContentAllergyActivity activity) {
            activity.userRepository = singletonC.userRepository.get();
            activity.ingredientRepository = singletonC.searchRepository.get();
            activity.createIngredientInfoIntent = INGREDIENT_INFO;
        }

        @Override
        public void injectIngredientDictionaryActivity(kr.co.dralero.valrazo.presentation.search.view.IngredientDictionaryActivity activity) {
            kr.co.dralero.valrazo.presentation.search.view.IngredientDictionaryActivityInjector.injectFirstDependency(activity, singletonC.userDataManager.get());
        }

        @Override
        public void injectActivity(kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.FoodCompareActivity activity) {
            kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.FoodCompareActivityInjector.injectBrazeManager(activity, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.FoodCompareActivityInjector.injectPresenter(activity, BRAND);
            kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.FoodCompareActivityInjector.injectViewModelFactory(activity, GOODS);
        }

        @Override
        public void injectActivity(kr.co.dralero.valrazo.presentation.inner_beauty.food.view.FunctionalMaterialListActivity activity) {
            // The list opens no screen of its own; its injector's intent factory is the FAQ's, as the question screen's.
            kr.co.dralero.valrazo.presentation.inner_beauty.food.view.FunctionalMaterialListActivityInjector.injectViewModelFactory(activity, FAQ::create);
        }

        @Override
        public void injectCommunityBoardListActivity(kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivity activity) {
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityMembersInjector.injectShareOSMessage(activity, new ShareOSMessage());
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityMembersInjector.injectCreateVoteDetailIntent(activity, VOTE_DETAIL);
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityMembersInjector.injectCreateFreeWriteDetailIntent(activity, new kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteDetailActivity.IntentFactory());
            // No vote question form in the tree: opened by its class name.
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityMembersInjector.injectCreateVoteWriteIntent(activity, context -> screen(context, "community.vote.view.VoteWriteActivity", 0));
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityMembersInjector.injectCreateVoteMyQuestionIntent(activity, new kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivity.ActivityIntentFactory()::create);
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityMembersInjector.injectCreateFreeWritePostIntent(activity, new kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivity.IntentFactory());
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityMembersInjector.injectCreateEventProfileIntent(activity, EVENT_PROFILE);
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivityMembersInjector.injectCreateTodayBenefitsIntent(activity, TODAY_BENEFITS);
        }

        // The ingredient search result.
        @Override
        public void injectIngredientSearchResultActivity(kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity activity) {
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivityInjection.injectCompareIntentFactory(activity,
                    new kr.co.dralero.valrazo.presentation.ingredient.view.CompareProductsIntentFactory(singletonC.staticDomain(), SIMPLE_WEB));
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivityInjection.injectMainTabIntentFactory(activity, MAIN_TAB);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivityInjection.injectGoodsIntentFactory(activity, GOODS);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivityInjection.injectContentIntentFactory(activity, SEARCH_ENTRANCE);
        }

        @Override
        public void injectSearchEntrance(kr.co.dralero.valrazo.presentation.search.view.SearchEntranceActivity activity) {
            kr.co.dralero.valrazo.presentation.search.view.SearchEntranceMembersInjector.injectSearchEntranceNavigator(activity,
                    new kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivity.TextSearchResultIntentFactory());
        }

        // Withdrawal.
        @Override
        public void injectWithdrawalReasonActivity(kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalReasonActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalReasonActivity_MembersInjector.injectCreateWithdrawalNoticeIntent(activity, new kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalNoticeActivity.IntentFactory());
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalReasonActivity_MembersInjector.injectInternalLinkManager(activity, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalReasonActivity_MembersInjector.injectMainIntent(activity, MAIN_TAB);
        }

        @Override
        public void injectWithdrawalNoticeActivity(kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalNoticeActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalNoticeActivityMembersInjector.injectFirstDependency(activity, MODIFY_USER_INFORMATION);
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalNoticeActivityMembersInjector.injectSecondDependency(activity, new kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalDefenseActivity.ActivityIntentFactory());
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalNoticeActivityMembersInjector.injectThirdDependency(activity, MAIN_TAB);
        }

        @Override
        public void injectWithdrawalDefenseActivity(kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalDefenseActivity activity) {
            activity.createOrderCatalogIntent = ORDER_CATALOG::create;
            activity.createCouponBoxIntent = COUPON_BOX;
            activity.createPointListIntent = POINT_LIST;
            activity.mainIntent = MAIN_TAB;
            activity.signInManager = singletonC.signInManager.get();
        }

        @Override
        public void injectFollowingActivity(kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.FollowingActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.FollowingActivityMembersInjector.injectDependency(activity, OTHER_USER_REVIEW);
        }

        @Override
        public void injectSubscribingEditorActivity(kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivityMembersInjector.injectFirstDependency(activity, new kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusEditorDetailActivity.EditorDetailIntentFactory());
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivityMembersInjector.injectSecondDependency(activity, VALRAZO_PLUS);
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivityMembersInjector.injectThirdDependency(activity, MAIN_TAB);
        }

        @Override
        public void injectFavoriteBrandActivity(kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteBrandActivity activity) {
            activity.createBrandIntent = BRAND;
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.mypage.ProductRequestHistoryActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.ProductRequestHistoryActivityFields.setCreateProductDetailIntent(activity, GOODS);
        }

        // The ranking detail.
        @Override
        public void injectRankingDetailActivity(kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivity activity) {
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivityFieldInjector.injectBrazeTracker(activity, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivityFieldInjector.injectIntIntentFactory(activity, BRAND);
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivityFieldInjector.injectLaunchIntentFactory(activity, SIMPLE_WEB);
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivityFieldInjector.injectGoodsIntentFactory(activity, GOODS);
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivityFieldInjector.injectContentIntentFactory(activity, SEARCH_ENTRANCE);
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivityFieldInjector.injectNavigator(activity, (context, screen) -> AnalyticsLogger.INSTANCE.sendScreenLog(context, "ranking_" + screen, null));
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivityFieldInjector.injectScreenTitle(activity, ApiClient.INSTANCE.getBaseUrl() + "rankings/introduction");
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivityFieldInjector.injectUserDao(activity, singletonC.userDao.get());
        }

        @Override
        public void injectCommunityMyListActivity(kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivity activity) {
            activity.createFreeWritePostIntent = new kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivity.IntentFactory();
            activity.createVoteWriteIntent = context -> screen(context, "community.vote.view.VoteWriteActivity", 0);
            activity.createFreeWriteDetailIntent = new kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteDetailActivity.IntentFactory();
            activity.createVoteDetailIntent = VOTE_DETAIL;
            activity.createVoteUseRulesIntent = context -> screen(context, "community.vote.view.VoteUseRulesActivity", 0);
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivityMembersInjector.injectCreateFreeWritePostIntent(activity, new kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWritePostActivity.IntentFactory());
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivityMembersInjector.injectCreateVoteWriteIntent(activity, context -> screen(context, "community.vote.view.VoteWriteActivity", 0));
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivityMembersInjector.injectCreateFreeWriteDetailIntent(activity, new kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteDetailActivity.IntentFactory());
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivityMembersInjector.injectCreateVoteDetailIntent(activity, VOTE_DETAIL);
            kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivityMembersInjector.injectCreateVoteUseRulesIntent(activity, context -> screen(context, "community.vote.view.VoteUseRulesActivity", 0));
        }

        // Awards.
        @Override
        public void injectAwardActivity(kr.co.dralero.valrazo.presentation.award.view.AwardActivity activity) {
            kr.co.dralero.valrazo.presentation.award.view.AwardActivityFieldInjector.injectViewModel(activity, new kr.co.dralero.valrazo.presentation.award.view.AwardCacheStrategy(activity.getApplicationContext()));
            kr.co.dralero.valrazo.presentation.award.view.AwardActivityFieldInjector.injectUseCase(activity, AWARD_BANNER_CONTENT);
            kr.co.dralero.valrazo.presentation.award.view.AwardActivityFieldInjector.injectStateHolder(activity, AWARD_BEFORE_2023);
            kr.co.dralero.valrazo.presentation.award.view.AwardActivityFieldInjector.injectTracker(activity, AWARD_DETAIL);
            kr.co.dralero.valrazo.presentation.award.view.AwardActivityFieldInjector.injectRouter(activity, CART::create);
            kr.co.dralero.valrazo.presentation.award.view.AwardActivityFieldInjector.injectNavigator(activity, SEARCH_ENTRANCE);
        }

        @Override
        public void injectAwardBefore2023Activity(kr.co.dralero.valrazo.presentation.award.view.AwardBefore2023Activity activity) {
            activity.apiService = singletonC.apiService.get();
            activity.createProductDetailIntent = GOODS;
        }

        @Override
        public void injectAwardBannerContentActivity(kr.co.dralero.valrazo.presentation.award.view.AwardBannerContentActivity activity) {
            // The information pages take nothing from the component: their images come with the intent.
        }

        @Override
        public void injectAwardDetailActivity(kr.co.dralero.valrazo.presentation.award.view.AwardDetailActivity activity) {
            kr.co.dralero.valrazo.presentation.award.view.AwardDetailActivityFieldInjector.injectQuery(activity, new share.ShareOSMessage());
            activity.createProductDetailIntent = GOODS;
        }

        @Override
        public void injectAwardProductListActivity(kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivity activity) {
            kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivityFieldInjector.injectKeyValueStore(activity, GOODS);
            kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivityFieldInjector.injectAnalyticsHelper(activity, PRODUCT_RANK_RULE);
            kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivityFieldInjector.injectProductRepository(activity, new ProductRepositoryImpl(singletonC.apiService.get()));
            kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivityFieldInjector.injectCategoryRepository(activity,
                    new kr.co.dralero.valrazo.data.category.repo.CategoryRepository(singletonC.apiService.get()));
        }

        // Editors' content.
        @Override
        public void injectValraZoPlusActivity(kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusBaseActivity activity) {
            if (activity instanceof kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusActivity) {
                ((kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusActivity) activity).createValraZoPlusContentIntent = new kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity.IntentFactory();
            }
            if (activity instanceof kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusEditorDetailActivity) {
                ((kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusEditorDetailActivity) activity).createValraZoPlusContentIntent = new kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity.IntentFactory();
            }
            if (activity instanceof kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity) {
                ((kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity) activity).brazeTracker = singletonC.brazeTracker.get();
                ((kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity) activity).productDetailIntentFactory = GOODS;
            }
        }

        @Override
        public void injectReviewPhotoGallerySlide(kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGallerySlideActivity activity) {
            kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGallerySlideFieldInjector.injectFirstDependency(activity, REVIEW_DETAIL);
            kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGallerySlideFieldInjector.injectSecondDependency(activity, REVIEW_PHOTO_GALLERY);
            kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGallerySlideFieldInjector.injectThirdDependency(activity, REVIEW_WRITE_FOR_ORDER);
            kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGallerySlideFieldInjector.injectPreferences(activity, singletonC.preferences.get());
        }

        @Override
        public void injectReviewPhotoGallery(kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGalleryActivity activity) {
            kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGalleryFieldInjector.injectViewModelFactory(activity, REVIEW_PHOTO_SLIDE);
        }

        @Override
        public void injectCommunityPopularActivity(kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityPopularActivity activity) {
            // The popular page has no injected fields: its view model comes from the view-model map.
        }

        // Scraps.
        @Override
        public void injectScrapActivity(kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ScrapActivity activity) {
            // The scrap screen takes nothing from the component; its list fragment is injected on its own.
        }

        // Picked items.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.picktem.MyItemPickActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.picktem.MyItemPickActivityFieldSetters.setQueryHolder(activity, new kr.co.dralero.valrazo.presentation.mypage.picktem.CompatibilityResultActivity.IntentFactory());
            kr.co.dralero.valrazo.presentation.mypage.picktem.MyItemPickActivityFieldSetters.setPresenter(activity, MODIFY_USER_INFORMATION);
            kr.co.dralero.valrazo.presentation.mypage.picktem.MyItemPickActivityFieldSetters.setNavigator(activity, MAIN_TAB);
            kr.co.dralero.valrazo.presentation.mypage.picktem.MyItemPickActivityFieldSetters.setMessageHandler(activity, singletonC.brazeTracker.get());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.picktem.CompatibilityResultActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.picktem.CompatibilityResultActivityFieldSetters.setOwner(activity, new ShareOSMessage());
            kr.co.dralero.valrazo.presentation.mypage.picktem.CompatibilityResultActivityFieldSetters.setMessageHandler(activity, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.mypage.picktem.CompatibilityResultActivityFieldSetters.setPresenter(activity, INGREDIENT_DETAIL);
            kr.co.dralero.valrazo.presentation.mypage.picktem.CompatibilityResultActivityFieldSetters.setNavigator(activity, MAIN_TAB);
        }

        @Override
        public void injectGalleryActivity(kr.co.dralero.valrazo.presentation.gallery.view.GalleryActivity activity) {
        }

        @Override
        public void injectGalleryFolderListActivity(kr.co.dralero.valrazo.presentation.gallery.view.GalleryFolderListActivity activity) {
            kr.co.dralero.valrazo.presentation.gallery.view.GalleryFolderListActivity_MembersInjector.injectUtilities(activity, singletonC.applicationUtil.get());
        }

        @Override
        public void injectPhotoEditActivity(kr.co.dralero.valrazo.presentation.gallery.view.PhotoEditActivity activity) {
        }

        @Override
        public void injectSmartGalleryActivity(kr.co.dralero.valrazo.presentation.review.view.SmartGalleryActivity activity) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageGalleryActivity activity) {
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageGalleryActivityFieldSetters.setOwner(activity, PIGMENT_REVIEW_EVENT);
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageGalleryActivityFieldSetters.setNavigator(activity, PIGMENT_IMAGE_SLIDE_GALLERY);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageSlideGalleryActivity activity) {
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageSlideGalleryActivityFieldSetters.setPresenter(activity, PIGMENT_IMAGE_GALLERY);
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageSlideGalleryActivityFieldSetters.setNavigator(activity, PIGMENT_REVIEW_DETAIL);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewDetailActivity activity) {
            activity.createProductDetailIntent = PRODUCT_DETAIL;
            activity.createPigmentImageSlideGalleryIntent = (context, id, position, pigments, imageSource, isEditMode, product) ->
                    PIGMENT_IMAGE_SLIDE_GALLERY.create(context, id, position, false, pigments, imageSource, true, product, isEditMode);
        }

        // The ingredient filter.
        @Override
        public void injectIngredientFilterActivity(kr.co.dralero.valrazo.presentation.search.IngredientFilterActivity activity) {
            activity.searchRepository = singletonC.searchRepository.get();
            activity.createIngredientSearchResultIntent = INGREDIENT;
        }

        // The text search result.
        @Override
        public void injectTextSearchResultActivity(kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivity activity) {
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivityInjector.injectFirstDependency(activity, BRAND);
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivityInjector.injectSecondDependency(activity, MAIN_TAB);
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivityInjector.injectThirdDependency(activity, GOODS);
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivityInjector.injectFourthDependency(activity,
                    (context, id, flag) -> CATEGORY_EXPLORE.create(context, id == null ? 0 : id, null, flag, null));
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivityInjector.injectFifthDependency(activity,
                    new kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivity.TextSearchResultIntentFactory());
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivityInjector.injectSixthDependency(activity, SEARCH_RESULT);
        }

        // The order-complete page.
        @Override
        public void injectComplete(kr.co.dralero.valrazo.presentation.shopping.web.CompleteActivity activity) {
            injectShoppingWebBase(activity);
            kr.co.dralero.valrazo.presentation.shopping.web.CompleteInjector.injectFirstDependency(activity, ORDER_VIEW);
            kr.co.dralero.valrazo.presentation.shopping.web.CompleteInjector.injectSecondDependency(activity, GOODS);
            kr.co.dralero.valrazo.presentation.shopping.web.CompleteInjector.injectThirdDependency(activity, RECOMMENDATION_HUB);
            kr.co.dralero.valrazo.presentation.shopping.web.CompleteInjector.injectFourthDependency(activity, new ValrazoWeekChecker(null));
            kr.co.dralero.valrazo.presentation.shopping.web.CompleteInjector.injectFifthDependency(activity, singletonC.internalLinkManager.get());
        }

        // The event page.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.EventContentActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectRepository(activity, OTHER_USER_REVIEW);
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectPresenter(activity, BRAND);
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectCache(activity, new notice.EventNoticeConfirmTime(singletonC.preferences.get()));
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectTracker(activity, new AppAlarmChecker(activity));
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectBrazeTracker(activity, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectAnalytics(activity, singletonC.eventOneLink.get());
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectImageLoader(activity, singletonC.applicationUtil.get());
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectPreferences(activity, new kr.co.dralero.valrazo.presentation.event.view.ApplyEventActivity.IntentCreator());
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectLinkNavigator(activity, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectDeepLinkHandler(activity, new ShareOSMessage());
            kr.co.dralero.valrazo.presentation.event.view.EventContentActivityInjector.injectLocationProvider(activity, new LocationProvider(activity));
        }

        // Event apply history.
        @Override
        public void injectEventApplyHistoryActivity(kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.EventApplyHistoryActivity activity) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.EventApplyHistoryActivityMembersInjector.injectDependency(activity, new DeliveryAddressEditActivity.IntentCreator());
        }

        // The colour review event's and the giveaway's pages of the local server.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.EventPigmentReviewActivity activity) {
            activity.makeupGiveawayInfoUrl = ApiClient.INSTANCE.getBaseUrl() + "makeup/giveaway";
            activity.shareOSMessage = new ShareOSMessage();
            activity.shareTracker = new AppAlarmChecker(singletonC.context());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.MakeupGiveawayActivity activity) {
            activity.shareOSMessage = new ShareOSMessage();
            activity.linkNavigator = singletonC.internalLinkManager.get();
            activity.makeupGiveawayConfirmUrl = ApiClient.INSTANCE.getBaseUrl() + "makeup/giveaway/confirm";
        }

        // An ingredient folder's page.
        @Override
        public void injectIngredientFolderDetailActivity(kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientFolderDetailActivity activity) {
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientFolderDetailActivityInjection.injectCouponIntentFactory(activity, INGREDIENT_FOLDER);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientFolderDetailActivityInjection.injectEventIntentFactory(activity, INGREDIENT_INFO);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientFolderDetailActivityInjection.injectIngredientIntentFactory(activity, INGREDIENT);
        }

        // The ingredient insert page: it takes nothing from the component.
        @Override
        public void injectSRCHIngredientInsertActivity(kr.co.dralero.valrazo.presentation.search.SRCHIngredientInsertActivity activity) {
        }

        // My news.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivity activity) {
            // The factories that the tree has; the others (report list, contents, alarm settings) are not set: nothing reads them.
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivityFields.setGoodsIntentFactory(activity, GOODS);
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivityFields.setAlarmIntentFactory(activity, PRODUCT_REQUEST_HISTORY);
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivityFields.setIntIntentFactory(activity, REVIEW_DETAIL);
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivityFields.setOptionalIntentFactory(activity, REVIEW_WRITE_FOR_ORDER);
            kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivityFields.setFilterIntentFactory(activity, EVENT_OPEN);
        }

        // The free trials.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivityInjector.injectUseCase(activity, REVIEW_WRITE_FOR_ORDER);
            kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivityInjector.injectPresenter(activity, EVENT_CONTENT);
            kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivityInjector.injectLinkNavigator(activity, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivityInjector.injectTracker(activity, MAIN_TAB);
            kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivityInjector.injectBrazeTracker(activity, singletonC.brazeTracker.get());
        }

        // Writing the review of a sample goods.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.sample.view.review.SampleGoodsReviewWriteActivity activity) {
            activity.createReviewWriteIntent = REVIEW_WRITE_FOR_ORDER;
            activity.getProductGoodsPairUseCase = new GetProductGoodsPairUseCase(new ProductRepositoryImpl(singletonC.apiService.get()));
        }

        // Writing a pigment review: the form takes nothing from the component.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.EventPigmentReviewWriteActivity activity) {
        }

        // The internal request screen.
        @Override
        public void injectActivity(kr.co.dralero.valrazo.presentation.link.InternalRequestActivity activity) {
            kr.co.dralero.valrazo.presentation.link.InternalRequestActivityInjector.injectUtil(activity, singletonC.applicationUtil.get());
            kr.co.dralero.valrazo.presentation.link.InternalRequestActivityInjector.injectViewModelFactory(activity, COUPON_BOX);
            kr.co.dralero.valrazo.presentation.link.InternalRequestActivityInjector.injectPresenter(activity, new kr.co.dralero.valrazo.presentation.authentication.AuthenticationWebActivity.IntentFactory()::create);
            kr.co.dralero.valrazo.presentation.link.InternalRequestActivityInjector.injectBrazeManager(activity, singletonC.brazeTracker.get());
        }

        // The benefit events.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivityInjector.injectUseCase(activity, REVIEW_WRITE_FOR_ORDER);
            kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivityInjector.injectPresenter(activity, EVENT_CONTENT);
            kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivityInjector.injectTracker(activity, MAIN_TAB);
            kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivityInjector.injectBrazeTracker(activity, singletonC.brazeTracker.get());
        }

        // An ad event's mission and prize.
        @Override
        public void injectWinner(kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerFields.injectGoodsIntentFactory(activity, GOODS);
            kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerFields.injectFilterIntentFactory(activity, PRODUCT_STORY);
            kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerFields.injectScrapIntentFactory(activity, QUESTION::create);
            kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerFields.injectInternalLinkManager(activity, singletonC.internalLinkManager.get());
        }

        // An event's own web page.
        @Override
        public void injectWeb(kr.co.dralero.valrazo.presentation.event.view.EventWebActivity activity) {
            kr.co.dralero.valrazo.presentation.event.view.EventWebFields.injectEventNoticeConfirmTime(activity, new notice.EventNoticeConfirmTime(singletonC.preferences.get()));
            kr.co.dralero.valrazo.presentation.event.view.EventWebFields.injectEventOneLink(activity, new share.EventOneLink());
            kr.co.dralero.valrazo.presentation.event.view.EventWebFields.injectMainDispatcher(activity, Dispatchers.getMain());
            kr.co.dralero.valrazo.presentation.event.view.EventWebFields.injectMyBraze(activity, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.event.view.EventWebFields.injectShareOSMessage(activity, new ShareOSMessage());
        }

        // The shop's goods list.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.shopping.view.ShoppingActivity activity) {
            kr.co.dralero.valrazo.presentation.shopping.view.ShoppingActivityInjector.setDependency(activity, GOODS);
        }

        // An old account's form.
        @Override
        public void injectOldUserModifyActivity(kr.co.dralero.valrazo.presentation.sign.signin.view.OldUserModifyActivity activity) {
            activity.createSignInFaqIntent = FAQ;
        }

        // A goods' seller.
        @Override
        public void injectPartnerInfo(kr.co.dralero.valrazo.presentation.shopping.web.PartnerInfoActivity activity) {
            injectShoppingWebBase(activity);
        }

        // A deal event's own screen.
        @Override
        public void injectDealEventActivity(kr.co.dralero.valrazo.presentation.dealevent.view.DealEventActivity activity) {
            activity.eventOneLink = singletonC.eventOneLink.get();
            activity.eventWithUserIdOneLink = new share.EventWithUserIdOneLink();
            activity.linkManager = singletonC.internalLinkManager.get();
            activity.shareOSMessage = new ShareOSMessage();
            activity.createTodayBenefitsIntent = TODAY_BENEFITS::create;
        }

        // The wish list.
        @Override
        public void injectWishList(kr.co.dralero.valrazo.presentation.shopping.web.WishListActivity activity) {
            injectShoppingWebBase(activity);
            kr.co.dralero.valrazo.presentation.shopping.web.WishListInjector.injectFirstDependency(activity, CART);
            kr.co.dralero.valrazo.presentation.shopping.web.WishListInjector.injectSecondDependency(activity, GOODS);
            // A herb's recommendations: the recommendation hub on the herb as its item.
            kr.co.dralero.valrazo.presentation.shopping.web.WishListInjector.injectThirdDependency(activity,
                    (context, herbId, herbCategoryId, herbCategoryName) -> RECOMMENDATION_HUB.create(context, null, null, herbId, "product"));
            kr.co.dralero.valrazo.presentation.shopping.web.WishListInjector.injectFourthDependency(activity, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.shopping.web.WishListInjector.injectFifthDependency(activity, singletonC.brazeTracker.get());
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonC singletonC;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelC(singletonC, savedStateHandle);
        }
    }

    /** Opens a screen by its class name: for screens whose part is not in the build yet. */
    static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    /** The search entrance (SearchEntranceActivity: the product and ingredient search tabs). */
    static final ContentIntentFactory SEARCH_ENTRANCE = new kr.co.dralero.valrazo.presentation.search.view.SearchEntranceActivity.SearchEntranceIntentFactory();

    static final CartActivity.CartIntentFactory CART = new CartActivity.CartIntentFactory();

    // The screens that the injected classes open. A screen whose activity is not in the build is
    // opened by class name, with the extras that the activity's own factory puts.
    private static final String PRESENTATION = "kr.co.dralero.valrazo.presentation.";

    static Intent screen(Context context, String presentationClass, int flags) {
        return screen(context, PRESENTATION + presentationClass).addFlags(flags);
    }

    static final MainTabIntentFactory MAIN_TAB = new MainActivity.MainIntentCreator();

    /**
     * The user's news: no screen in the tree shows it (the my-news link's back stack is the my-page
     * tab), so the top bar's news button opens that tab.
     */
    static final ContextIntentFactoryD MY_NEWS = new kr.co.dralero.valrazo.presentation.mypage.mypage.MyNewsActivity.IntentFactory();

    static final LaunchIntentFactory SIMPLE_WEB = new ValraZoSimpleWebActivity.IntentBuilder();

    static final HomeIntentFactory ACCOUNT_SETTING = new AccountSettingActivity.AccountSettingIntentFactory();
    static final NoticeIntentFactory DEV_TOOL = new DevToolActivity.DevToolIntentFactory();

    // The benefit tab's and my page's screens.
    static final CreateEventDetailIntent EVENT_DETAIL = new kr.co.dralero.valrazo.presentation.event.view.EventContentActivity.DetailIntentCreator();
    /** AdEventContentActivity.AdEventIntentFactory's intent: an ad's event page. */
    static final RankingIntentFactory AD_EVENT = new kr.co.dralero.valrazo.presentation.event.view.AdEventContentActivity.AdEventIntentFactory();
    /** EventContentActivity.EventIntentCreator's choice: an ad's event page for an ad, else the event. */
    static final FilterIntentFactory2 EVENT_OPEN = (context, eventId, type, commentId, ad, trackingId, sendAdViewLogPossible) ->
            ad != null ? AD_EVENT.create(context, ad.getItemId(), ad.getCreativeId(), trackingId, sendAdViewLogPossible)
                    : EVENT_DETAIL.create(context, eventId, commentId);
    /** No factory of this shape in the tree: the event's content screen, which shows an event by its id. */
    static final CreateEventContentIntent EVENT_CONTENT = (context, eventId, categoryId) -> EVENT_DETAIL.create(context, eventId, null);
    static final CreateTodayBenefitsIntent TODAY_BENEFITS = new kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivity.LaunchIntentFactory();
    static final CreateFreeTrialIntent FREE_TRIAL = new kr.co.dralero.valrazo.presentation.event.view.FreeTrialActivity.IntentFactory();
    static final CreateBenefitEventIntent BENEFIT_EVENT = new kr.co.dralero.valrazo.presentation.event.view.BenefitEventActivity.IntentFactory();
    static final CreateCouponBoxIntent COUPON_BOX = new CouponBoxActivity.CouponBoxIntentFactory();
    static final CreatePointListIntent POINT_LIST = new kr.co.dralero.valrazo.presentation.mypage.mypage.PointListActivity.PointListIntentFactory()::create;
    static final CreateEventApplyHistoryIntent EVENT_APPLY_HISTORY = new kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.EventApplyHistoryActivity.IntentFactory();
    /** The product detail, by the product's id. */
    static final CreateProductDetailIntent PRODUCT_DETAIL = (context, productId) ->
            new ProductDetailActivity.ProductDetailIntentFactory().create(context, productId, null, null, false);
    /** No factory of this shape in the tree: the review form for the product, as ReviewWriteActivity's factory opens it. */
    static final CreateReviewWriteIntent REVIEW_WRITE = (context, productId) ->
            screen(context, "review.view.ReviewWriteActivity", 0)
                    .putExtra("encryptedProductId", String.valueOf(productId)).putExtra("is_finish", true);
    static final CreateCommunityBoardListIntent COMMUNITY_BOARD_LIST = (context, openWriteForm) ->
            DaggerApplicationComponent.COMMUNITY_BOARD_LIST_FILTERED.create(context, false, 0, 0, null, null, null, openWriteForm);
    static final app.navigation.FilteredIntentFactory COMMUNITY_BOARD_LIST_FILTERED = new kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivity.IntentFactory();
    static final CreateFavoriteBrandIntent FAVORITE_BRAND = new kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteBrandActivity.FavoriteBrandIntentFactory();
    static final ContextIntentFactory MODIFY_USER_INFORMATION = new ModifyUserInformationActivity.IntentFactory();
    static final ContextIntentFactory FOLLOWING = new kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.FollowingActivity.FollowingIntentFactory();
    static final CouponListIntentFactory PRODUCT_HISTORY = new kr.co.dralero.valrazo.presentation.search.view.ProductHistoryActivity.IntentBuilder();
    static final StringIntentFactory MY_WRITTEN_REVIEW = new kr.co.dralero.valrazo.presentation.mypage.mypage.MyWrittenReviewActivity.IntentCreator();
    static final AlarmIntentFactory PRODUCT_REQUEST_HISTORY = new kr.co.dralero.valrazo.presentation.mypage.mypage.ProductRequestHistoryActivity.Launcher();
    static final ReviewListIntentFactory EVENT_PROFILE = new kr.co.dralero.valrazo.presentation.event.view.EventProfileActivity.ActivityIntentFactory();

    static final OrderCatalogActivity.CatalogIntentFactory ORDER_CATALOG = new OrderCatalogActivity.CatalogIntentFactory();
    static final OrderViewActivity.OrderViewIntentFactoryImpl ORDER_VIEW = new OrderViewActivity.OrderViewIntentFactoryImpl();
    static final WebIntentFactory SETTLE = (context, url) -> new Intent(context, SettleActivity.class).putExtra("query", url);
    /** The postcode search: the delivery address form's and the event apply form's. */
    static final ReviewIntentFactory POSTCODE_SEARCH = new PostcodeSearchActivity.IntentFactory();
    /** ReviewWriteActivity.IntentFactory's intent for an ordered product's review. */
    static final OptionalIntentFactory REVIEW_WRITE_FOR_ORDER = (context, encryptedProductId, reviewId, orderId) -> {
        Intent intent = screen(context, "review.view.ReviewWriteActivity", 0);
        if (encryptedProductId != null) intent.putExtra("encryptedProductId", encryptedProductId);
        intent.putExtra("is_finish", encryptedProductId != null);
        if (reviewId != null) intent.putExtra("reviewId", reviewId);
        return intent.putExtra("orderId", orderId);
    };

    // Sign-in's screens.
    static final ProductIntentFactory2 SIGN_UP = new SignUpActivity.IntentFactory();
    static final TermsIntentFactory AFTER_SIGN_UP = new AfterCompleteSignUpActivity.IntentCreator();
    static final SignInUserIntentFactory OLD_USER_MODIFY = new kr.co.dralero.valrazo.presentation.sign.signin.view.OldUserModifyActivity.IntentBuilder();
    /** No password reset screen in the tree: the FAQ. */
    static final MyPageIntentFactory FAQ = new FAQActivity.IntentFactory();
    static final BasicIntentFactoryC RESET_PASSWORD = FAQ::create;

    // The shopping home's screens.
    static final FilterIntentFactory PRODUCT_STORY = new kr.co.dralero.valrazo.presentation.event.view.ProductStoryActivity.IntentCreator();
    /** The product detail, by the product's id. */
    static final ProductIntentFactory PRODUCT = (context, productId, label, flag, extraId, extra) ->
            PRODUCT_DETAIL.create(context, productId);
    static final IntBooleanIntentFactory CATEGORY_EXPLORE = new CategoryExploreActivity.IntentFactory();
    /** No shopping screen of its own in the tree: the main screen's shopping tab. */
    static final ReportIntentFactory SHOPPING = new kr.co.dralero.valrazo.presentation.shopping.view.ShoppingActivity.IntentFactory();

    // The link policies' screens.
    static final IntStringIntentFactory BRAND_SEARCH_PRODUCT = new BrandSearchProductActivity.IntentBuilder();
    static final IntIntentFactory REVIEW_DETAIL = new ReviewDetailActivity.IntentProvider();
    static final EventIntentFactory INGREDIENT_INFO = new kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivity.IntentFactory();
    static final BasicIntentFactoryB MY_ITEM_PICK = new kr.co.dralero.valrazo.presentation.mypage.picktem.MyItemPickActivity.IntentFactory()::create;
    static final IntIntentFactoryB VOTE_DETAIL = new kr.co.dralero.valrazo.presentation.community.vote.view.VoteDetailActivity.IntentFactory();
    static final IntegerIntentFactory AWARD = new kr.co.dralero.valrazo.presentation.award.view.AwardActivity.IntentFactory();
    /** DealEventActivity.IntentBuilder's intent: the deal event, its component, preview, sharer and anchor. */
    static final ProductIntentFactory DEAL_EVENT = new kr.co.dralero.valrazo.presentation.dealevent.view.DealEventActivity.IntentBuilder();
    /** The product comparison: foods in the food comparison, other products in ProductCompareDetailActivity; a link opens it empty. */
    static final ShareIntentFactory PRODUCT_COMPARE = new ShareIntentFactory() {
        @Override
        public Intent create(Context context, app.product.ProductType productType, java.util.List items) {
            if (productType == app.product.ProductType.FOOD) return new kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.FoodCompareActivity.CompareIntentFactory()
                    .invoke(context, ((java.util.List<kr.co.dralero.valrazo.presentation.compare.model.CompareProduct>) items).stream().map(p -> p.getProductId()).collect(java.util.stream.Collectors.toList()));
            return new kr.co.dralero.valrazo.presentation.search.view.ProductCompareDetailActivity.CompareIntentBuilder().create(context, items);
        }

        @Override
        public Intent createForUri(Context context, android.net.Uri uri) {
            return screen(context, "search.view.ProductCompareDetailActivity", 0);
        }
    };
    /** No request page in the tree (only its base class): the main screen's home tab. */
    static final KeywordIntentFactory INTERNAL_REQUEST = new kr.co.dralero.valrazo.presentation.link.InternalRequestActivity.IntentFactory();
    /** No condition check page in the tree: the main screen's home tab. */
    static final ContextIntentFactoryT CONDITION_CHECK = context -> MAIN_TAB.createForTab(context, MainTab.HOME, false);
    /** No starter mission screen in the tree (only its composable): the main screen's home tab. */
    static final WishIntentFactory STARTER_MISSION = new kr.co.dralero.valrazo.presentation.startermission.StarterMissionHomeWebActivity.IntentFactory();

    // The search's screens.
    static final SearchFilterIntentFactory SEARCH_RESULT = (context, query, categoryCode, orderId, tabId, selectionRequest) -> {
        Intent intent = new Intent(context, kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivity.class).putExtra("searchQuery", query);
        if (categoryCode != null) intent.putExtra("selectedCategoryCode", categoryCode);
        if (orderId != null) intent.putExtra("extra_order_id", orderId);
        if (tabId != null) intent.putExtra("extra_tab_id", tabId);
        return intent.putExtra("selectionRequest", selectionRequest);
    };
    static final IntIntentFactoryC BRAND = new kr.co.dralero.valrazo.presentation.brand.view.BrandActivity.BrandIntentFactory();
    /** The product detail: by goods id, by encrypted id or name, by product id. */
    static final GoodsIntentFactory GOODS = new ProductDetailActivity.ProductDetailIntentFactory();

    /** The view model component: one provider a view model class. */
    static final class ViewModelC extends FeedComponent {
        final SingletonC singletonC;
        final SavedStateHandle savedStateHandle;

        ViewModelC(SingletonC singletonC, SavedStateHandle savedStateHandle) {
            this.singletonC = singletonC;
            this.savedStateHandle = savedStateHandle;
        }

        static Map<Class<?>, Boolean> keys() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (Class<?> viewModelClass : new Class<?>[] {HomeViewModel2.class, MainEventViewModel.class, LandingViewModel.class,
                    SignInViewModel2.class, MyPageViewModel2.class, ProductDetailWishViewModel.class, MainTabViewModel.class,
                    TopBarViewModel.class, HomeViewModel.class, HomeMenuViewModel.class, RandomBannerAdViewModel.class,
                    CategoryTabViewModel.class, EventListViewModel.class, PointUsePromotionViewModel.class, LogsViewModel.class,
                    WinnerAnnounceCountViewModel.class, EmptyStateViewModel.class, EventBenefitViewModel.class, MainViewModel.class,
                    TreasureRewardViewModel.class, MyPageViewModel.class, MyPageStateViewModel.class, ShoppingViewModel2.class,
                    EntranceViewModel.class, DealEventViewModel.class, FirstPurchaseDealViewModel.class,
                    SearchSuggestionViewModel.class, KeywordViewModel.class, SignupViewModel.class,
                    AfterCompleteSignUpViewModel.class, SearchKeywordViewModel.class, ShoppingViewModel.class,
                    ProductDetailViewModel.class,
                    ReviewDetailViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.ProductCorrectionViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.SearchHistoryViewModel.class,
                    OrderFormViewModel.class,
                    AccountSettingViewModel.class,
                    RankingHomeViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.AccountSettingViewModel.class,
                    CategoryExploreViewModel.class,
                    kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.class,
                    BrandSearchProductViewModel.class,
                    kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandViewModel.class,
                    FaqViewModel.class,
                    QuestionViewModel.class,
                    DevToolViewModel.class,
                    kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewViewModel.class,
                    kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTrendViewModel.class,
                    kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel.class,
                    kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.TotalEventViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.EventProfileAvailableViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.AdSurveyViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.SurveyCompleteViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.UserPointViewModel.class,
                    kr.co.dralero.valrazo.presentation.startermission.StarterMissionWebViewModel.class,
                    kr.co.dralero.valrazo.presentation.curator.viewmodel.CuratorViewModel.class,
                    kr.co.dralero.valrazo.presentation.home.viewmodel.HomeNowPopularViewModel.class,
                    kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientDetailViewModel.class,
                    kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientInfoViewModel.class,
                    kr.co.dralero.valrazo.presentation.ingredient.viewmodel.RecentlyProductIngredientSimilarViewModel.class,
                    kr.co.dralero.valrazo.presentation.ingredient.viewmodel.SimilarIngredientProductsViewModel.class,
                    kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientChipViewModel.class,
                    kr.co.dralero.valrazo.presentation.shopping.viewmodel.ProductBasedGoodsViewModel.class,
                    kr.co.dralero.valrazo.presentation.inner_beauty.compare.viewmodel.FoodCompareViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.MaterialsViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsAskViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelatedGoodsViewModel.class,
                    kr.co.dralero.valrazo.presentation.authentication.AuthenticationViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.ProductRegistrationViewModel.class,
                    kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationViewModel.class,
                    kr.co.dralero.valrazo.presentation.home.viewmodel.TodaySpecialPriceViewModel.class,
                    kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.PointListViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WebViewViewModel.class,
                    kr.co.dralero.valrazo.presentation.award.viewmodel.AwardCategoryViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BusinessInfoViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.CompareProductViewModel.class,
                    kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalReasonViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalNoticeViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalDefenseViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.SubscribingEditorViewModel.class,
                    kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingComposeViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.favorite.viewmodel.FavoriteBrandViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.ProductRequestViewModel.class,
                    kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityMyListViewModel.class,
                    kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel.class,
                    kr.co.dralero.valrazo.presentation.home.viewmodel.HomeSkinTypeViewModel.class,
                    kr.co.dralero.valrazo.presentation.home.viewmodel.RecommendationViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.NoticeViewModel.class,
                    kr.co.dralero.valrazo.presentation.award.viewmodel.AwardViewModel.class,
                    kr.co.dralero.valrazo.presentation.award.viewmodel.AwardDetailViewModel.class,
                    kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel.class,
                    kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.BeautyOnReadViewModel.class,
                    kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewPhotoViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentImageGalleryViewModel.class,
                    kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewDetailViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.MyItemPickViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.CompatibilityResultViewModel.class,
                    kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingCategoryViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel.class,
                    kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityPopularViewModel.class,
                    kr.co.dralero.valrazo.presentation.home.viewmodel.RecentlyProductIngredientSimilarViewModel.class,
                    kr.co.dralero.valrazo.presentation.home.viewmodel.ReviewPickViewModel.class,
                    kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.ValraZoPlusContentViewModel.class,
                    kr.co.dralero.valrazo.presentation.home.viewmodel.HomeShortcutViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsMaximumBenefitViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsViewModel.class,
                    kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.SearchGoodsViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.ExpectedPointsViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchResultReviewViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.EventApplyHistoryViewModel.class, kr.co.dralero.valrazo.presentation.event.viewmodel.EventPagingViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductIngredientViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductVariantViewModel.class,
                    kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract.class,
                    kr.co.dralero.valrazo.presentation.shopping.viewmodel.ProductAttributesViewModel.class,
                    kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyNewsViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.AddCartViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.FreeTrialEventViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.WinnerTargetViewModel.class,
                    kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewWriteViewModel.class, kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel.class,
                    kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentSelectionViewModel.class, kr.co.dralero.valrazo.presentation.make_up.selectskintone.viewmodel.SkinToneViewModel.class,
                    kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingGoodsViewModel.class,
                    kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitEventViewModel.class,
                    kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingIntentViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.EventWinnerViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelativeProductsViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BrandHallViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewHighlightViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewIngredientViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailTabViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentViewModel.class,
                    kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel2.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendBannerViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RefreshViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WeeklyBestSellerViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SpecialPriceGoodsViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WritableReviewViewModel.class, kr.co.dralero.valrazo.presentation.product.viewmodel.ProductViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductMatchedViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SampleReviewViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.PopularProductsViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsImageViewModel.class, kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailItemsViewModel.class,
                    kr.co.dralero.valrazo.presentation.productdetail.viewmodel.TriggerViewModel.class,
            }) {
                keys.put(viewModelClass, false);
            }
            return keys;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            map.put(HomeViewModel2.class, () -> new HomeViewModel2(singletonC.landingRepository.get()));
            map.put(MainEventViewModel.class, MainEventViewModel::new);
            SingletonC s = singletonC;
            map.put(LandingViewModel.class, () -> new LandingViewModel(s.landingRepository.get(), s.apiService.get(),
                    s.userRepository.get(), s.userDataManager.get()));
            map.put(SignInViewModel2.class, () -> new SignInViewModel2(s.userRepository.get(), s.apiService.get()));
            map.put(MyPageViewModel2.class, () -> new MyPageViewModel2(s.userRepository.get(), s.getUserUseCase.get(),
                    new GetUserIdUseCase2(() -> s.userRepository.get().getUserId()), updateUserPhoto(),
                    new GetMyInfoUseCase(s.apiService.get(), s.userRepository.get()),
                    new UpdateCurrentUserUseCase(s.userRepository.get()),
                    new GetProfileInfoUseCase(s.apiService.get(), s.userRepository.get()), Dispatchers.getIO()));
            map.put(ProductDetailWishViewModel.class, () -> new ProductDetailWishViewModel(
                    new InsertGoodsWishUseCase(s.userRepository.get(), s.shoppingRepository.get()),
                    new DeleteGoodsWishUseCase(s.userRepository.get(), s.shoppingRepository.get()),
                    new IsCommerceEnabledUseCase(s.commerceRepository.get()),
                    new SetCommerceEnabledUseCase(s.commerceRepository.get()), new ValrazoWeekChecker(null)));
            map.put(MainTabViewModel.class, () -> new MainTabViewModel(s.shoppingRepository.get(), new GetHomeBannerUseCase()));
            map.put(TopBarViewModel.class, () -> new TopBarViewModel(new GetStatusLandingUseCase(s.apiService.get()),
                    new NoticeConfirmTimeStore(s.preferences.get()), new shopping.ShoppingRepository(s.apiService.get()),
                    MY_NEWS, CART, SEARCH_ENTRANCE));
            map.put(HomeViewModel.class, () -> new HomeViewModel(s.context(), s.apiService.get(), new ValrazoWeekChecker(null),
                    s.userRepository.get(), SEARCH_ENTRANCE));
            map.put(HomeMenuViewModel.class, () -> new HomeMenuViewModel(new ValrazoWeekChecker(null)));
            map.put(RandomBannerAdViewModel.class, () -> new RandomBannerAdViewModel(new GetBannerAdUseCase(s.apiService.get())));
            map.put(CategoryTabViewModel.class, () -> new CategoryTabViewModel(s.apiService.get()));
            map.put(EventListViewModel.class, () -> new EventListViewModel(s.apiService.get()));
            map.put(PointUsePromotionViewModel.class, PointUsePromotionViewModel::new);
            map.put(LogsViewModel.class, () -> new LogsViewModel(new LogsUseCase(s.apiService.get())));
            map.put(WinnerAnnounceCountViewModel.class, () -> new WinnerAnnounceCountViewModel(
                    new GetWinnerAnnounceCountUseCase(s.apiService.get())));
            map.put(EmptyStateViewModel.class, EmptyStateViewModel::new);
            map.put(EventBenefitViewModel.class, () -> new EventBenefitViewModel(new GetBenefitCouponPointUseCase(s.apiService.get()),
                    new GetUserStatsUseCase(s.apiService.get()), new UpdateLastEventWinningUseCase(s.preferences.get()),
                    Dispatchers.getIO()));
            map.put(MainViewModel.class, () -> new MainViewModel(s.apiService.get(), s.preferences.get()));
            map.put(TreasureRewardViewModel.class, () -> new TreasureRewardViewModel(s.apiService.get()));
            map.put(MyPageViewModel.class, this::myPageViewModel);
            map.put(MyPageStateViewModel.class, () -> new MyPageStateViewModel(savedStateHandle));
            map.put(ShoppingViewModel2.class, () -> new ShoppingViewModel2(
                    new ShoppingRepositoryUseCase(s.shoppingHomeRepository.get()),
                    new ShortcutsFlowUseCase(new GetShortcutsUseCase(s.apiService.get()),
                            new GetHomeFlowUseCase(s.shoppingRepository.get())),
                    new GetShoppingItems(s.shoppingHomeRepository.get()), Dispatchers.getIO()));
            map.put(ShoppingViewModel.class, () -> new ShoppingViewModel(new CommerceEventProvider(s.shoppingRepository.get()), s.context()));
            map.put(EntranceViewModel.class, () -> new EntranceViewModel(s.userRepository.get()));
            // The deal event's page is on the web domain (the local server's deal-events/{id}).
            map.put(DealEventViewModel.class, () -> new DealEventViewModel(ApiClient.INSTANCE.getBaseUrl()));
            map.put(FirstPurchaseDealViewModel.class, () -> new FirstPurchaseDealViewModel(s.apiService.get()));
            map.put(SearchSuggestionViewModel.class, () -> new SearchSuggestionViewModel(s.searchRepository.get()));
            map.put(KeywordViewModel.class, () -> new KeywordViewModel(s.searchRepository.get()));
            map.put(SearchKeywordViewModel.class, () -> new SearchKeywordViewModel(new GetUserIdUseCase(s.userRepository.get()),
                    new GetRecommendKeywordsUseCase(s.apiService.get())));
            map.put(AfterCompleteSignUpViewModel.class, AfterCompleteSignUpViewModel::new);
            map.put(SignupViewModel.class, () -> new SignupViewModel(new PostSignUpUseCase(s.apiService.get()),
                    new ReplaceUserUseCase(s.userRepository.get()), s.getUserUseCase.get()));
            map.put(ProductDetailViewModel.class, this::productDetailViewModel);
            map.put(DevToolViewModel.class, () -> {
                SharedPreferences prefs = s.preferences.get();
                return new DevToolViewModel(new GetProductDetailDevToolUseCase(prefs), new UpdateProductDetailDevToolUseCase(prefs),
                        new GetActivityNameDevToolUseCase(prefs), new UpdateActivityNameDevToolUseCase(prefs),
                        new GetLogDevToolUseCase(prefs), new UpdateLogDevToolUseCase(prefs), s.context());
            });
            map.put(ReviewDetailViewModel.class, () -> new ReviewDetailViewModel(s.apiService.get(), () -> s.userRepository.get().getUserId()));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.ProductCorrectionViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.ProductCorrectionViewModel(
                    s.searchRepository.get(), new UploadImageWithPreSignedUrlUseCase(s.context().getContentResolver(), s.apiService.get())));
            map.put(OrderFormViewModel.class, () -> new OrderFormViewModel(s.shoppingRepository.get(), new ResourceProvider(s.context()),
                    new GetUserIdUseCase2(() -> s.userRepository.get().getUserId())));
            map.put(AccountSettingViewModel.class, AccountSettingViewModel::new);
            map.put(RankingHomeViewModel.class, () -> new RankingHomeViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.AccountSettingViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.mypage.AccountSettingViewModel(s.apiService.get(), s.userRepository.get()));
            map.put(CategoryExploreViewModel.class, () -> new CategoryExploreViewModel(s.apiService.get(), CategoryExploreViewModel.PAGE_SIZE));
            map.put(kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.class,
                    () -> new kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel(
                            s.apiService.get(), new GetUserIdUseCase2(() -> s.userRepository.get().getUserId())));
            map.put(BrandSearchProductViewModel.class, () -> new BrandSearchProductViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandViewModel.class, () -> new kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandViewModel(s.apiService.get(), ApiClient.INSTANCE.getBaseUrl()));
            map.put(FaqViewModel.class, () -> new FaqViewModel(s.apiService.get()));
            map.put(QuestionViewModel.class, () -> new QuestionViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.SearchHistoryViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.SearchHistoryViewModel(
                    s.apiService.get(), s.searchRepository.get()));
            map.put(kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewViewModel.class, () -> new kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel.class, () -> new kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel(
                    s.apiService.get(), new UploadImageWithPreSignedUrlUseCase(s.context().getContentResolver(), s.apiService.get()), s.preferences.get()));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel(
                    new kr.co.dralero.valrazo.domain.search.usecase.GetSearchTrendsUseCase(s.apiService.get()), new kr.co.dralero.valrazo.domain.shopping.usecase.GetCommerceEvent(s.shoppingRepository.get()),
                    new vn.GetImageSizeUseCase(), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTrendViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTrendViewModel(
                    new kr.co.dralero.valrazo.domain.search.usecase.GetSearchTrendsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel.class,
                    () -> new kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel(s.apiService.get(),
                            new GetUserIdUseCase2(() -> s.userRepository.get().getUserId()), new ResourceProvider(s.context())));
            map.put(kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel.class,
                    () -> new kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel(s.apiService.get(),
                            new UploadImageWithPreSignedUrlUseCase(s.context().getContentResolver(), s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.TotalEventViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.TotalEventViewModel(ApiClient.INSTANCE.getBaseUrl() + "events/total"));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.EventProfileAvailableViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.EventProfileAvailableViewModel(new kr.co.dralero.valrazo.domain.user.usecase.GetEventProfileAvailableUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.AdSurveyViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.AdSurveyViewModel(
                    new kr.co.dralero.valrazo.presentation.event.data.EventRepository(s.apiService.get()), new ResourceProvider(s.context())));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.SurveyCompleteViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.SurveyCompleteViewModel(new ResourceProvider(s.context())));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.UserPointViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.UserPointViewModel(new ResourceProvider(s.context()),
                    new kr.co.dralero.valrazo.domain.user.usecase.GetUserPointUseCase(s.apiService.get()),
                    new kr.co.dralero.valrazo.domain.user.usecase.GetUserPointListUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.startermission.StarterMissionWebViewModel.class, () -> new kr.co.dralero.valrazo.presentation.startermission.StarterMissionWebViewModel(
                    s.context().getString(kr.co.dralero.valrazo.R.string.events_starter_mission), ApiClient.INSTANCE.getBaseUrl() + "starter-mission"));
            map.put(kr.co.dralero.valrazo.presentation.curator.viewmodel.CuratorViewModel.class, kr.co.dralero.valrazo.presentation.curator.viewmodel.CuratorViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.home.viewmodel.HomeNowPopularViewModel.class, () -> new kr.co.dralero.valrazo.presentation.home.viewmodel.HomeNowPopularViewModel(
                    new recommendation.GetRecommendationsUseCase(s.apiService.get()), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientDetailViewModel.class, () -> new kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientDetailViewModel(s.apiService.get()));
            // The ingredient information page is on the web domain (the local server's ingredients/{id}/info).
            map.put(kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientInfoViewModel.class, () -> new kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientInfoViewModel(ApiClient.INSTANCE.getBaseUrl()));
            map.put(kr.co.dralero.valrazo.presentation.ingredient.viewmodel.RecentlyProductIngredientSimilarViewModel.class, () -> new kr.co.dralero.valrazo.presentation.ingredient.viewmodel.RecentlyProductIngredientSimilarViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.ingredient.viewmodel.SimilarIngredientProductsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.ingredient.viewmodel.SimilarIngredientProductsViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientChipViewModel.class, () -> new kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientChipViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.shopping.viewmodel.ProductBasedGoodsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.shopping.viewmodel.ProductBasedGoodsViewModel(
                    new kr.co.dralero.valrazo.domain.shopping.usecase.SendOrdersUseCase(new kr.co.dralero.valrazo.data.shopping.repo.ShoppingOrderRepositoryImpl(s.commerceWebService.get())),
                    new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.inner_beauty.compare.viewmodel.FoodCompareViewModel.class, () -> new kr.co.dralero.valrazo.presentation.inner_beauty.compare.viewmodel.FoodCompareViewModel(
                    new ProductRepositoryImpl(s.apiService.get()), new kr.co.dralero.valrazo.domain.productdetail.usecase.GetMaterialsUseCase(new kr.co.dralero.valrazo.data.productdetail.repo.MaterialRepositoryImpl(s.apiService.get())),
                    new kr.co.dralero.valrazo.domain.shopping.usecase.SendOrdersUseCase(new kr.co.dralero.valrazo.data.shopping.repo.ShoppingOrderRepositoryImpl(s.commerceWebService.get()))));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.MaterialsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.MaterialsViewModel(new kr.co.dralero.valrazo.domain.productdetail.usecase.GetMaterialsUseCase(
                    new kr.co.dralero.valrazo.data.productdetail.repo.MaterialRepositoryImpl(s.apiService.get()))));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsAskViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsAskViewModel(new kr.co.dralero.valrazo.domain.shopping.usecase.GetGoodsAskUseCase(new ProductRepositoryImpl(s.apiService.get()))));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelatedGoodsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelatedGoodsViewModel(
                    new kr.co.dralero.valrazo.domain.shopping.usecase.GetGoodsListUseCase(s.shoppingRepository.get()), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.authentication.AuthenticationViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.authentication.AuthenticationViewModel(s.userRepository.get(),
                            ApiClient.INSTANCE.getBaseUrl() + "identity/verification"));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.ProductRegistrationViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.ProductRegistrationViewModel(
                    new kr.co.dralero.valrazo.domain.search.usecase.RegisterProductUseCase(
                            new UploadImageWithPreSignedUrlUseCase(s.context().getContentResolver(), s.apiService.get()),
                            new kr.co.dralero.valrazo.data.product.repo.ProductRequestRepositoryImpl(s.apiService.get()))));
            map.put(kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationViewModel.class,
                    () -> new kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.home.viewmodel.TodaySpecialPriceViewModel.class, () -> new kr.co.dralero.valrazo.presentation.home.viewmodel.TodaySpecialPriceViewModel(
                    new vm.GetRecommendationsUseCase(s.apiService.get()), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.PointListViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.PointListViewModel(ApiClient.INSTANCE.getBaseUrl() + "mypage/points"));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WebViewViewModel.class, kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WebViewViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.award.viewmodel.AwardCategoryViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.award.viewmodel.AwardCategoryViewModel(new repository.AwardRepository(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel(
                    new kr.co.dralero.valrazo.presentation.event.data.EventRepository(s.apiService.get()), new kr.co.dralero.valrazo.data.shopping.repo.UpdateGoodsViewCountUseCase(s.apiService.get()),
                    new ResourceProvider(s.context()), new GetUserIdUseCase2(() -> s.userRepository.get().getUserId()),
                    new kr.co.dralero.valrazo.domain.user.usecase.GetUserAuthenticationUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BusinessInfoViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BusinessInfoViewModel(new kr.co.dralero.valrazo.domain.shopping.usecase.GetBusinessInformation(new BusinessInformationRepositoryImpl(s.apiService.get()))));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.CompareProductViewModel.class, () -> {
                kr.co.dralero.valrazo.presentation.search.viewmodel.CompareProductViewModel viewModel = new kr.co.dralero.valrazo.presentation.search.viewmodel.CompareProductViewModel(s.compareProductRepository.get());
                viewModel.createProductDetailIntent = GOODS;
                viewModel.createProductReviewIntent = PRODUCT_REVIEW;
                viewModel.createRankingIntent = (context, rankingId, rankingSubId) -> RANKING_DETAIL.create(context, rankingId, rankingSubId);
                viewModel.createIngredientDetailIntent = INGREDIENT_DETAIL;
                return viewModel;
            });
            map.put(kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel.class, () -> {
                GetUserIdUseCase2 userId = new GetUserIdUseCase2(() -> s.userRepository.get().getUserId());
                return new kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel(
                        new community.PostRepository(s.apiService.get()), new kr.co.dralero.valrazo.domain.votes.usecase.GetVoteListUseCase(s.apiService.get(), 20),
                        new kr.co.dralero.valrazo.domain.votes.usecase.VoteSelectUseCase(s.apiService.get()), new kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase(s.apiService.get()),
                        new kr.co.dralero.valrazo.domain.votes.usecase.VoteSubmitUseCase(s.apiService.get(), userId), new kr.co.dralero.valrazo.domain.votes.usecase.VoteReportUseCase(s.apiService.get()),
                        new kr.co.dralero.valrazo.domain.votes.usecase.CheckVoteUseCase(s.apiService.get()), userId,
                        new community.ReportCommunityBoardRepository(s.apiService.get()), new community.VoteRepository(s.apiService.get()),
                        new GetEventProfileRemainedDayUseCase(s.apiService.get()));
            });
            map.put(kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalReasonViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalReasonViewModel(new app.garmelia.GetDeactivationReasonUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalNoticeViewModel.class, kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalNoticeViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalDefenseViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalDefenseViewModel(s.getUserUseCase.get(),
                    new kr.co.dralero.valrazo.domain.user.usecase.GetCommerceUserStatsUseCase(s.apiService.get()),
                    new kr.co.dralero.valrazo.domain.user.usecase.PostLeaveUseCase(s.apiService.get()),
                    new kr.co.dralero.valrazo.domain.user.usecase.GetMyInfoFlowUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.SubscribingEditorViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.SubscribingEditorViewModel(s.apiService.get(), () -> s.userRepository.get().getUserId()));
            map.put(kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingComposeViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingComposeViewModel(new shortcut.RankingShortcutsUseCase(s.apiService.get()),
                            new themedetail.RankingThemeDetailUseCase(s.apiService.get()), new kr.co.dralero.valrazo.domain.ranking.CombineRankingProductsUseCase(s.apiService.get()),
                            new kr.co.dralero.valrazo.domain.ranking.CombineRankingGoodsUseCase(s.apiService.get()), new kr.co.dralero.valrazo.domain.ranking.CombineRankingBrandsUseCase(s.apiService.get()),
                            new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.mypage.favorite.viewmodel.FavoriteBrandViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.favorite.viewmodel.FavoriteBrandViewModel(s.apiService.get(), s.getUserUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityMyListViewModel.class, () -> new kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityMyListViewModel(
                    s.apiService.get(), new GetUserIdUseCase2(() -> s.userRepository.get().getUserId()), 20));
            map.put(kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel(s.commerceWebService.get(), savedStateHandle));
            map.put(kr.co.dralero.valrazo.presentation.home.viewmodel.HomeSkinTypeViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.home.viewmodel.HomeSkinTypeViewModel(new vm.GetRecommendationsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.home.viewmodel.RecommendationViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.home.viewmodel.RecommendationViewModel(new vm.GetRecommendationsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.NoticeViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.NoticeViewModel(new kr.co.dralero.valrazo.domain.shopping.usecase.GetProductGoods(new kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductGoodsPairUseCase(new ProductRepositoryImpl(s.apiService.get())))));
            map.put(kr.co.dralero.valrazo.presentation.award.viewmodel.AwardViewModel.class, () -> new kr.co.dralero.valrazo.presentation.award.viewmodel.AwardViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.award.viewmodel.AwardDetailViewModel.class, () -> new kr.co.dralero.valrazo.presentation.award.viewmodel.AwardDetailViewModel(
                    new kr.co.dralero.valrazo.domain.award.usecase.GetAwardUseCase(s.apiService.get()), new kr.co.dralero.valrazo.domain.award.usecase.GetAwardsProductsUseCase(s.apiService.get()),
                    new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel(new kr.co.dralero.valrazo.data.hwahaeplus.repo.ValrazoPlusRepository(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.BeautyOnReadViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.BeautyOnReadViewModel(new domain.BeautyOnReadUseCase(s.apiService.get()), Dispatchers.getIO()));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.ProductRequestViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.ProductRequestViewModel(s.apiService.get(), s.getUserUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewPhotoViewModel.class, () -> new kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewPhotoViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentImageGalleryViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentImageGalleryViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewDetailViewModel.class, () -> new kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewDetailViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingCategoryViewModel.class, () -> new kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingCategoryViewModel(
                    new kr.co.dralero.valrazo.domain.shopping.usecase.ShoppingFallbackUseCase(new kr.co.dralero.valrazo.data.shopping.repo.ShoppingLocalRepository(s.apiService.get()))));
            map.put(kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.MyItemPickViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.MyItemPickViewModel(s.apiService.get(), s.getUserUseCase.get(), new GetMyProductsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.CompatibilityResultViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel.CompatibilityResultViewModel(ApiClient.INSTANCE.getBaseUrl() + "mypage/picks/compatibility"));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel(
                    new kr.co.dralero.valrazo.presentation.event.data.EventRepository(s.apiService.get()), new ResourceProvider(s.context()),
                    s.getUserUseCase.get(), new GetUserIdUseCase2(() -> s.userRepository.get().getUserId())));
            map.put(kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityPopularViewModel.class, () -> new kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityPopularViewModel(ApiClient.INSTANCE.getBaseUrl() + "community/popular"));
            map.put(kr.co.dralero.valrazo.presentation.home.viewmodel.RecentlyProductIngredientSimilarViewModel.class, () -> new kr.co.dralero.valrazo.presentation.home.viewmodel.RecentlyProductIngredientSimilarViewModel(
                    new recommendation.GetRecommendationsUseCase(s.apiService.get()), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.home.viewmodel.ReviewPickViewModel.class, () -> new kr.co.dralero.valrazo.presentation.home.viewmodel.ReviewPickViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.ValraZoPlusContentViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.ValraZoPlusContentViewModel(s.apiService.get(), new kr.co.dralero.valrazo.data.hwahaeplus.repo.ValrazoPlusRepository(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.home.viewmodel.HomeShortcutViewModel.class, () -> new kr.co.dralero.valrazo.presentation.home.viewmodel.HomeShortcutViewModel(new GetShortcutsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsMaximumBenefitViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsMaximumBenefitViewModel(new kr.co.dralero.valrazo.domain.shopping.usecase.GetBenefits(s.shoppingRepository.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsViewModel.class, kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingViewModel.class, () ->
                    new kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingViewModel(s.apiService.get()));
            // The text search result.
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchViewModel(s.searchRepository.get()));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel(s.searchRepository.get()));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel(s.searchRepository.get(),
                    new pigment.PigmentReviewProductValidateUseCase(s.apiService.get()), new GetProductGoodsPairUseCase(new ProductRepositoryImpl(s.apiService.get())),
                    new PointIdExtractor(), s.pointUseCase.get(), new kr.co.dralero.valrazo.domain.search.usecase.SearchProductFilterAndSortUseCase(s.apiService.get()),
                    new kr.co.dralero.valrazo.domain.search.usecase.CheckSearchProductTooltipFirstShownUseCase(s.searchRepository.get()),
                    new kr.co.dralero.valrazo.domain.search.usecase.SetSearchProductTooltipShownUseCase(s.searchRepository.get())));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.SearchGoodsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.ExpectedPointsViewModel2(
                    s.shoppingRepository.get(), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.ExpectedPointsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.ExpectedPointsViewModel(
                    s.shoppingRepository.get(), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchResultReviewViewModel.class, () -> new kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchResultReviewViewModel(s.apiService.get()));
            // The event page.
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel(
                    new kr.co.dralero.valrazo.presentation.event.data.EventRepository(s.apiService.get()), s.getUserUseCase.get(), new GetUserIdUseCase(s.userRepository.get()),
                    new beautyon.GetAccuseBeautyonCommentOptionsUseCase(s.apiService.get()), new eventcomment.AccuseEventCommentUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.EventApplyHistoryViewModel.class, kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.EventApplyHistoryViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.EventPagingViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.EventPagingViewModel(
                    new kr.co.dralero.valrazo.presentation.event.data.EventRepository(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductIngredientViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductIngredientViewModel(
                    new GetSubProductsUseCase(s.apiService.get()), new usecase.GetIngredientSummariesUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductVariantViewModel.class, kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductVariantViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract.class, () -> new kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.shopping.viewmodel.ProductAttributesViewModel.class, () -> new kr.co.dralero.valrazo.presentation.shopping.viewmodel.ProductAttributesViewModel(
                    new kr.co.dralero.valrazo.domain.shopping.usecase.GetShoppingGoodsUseCase(s.shoppingHomeRepository.get())));
            map.put(kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyNewsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyNewsViewModel(s.apiService.get()));
            // The goods' cart add.
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.AddCartViewModel.class, () -> {
                kr.co.dralero.valrazo.domain.shopping.usecase.AddCartUseCase addCart = new kr.co.dralero.valrazo.domain.shopping.usecase.AddCartUseCase(s.shoppingRepository.get(), s.userRepository.get());
                return new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.AddCartViewModel(new kr.co.dralero.valrazo.domain.shopping.usecase.CartAddRunner(addCart),
                        new kr.co.dralero.valrazo.domain.shopping.usecase.AddCartFacade(addCart), new vm.GetRecommendationsUseCase(s.apiService.get()),
                        new ValrazoWeekChecker(null), new PointIdExtractor(), s.pointUseCase.get());
            });
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.FreeTrialEventViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.FreeTrialEventViewModel(new ResourceProvider(s.context()),
                    new usecase.GetFreeTrialCategoriesUseCase(s.apiService.get()), new usecase.GetFreeTrialEventsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.WinnerTargetViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.WinnerTargetViewModel(
                    new kr.co.dralero.valrazo.domain.event.usecase.GetWinnerTargetDateUseCase(s.apiService.get()), new kr.co.dralero.valrazo.domain.event.usecase.GetWinnerTargetStatusUseCase(s.apiService.get()),
                    new kr.co.dralero.valrazo.domain.event.usecase.GetSavedWinnerTargetDateUseCase(s.preferences.get()), new kr.co.dralero.valrazo.domain.event.usecase.SaveWinnerTargetDateUseCase(s.preferences.get())));
            map.put(kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewWriteViewModel.class, () -> new kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewWriteViewModel(s.apiService.get(), s.preferences.get()));
            map.put(kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel.class, kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewUploadCompleteViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentSelectionViewModel.class, () -> new kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentSelectionViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.make_up.selectskintone.viewmodel.SkinToneViewModel.class, () -> new kr.co.dralero.valrazo.presentation.make_up.selectskintone.viewmodel.SkinToneViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingGoodsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingGoodsViewModel(
                    new kr.co.dralero.valrazo.data.shopping.repo.ShoppingOrderRepositoryImpl(s.commerceWebService.get()), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel.class, () -> new kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel(
                    s.userRepository.get(), s.signInManager.get(), s.context()));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitEventViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitEventViewModel(new ResourceProvider(s.context()),
                    new hl.GetEventCategoriesUseCase(s.apiService.get()), new hl.GetBenefitEventsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingIntentViewModel.class, kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingIntentViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.EventWinnerViewModel.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.EventWinnerViewModel(
                    new kr.co.dralero.valrazo.presentation.event.data.EventRepository(s.apiService.get()), new ResourceProvider(s.context()), s.getUserUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelativeProductsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RelativeProductsViewModel(
                    new recommendation.GetRecommendationsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewHighlightViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewHighlightViewModel(
                    new kr.co.dralero.valrazo.domain.review.usecase.GetReviewStatsUseCase(s.apiService.get()), new kr.co.dralero.valrazo.domain.review.usecase.GetProductReviewsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewIngredientViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewIngredientViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailTabViewModel.class, kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailTabViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BrandHallViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.BrandHallViewModel(s.context()));
            map.put(kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel2.class, () -> new kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel2(ApiClient.INSTANCE.getBaseUrl() + "event-pages",
                    new kr.co.dralero.valrazo.presentation.event.data.EventRepository(s.apiService.get()), new GetUserIdUseCase(s.userRepository.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendBannerViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendBannerViewModel(
                    new kr.co.dralero.valrazo.domain.shopping.usecase.GetCommerceEvent(s.shoppingRepository.get()), new vn.GetImageSizeUseCase()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RefreshViewModel.class, kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RefreshViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WeeklyBestSellerViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WeeklyBestSellerViewModel(
                    new kr.co.dralero.valrazo.domain.shopping.usecase.GetCategoryProducts(new kr.co.dralero.valrazo.data.shopping.repo.ShoppingOrderRepositoryImpl(s.commerceWebService.get())),
                    new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SpecialPriceGoodsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SpecialPriceGoodsViewModel(
                    new kr.co.dralero.valrazo.domain.shopping.usecase.GetCommerce(s.shoppingRepository.get()), new PointIdExtractor(), s.pointUseCase.get()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WritableReviewViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WritableReviewViewModel(
                    new kr.co.dralero.valrazo.domain.review.GetReviewSummaryUseCase(s.apiService.get()), new GetWritableProductsUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.product.viewmodel.ProductViewModel.class, () -> new kr.co.dralero.valrazo.presentation.product.viewmodel.ProductViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductMatchedViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductMatchedViewModel(s.apiService.get()));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SampleReviewViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.SampleReviewViewModel(new dn.GetSampleGoodsReviewUseCase(s.commerceWebService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.PopularProductsViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.PopularProductsViewModel(
                    new GetProductDetailUseCase(new GetProductGoodsPairUseCase(new ProductRepositoryImpl(s.apiService.get())), new GetGoodsProductsUseCase(
                            s.commerceRepository.get(), new GetUserIdUseCase2(() -> s.userRepository.get().getUserId()))),
                    new GetUserIdUseCase2(() -> s.userRepository.get().getUserId()), new kr.co.dralero.valrazo.domain.ranking.GetRankingProductDetailUseCase(s.apiService.get())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsImageViewModel.class, () -> new kr.co.dralero.valrazo.presentation.productdetail.viewmodel.GoodsImageViewModel(new kr.co.dralero.valrazo.domain.shopping.usecase.ProductImageSlicer(
                    new kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductGoodsPairUseCase(new ProductRepositoryImpl(s.apiService.get())), s.context())));
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailItemsViewModel.class, kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailItemsViewModel::new);
            map.put(kr.co.dralero.valrazo.presentation.productdetail.viewmodel.TriggerViewModel.class, kr.co.dralero.valrazo.presentation.productdetail.viewmodel.TriggerViewModel::new);
            return map;
        }

        private UpdateUserPhotoUseCase updateUserPhoto() {
            ApiService api = singletonC.apiService.get();
            return new UpdateUserPhotoUseCase(api,
                    new UploadImageWithPreSignedUrlUseCase(singletonC.context().getContentResolver(), api));
        }

        /** My page's and the settings' view model; the server's domains are shown only as debug information. */
        private MyPageViewModel myPageViewModel() {
            SingletonC s = singletonC;
            ApiService api = s.apiService.get();
            SharedPreferences prefs = s.preferences.get();
            String baseUrl = ApiClient.INSTANCE.getBaseUrl();
            return new MyPageViewModel(new BusinessInformationRepositoryImpl(api), new GetUserOptionalPolicyUseCase(api),
                    new PutUserOptionalPolicyUseCase(api), s.getUserUseCase.get(), new UpdateRejectAdPushUpdateDayUseCase(prefs),
                    s.applicationUtil.get(), new CheckAppVersionUseCase(api), Dispatchers.getIO(),
                    baseUrl, baseUrl + "commerce/", baseUrl, s.userRepository.get(), new GetUserMyInfoUseCase(api, prefs),
                    new GetOrderGoodsProductUseCase(api), new GetMyProductsUseCase(api), new GetUserStatsUseCase(api),
                    new GetUserReviewPointsUseCase(api), new GetProductHistoryUseCase(api), updateUserPhoto(),
                    new UpdateLastEventWinningUseCase(prefs), new UpdateMyPageReviewDisplayedMillisUseCase(prefs),
                    new DismissMyPageReviewRequestUseCase(prefs), new GetDraftReviewUseCase(prefs),
                    new GetWritableProductsUseCase(api), new GetEventProfileRemainedDayUseCase(api),
                    new GetChannelTalkUserUseCase(api));
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        private ProductDetailViewModel productDetailViewModel() {
            SingletonC s = singletonC;
            ApiService api = s.apiService.get();
            SharedPreferences prefs = s.preferences.get();
            ProductRepositoryImpl products = new ProductRepositoryImpl(api);
            CompareProductRepository compare = s.compareProductRepository.get();
            GoodsViewCounter goodsViewCounter = new GoodsViewCounter(prefs);
            DailyViewCounter dailyViewCounter = new DailyViewCounter(prefs);
            return new ProductDetailViewModel(
                    new GetProductDetailUseCase(new GetProductGoodsPairUseCase(products), new GetGoodsProductsUseCase(
                            s.commerceRepository.get(), new GetUserIdUseCase2(() -> s.userRepository.get().getUserId()))),
                    new GetCartCountUseCase(api), new GetProductsAwardsUseCase(api), new GetProductCompareUseCase(compare),
                    new InsertCompareProductUseCase(compare), new DeleteCompareProductUseCase(compare),
                    new IncreaseProductViewCountUseCase(prefs), new GetSubProductsUseCase(api),
                    new GetUserIdUseCase(s.userRepository.get()), new GetProductDetailDevToolUseCase(prefs),
                    new GetSampleCategoryUseCase(), new PostProductHistoryUseCase(api),
                    new GetGoodsViewCountUseCase(goodsViewCounter), new UpdateGoodsViewCountUseCase(goodsViewCounter),
                    new IsView5TimesDailyUseCase(dailyViewCounter), new IncreaseView5TimesDailyUseCase(dailyViewCounter),
                    new GetBrandDetailUseCase(api), new EnterAffiliateLinkUseCase(prefs), new GetPointExchangeBannerUseCase(),
                    new GetCuratorSelectionUseCase(products));
        }
    }

    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ActivityC activityC;
        private Fragment fragment;

        FragmentCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentC(activityC);
        }
    }

    /** The fragment component: injects the fragments and gives them the view model factory. */
    static final class FragmentC implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            BottomCategoryFragmentComponent,
            BottomEventBenefitFragmentComponent,
            BottomMyPageFragment_GeneratedInjector,
            ShoppingHomeFragmentComponent,
            TermsFragmentInjector,
            PrivacyFragmentInjector,
            ValrazoWebFragmentInjector,
            ShoppingTabDealEventFragmentComponent,
            EmailSignUpFragmentInjector,
            ThirdPartySignUpFragmentInjector,
            SearchProductAutocompleteFragmentComponent,
            SearchProductRecommendFragmentComponent,
            BottomShoppingFragmentComponent,
            EventFragmentInjector,
            kr.co.dralero.valrazo.presentation.search.ProductHistoryFragmentComponent,
            kr.co.dralero.valrazo.presentation.home.view.HomeNowPopularProductFragmentInjector,
            kr.co.dralero.valrazo.presentation.search.view.SearchProductEntranceInjector,
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSafetyFragmentInjector,
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailPurposeGroupFragmentInjector,
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSkinTypeFragmentInjector,
            kr.co.dralero.valrazo.presentation.search.IngredientDictionaryEntranceFragmentInjector,
            kr.co.dralero.valrazo.presentation.search.IngredientSearchResultFragmentComponent,
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailSubFragmentInjector,
            kr.co.dralero.valrazo.presentation.home.view.HomeTodaySpecialPriceFragmentInjector,
            kr.co.dralero.valrazo.presentation.home.view.HomeSkinTypeCategorySectionFragmentInjector,
            kr.co.dralero.valrazo.presentation.home.view.HomeRecommendationSectionFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.RelatedGoodsFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailDialogInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductDeviceAdditionalInfoFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductToolAdditionalInfoFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductIdDialogFragmentInjector,
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragmentInjector,
            kr.co.dralero.valrazo.presentation.award.view.AwardBottomSheetInjector,
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingFragmentInjector,
            kr.co.dralero.valrazo.presentation.home.view.HomeRecentlyProductIngredientSimilarFragmentInjector,
            kr.co.dralero.valrazo.presentation.home.view.HomeReviewPickFragmentInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.ScrapValraZoPlusFragment_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.DetailFragmentInjector,
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultInjector,
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultProductInjector,
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultReviewInjector,
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragmentInjectable,
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultShoppingFragmentInjectable,
            kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjector,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventApplyListFragment_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.SampleSheetInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailSheetInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.TrySampleGoodsFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.TrySampleCategoryFragmentInjector,
            kr.co.dralero.valrazo.presentation.sample.view.home.HomeSampleSectionComponent,
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewUploadCompleteFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.FunctionalMaterialFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductActionFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic.ReviewTopicFragmentInjector,
            kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealGoodsDetailEntranceFragment_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealGoodsGuideFragment_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealOtherGoodsListFragment_GeneratedInjector,
            kr.co.dralero.valrazo.presentation.productdetail.pigment.PigmentSummaryFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentDetailFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.GoodsPriceInfoFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.SampleGoodsReviewFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragmentInjector,
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientBaseFragmentInjector,
            GeneratedComponent {
        final ActivityC activityC;
        final SingletonC singletonC;

        FragmentC(ActivityC activityC) {
            this.activityC = activityC;
            this.singletonC = activityC.singletonC;
        }

        @Override
        public void injectBottomCategoryFragment(BottomCategoryFragment fragment) {
            BottomCategoryFragmentMembersInjector.injectAppPreferences(fragment, singletonC.appPreferences.get());
            BottomCategoryFragmentMembersInjector.injectLocalPreferences(fragment, singletonC.localPreferences.get());
            BottomCategoryFragmentMembersInjector.injectInternalLinkManager(fragment, singletonC.internalLinkManager.get());
        }

        @Override
        public void inject(BottomEventBenefitFragment fragment) {
            fragment.appAlarmChecker = new AppAlarmChecker(singletonC.context());
            fragment.linkManager = singletonC.internalLinkManager.get();
            fragment.eventContentIntent = EVENT_CONTENT;
            fragment.myBraze = singletonC.brazeTracker.get();
            fragment.createEventDetailIntent = EVENT_DETAIL;
            fragment.createTodayBenefitsIntent = TODAY_BENEFITS;
            fragment.createFreeTrialIntent = FREE_TRIAL;
            fragment.createBenefitEventIntent = BENEFIT_EVENT;
            fragment.createCouponBoxIntent = COUPON_BOX;
            fragment.createPointListIntent = POINT_LIST;
            fragment.createEventApplyHistoryIntent = EVENT_APPLY_HISTORY;
        }

        @Override
        public void inject(BottomMyPageFragment fragment) {
            fragment.createModifyUserInformationActivity = MODIFY_USER_INFORMATION;
            fragment.createMyItemPickIntent = MY_ITEM_PICK::create;
            fragment.createExtraIntent = new CreateExtraIntent() {
            };
            fragment.createProductHistoryIntent = PRODUCT_HISTORY;
            fragment.createProductDetailIntent = PRODUCT_DETAIL;
            fragment.createOrderCatalogIntent = ORDER_CATALOG;
            fragment.createPointListIntent = POINT_LIST;
            fragment.createCouponBoxIntent = COUPON_BOX;
            fragment.createValraZoSimpleWebActivityIntent = SIMPLE_WEB;
            fragment.createReviewWriteIntent = REVIEW_WRITE;
            fragment.createAdditionalIntent = new CreateAdditionalIntent() {
            };
            fragment.createWishListIntent = context -> screen(context, "shopping.web.WishListActivity", 0);
            fragment.createFavoriteBrandIntent = FAVORITE_BRAND;
            fragment.createFavoriteProductIntent = new kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteProductActivity.FavoriteProductIntentFactory()::create;
            // The favourite ingredients, as their link opens them.
            fragment.createFavoriteIngredientIntent = new kr.co.dralero.valrazo.presentation.ingredient.view.FavoriteIngredientsIntentFactory(singletonC.staticDomain(), SIMPLE_WEB)::create;
            fragment.createFollowingIntent = FOLLOWING;
            fragment.createSubscribingEditorIntent = new kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SubscribingEditorActivity.SubscribingEditorIntent()::create;
            fragment.createScrapIntent = new kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ScrapActivity.IntentFactory();
            // No product request form in the tree: the user's product requests.
            fragment.createProductRequestIntent = context -> new Intent(context, kr.co.dralero.valrazo.presentation.search.ProductRequestActivity.class);
            fragment.createProductRequestHistoryIntent = PRODUCT_REQUEST_HISTORY;
            fragment.createFaqIntent = FAQ::create;
            fragment.createQuestionIntent = QUESTION;
            fragment.createSettingIntent = new SettingActivity.IntentFactory();
            fragment.internalLinkManager = singletonC.internalLinkManager.get();
            fragment.myBraze = singletonC.brazeTracker.get();
            fragment.applicationUtil = singletonC.applicationUtil.get();
            fragment.mainIntent = MAIN_TAB;
            fragment.createCommunityBoardListIntent = COMMUNITY_BOARD_LIST;
            // No vote question screen in the tree: the user's own community posts.
            fragment.createVoteMyQuestionIntent = context -> new kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityMyListActivity.ActivityIntentFactory().create(context);
            fragment.createEventApplyHistoryIntent = EVENT_APPLY_HISTORY;
            fragment.createMyWrittenReviewIntent = MY_WRITTEN_REVIEW;
            fragment.createFreeTrialIntent = FREE_TRIAL;
            fragment.createEventProfileIntent = EVENT_PROFILE;
            // The server's my-review web page (the local server does not serve it).
            fragment.myReviewUrl = ApiClient.INSTANCE.getBaseUrl() + "mypage/reviews";
        }

        @Override
        public void inject(ShoppingHomeFragment fragment) {
            ShoppingHomeFragmentInjector.setIntBooleanIntentFactory(fragment, CATEGORY_EXPLORE);
            ShoppingHomeFragmentInjector.setGoodsIntentFactory(fragment, GOODS);
            ShoppingHomeFragmentInjector.setProductIntentFactory(fragment, PRODUCT);
            ShoppingHomeFragmentInjector.setReportIntentFactory(fragment, SHOPPING);
            ShoppingHomeFragmentInjector.setFilterIntentFactory(fragment, PRODUCT_STORY);
            ShoppingHomeFragmentInjector.setInternalLinkManager(fragment, singletonC.internalLinkManager.get());
            // Which screen this opens is not named (the shopping home calls none of its factories): the cart.
            ShoppingHomeFragmentInjector.setContextIntentFactory(fragment, CART::create);
            ShoppingHomeFragmentInjector.setBottomSheet(fragment, new BaseBottomSheetDialogFragment());
            ShoppingHomeFragmentInjector.setDependency(fragment, new ShoppingHomeDependency());
        }

        @Override
        public void inject(TermsFragment fragment) {
            TermsFragmentFields.setStringField(fragment, singletonC.staticDomain());
        }

        @Override
        public void inject(PrivacyFragment fragment) {
            PrivacyFragmentFields.setStringField(fragment, singletonC.staticDomain());
            PrivacyFragmentFields.setLinkField(fragment, singletonC.internalLinkManager.get());
        }

        @Override
        public void inject(ShoppingTabDealEventFragment fragment) {
            fragment.createTodayBenefitsIntent = TODAY_BENEFITS;
            fragment.shareOSMessage = new ShareOSMessage();
            fragment.linkManager = singletonC.internalLinkManager.get();
            fragment.welcomeDealSessionChecker = singletonC.welcomeDealSessionChecker.get();
            fragment.eventOneLink = singletonC.eventOneLink.get();
        }

        @Override
        public void inject(BottomShoppingFragment fragment) {
            BottomShoppingFragmentInjector.setBrazeHelper(fragment, singletonC.brazeTracker.get());
        }

        @Override
        public void injectFragment(EventFragment fragment) {
            EventFragmentFields.injectRankingIntentFactory(fragment, AD_EVENT);
            EventFragmentFields.injectDealEventIntent(fragment, DEAL_EVENT);
            EventFragmentFields.injectEventContentIntent(fragment, EVENT_OPEN);
            EventFragmentFields.injectMyBraze(fragment, singletonC.brazeTracker.get());
            EventFragmentFields.injectUserDao(fragment, singletonC.userDao.get());
        }

        @Override
        public void injectEmailSignUpFragment(EmailSignUpFragment fragment) {
            EmailSignUpFragmentMembers.injectNavigation(fragment, new LoginEmailActivity.LoginEmailIntentFactory());
        }

        @Override
        public void injectThirdPartySignUpFragment(ThirdPartySignUpFragment fragment) {
        }

        @Override
        public void inject(SearchProductAutocompleteFragment fragment) {
            SearchProductAutocompleteInjector.injectAutocompleteQuery(fragment, BRAND);
            SearchProductAutocompleteInjector.injectAutocompletePresenter(fragment, GOODS);
            SearchProductAutocompleteInjector.injectAutocompleteHelper(fragment, SEARCH_RESULT);
        }

        @Override
        public void inject(SearchProductRecommendFragment fragment) {
            SearchProductRecommendFragmentFieldInjector.injectGoodsIntentFactory(fragment, GOODS);
            SearchProductRecommendFragmentFieldInjector.injectSearchFilterIntentFactory(fragment, SEARCH_RESULT);
            SearchProductRecommendFragmentFieldInjector.injectInternalLinkManager(fragment, singletonC.internalLinkManager.get());
        }

        @Override
        public void inject(ValrazoWebFragment fragment) {
            fragment.locationProvider = new LocationProvider(activityC.activity);
            fragment.appAlarmChecker = new AppAlarmChecker(singletonC.context());
            fragment.shareOSMessage = new ShareOSMessage();
            fragment.mainDispatcher = Dispatchers.getMain();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(this);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.search.ProductHistoryFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.ProductHistoryFragmentFieldInjector.injectCreateProductDetailIntent(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.search.ProductHistoryFragmentFieldInjector.injectUserDao(fragment, singletonC.userDao.get());
        }

        @Override
        public void injectHomeNowPopularProductFragment(kr.co.dralero.valrazo.presentation.home.view.HomeNowPopularProductFragment fragment) {
            kr.co.dralero.valrazo.presentation.home.view.HomeNowPopularProductFragmentMembersInjector.injectProductDetailIntentFactory(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.home.view.HomeNowPopularProductFragmentMembersInjector.injectRecommendationHerbIntentFactory(fragment, RECOMMENDATION_HUB);
            kr.co.dralero.valrazo.presentation.home.view.HomeNowPopularProductFragmentMembersInjector.injectInternalLinkManager(fragment, singletonC.internalLinkManager.get());
        }

        @Override
        public void injectHomeTodaySpecialPriceFragment(kr.co.dralero.valrazo.presentation.home.view.HomeTodaySpecialPriceFragment fragment) {
            fragment.internalLinkManager = singletonC.internalLinkManager.get();
            fragment.createProductDetailIntent = GOODS;
            fragment.createRecommendationHerbIntent = RECOMMENDATION_HUB;
        }

        @Override
        public void injectHomeSkinTypeCategorySectionFragment(kr.co.dralero.valrazo.presentation.home.view.HomeSkinTypeCategorySectionFragment fragment) {
            kr.co.dralero.valrazo.presentation.home.view.HomeSkinTypeCategorySectionFragmentMembersInjector.injectCreateProductDetailIntent(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.home.view.HomeSkinTypeCategorySectionFragmentMembersInjector.injectCreateRecommendationHerbIntent(fragment, RECOMMENDATION_HUB);
            kr.co.dralero.valrazo.presentation.home.view.HomeSkinTypeCategorySectionFragmentMembersInjector.injectInternalLinkManager(fragment, singletonC.internalLinkManager.get());
        }

        @Override
        public void injectHomeRecommendationSectionFragment(kr.co.dralero.valrazo.presentation.home.view.HomeRecommendationSectionFragment fragment) {
            kr.co.dralero.valrazo.presentation.home.view.HomeRecommendationSectionFragmentMembersInjector.injectProductDetailIntentCreator(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.home.view.HomeRecommendationSectionFragmentMembersInjector.injectRecommendationHerbIntentCreator(fragment, RECOMMENDATION_HUB);
        }

        @Override
        public void injectHomeRecentlyProductIngredientSimilarFragment(kr.co.dralero.valrazo.presentation.home.view.HomeRecentlyProductIngredientSimilarFragment fragment) {
            kr.co.dralero.valrazo.presentation.home.view.HomeRecentlyProductIngredientSimilarFragmentMembersInjector.injectProductDetailIntentFactory(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.home.view.HomeRecentlyProductIngredientSimilarFragmentMembersInjector.injectRecommendationHerbIntentFactory(fragment, RECOMMENDATION_HUB);
            kr.co.dralero.valrazo.presentation.home.view.HomeRecentlyProductIngredientSimilarFragmentMembersInjector.injectLinkManager(fragment, singletonC.internalLinkManager.get());
            // The section hands on product ids; the comparison takes the products to compare.
            kr.co.dralero.valrazo.presentation.home.view.HomeRecentlyProductIngredientSimilarFragmentMembersInjector.injectIngredientCompareIntentFactory(fragment, (context, ids) -> PRODUCT_COMPARE.create(context, app.product.ProductType.COSMETIC,
                    ((java.util.List<Integer>) ids).stream().map(id -> new kr.co.dralero.valrazo.presentation.compare.model.CompareProduct(id, "", null, null, app.product.ProductType.COSMETIC)).collect(java.util.stream.Collectors.toList())));
        }

        @Override
        public void injectHomeReviewPickFragment(kr.co.dralero.valrazo.presentation.home.view.HomeReviewPickFragment fragment) {
            kr.co.dralero.valrazo.presentation.home.view.HomeReviewPickFragmentMembersInjector.injectCreateProductDetailIntent(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.home.view.HomeReviewPickFragmentMembersInjector.injectCreateReviewDetailIntent(fragment, REVIEW_DETAIL);
        }

        @Override
        public void injectSearchProductEntrance(kr.co.dralero.valrazo.presentation.search.view.SearchProductEntranceFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.view.SearchProductEntranceMembersInjector.injectEntranceFirst(fragment, MAIN_TAB);
            kr.co.dralero.valrazo.presentation.search.view.SearchProductEntranceMembersInjector.injectEntranceSecond(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.search.view.SearchProductEntranceMembersInjector.injectEntranceThird(fragment,
                    new kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivity.TextSearchResultIntentFactory());
            kr.co.dralero.valrazo.presentation.search.view.SearchProductEntranceMembersInjector.injectEntranceFourth(fragment, PRODUCT);
            kr.co.dralero.valrazo.presentation.search.view.SearchProductEntranceMembersInjector.injectEntranceFifth(fragment, singletonC.internalLinkManager.get());
        }

        @Override
        public void injectFragment(kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSafetyFragment fragment) {
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSafetyFragmentMembersInjector.injectFirstMember(fragment, INGREDIENT_INFO);
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSafetyFragmentMembersInjector.injectSecondMember(fragment, INGREDIENT);
        }

        @Override
        public void injectFragment(kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailPurposeGroupFragment fragment) {
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailPurposeGroupFragmentMembersInjector.injectMember(fragment, INGREDIENT_INFO);
        }

        @Override
        public void injectFragment(kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSkinTypeFragment fragment) {
            kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailSkinTypeFragmentMembersInjector.injectMember(fragment, INGREDIENT_INFO);
        }

        @Override
        public void injectIngredientDictionaryEntranceFragment(kr.co.dralero.valrazo.presentation.search.IngredientDictionaryEntranceFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.IngredientDictionaryEntranceFragmentInjection.injectUserData(fragment, singletonC.userDataManager.get());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.search.IngredientSearchResultFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.IngredientSearchResultFragmentFieldInjector.injectCreateIngredientInfoIntent(fragment, INGREDIENT_INFO);
            kr.co.dralero.valrazo.presentation.search.IngredientSearchResultFragmentFieldInjector.injectIngredientRepository(fragment, singletonC.searchRepository.get());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.ProductBasedGoodsDialogFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailSubFieldInjector.injectKey(fragment, GOODS);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.RelatedGoodsFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.RelatedGoodsFieldInjector.injectKey(fragment, GOODS);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.OtherProductOptionDialog fragment) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.ProductDeviceAdditionalInfoFragment fragment) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.ProductToolAdditionalInfoFragment fragment) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.ProductIdDialogFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.BaseFieldInjector.injectKey(fragment, GOODS);
        }

        // The search entrance's ingredient tab.
        @Override
        public void injectIngredientSearchEntranceFragment(kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragment fragment) {
            app.navigation.BasicIntentFactory favorites = new kr.co.dralero.valrazo.presentation.ingredient.view.FavoriteIngredientsIntentFactory(singletonC.staticDomain(), SIMPLE_WEB);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragmentInjection.injectIngredientIntentFactory(fragment, INGREDIENT);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragmentInjection.injectFaqIntentFactory(fragment, favorites::create);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragmentInjection.injectContextIntentFactory(fragment, INGREDIENT_DICTIONARY);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragmentInjection.injectProfileIntentFactory(fragment, new kr.co.dralero.valrazo.presentation.dictionary.DICContentEWGActivity.IntentFactory());
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragmentInjection.injectCouponIntentFactory(fragment, INGREDIENT_FOLDER);
            kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragmentInjection.injectBasicIntentFactory(fragment, favorites);
        }

        // Awards.
        @Override
        public void injectAwardBottomSheet(kr.co.dralero.valrazo.presentation.award.view.AwardYearDialogFragment fragment) {
            // The year sheet takes nothing from the component; it shares the award home's view model.
        }

        // The ranking detail's sheet.
        @Override
        public void injectRankingFragment(kr.co.dralero.valrazo.presentation.ranking.rankingcompose.FilterBottomSheetKt fragment) {
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingFragmentFieldInjector.injectIntIntentFactory(fragment, BRAND);
            kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingFragmentFieldInjector.injectInternalLinkManager(fragment, singletonC.internalLinkManager.get());
        }

        // Scraps.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.ScrapValraZoPlusFragment fragment) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.ScrapValraZoPlusFragment_MembersInjector.injectValraZoPlusContentIntent(fragment, new kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity.IntentFactory());
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.ScrapValraZoPlusFragment_MembersInjector.injectUserDao(fragment, singletonC.userDao.get());
        }

        // The text search result's tabs.
        @Override
        public void injectTextSearchResult(kr.co.dralero.valrazo.presentation.search.view.TextSearchResultFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultMembersInjector.injectTextSearchBrazeTracker(fragment, singletonC.brazeTracker.get());
        }

        @Override
        public void injectTextSearchResultProduct(kr.co.dralero.valrazo.presentation.search.view.TextSearchResultProductFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultProductMembersInjector.injectProductCategoryRepo(fragment,
                    new kr.co.dralero.valrazo.data.category.repo.CategoryRepository(singletonC.apiService.get()));
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultProductMembersInjector.injectProductPresenter(fragment,
                    new kr.co.dralero.valrazo.presentation.ingredient.view.FavoriteIngredientsIntentFactory(singletonC.staticDomain(), SIMPLE_WEB)::create);
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultProductMembersInjector.injectProductNavigator(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultProductMembersInjector.injectProductBrazeTracker(fragment, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultProductMembersInjector.injectProductRepo(fragment, new ProductRepositoryImpl(singletonC.apiService.get()));
        }

        @Override
        public void injectTextSearchResultReview(kr.co.dralero.valrazo.presentation.search.view.TextSearchResultReviewFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultReviewFragmentInjector.injectFirstDependency(fragment,
                    (context, productId) -> GOODS.create(context, productId, null, null, false));
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultReviewFragmentInjector.injectSecondDependency(fragment,
                    (context, reviewId) -> REVIEW_DETAIL.create(context, reviewId, null, null, false));
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultReviewFragmentInjector.injectThirdDependency(fragment,
                    context -> REVIEW_WRITE_FOR_ORDER.build(context, null, null, null));
        }

        @Override
        public void injectTextSearchResultAllFragment(kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragmentInjector.setProductDetailIntentFactory(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragmentInjector.setReviewDetailIntentFactory(fragment, REVIEW_DETAIL);
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragmentInjector.setReviewWriteIntentFactory(fragment, REVIEW_WRITE_FOR_ORDER);
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragmentInjector.setInternalLinkManager(fragment, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultAllFragmentInjector.setBrazeManager(fragment, singletonC.brazeTracker.get());
        }

        @Override
        public void injectTextSearchResultShoppingFragment(kr.co.dralero.valrazo.presentation.search.view.TextSearchResultShoppingFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.view.TextSearchResultShoppingFragmentInjector.injectFirstDependency(fragment, GOODS);
        }

        // The ranking and award sheet.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.AwardRankingBottomSheet fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.DetailFragmentFieldInjector.injectLatest(fragment, AWARD_DETAIL);
            kr.co.dralero.valrazo.presentation.productdetail.view.DetailFragmentFieldInjector.injectJudge(fragment, (context, awardId, title) ->
                    AWARD_PRODUCT_LIST.create(context, awardId, null));
            kr.co.dralero.valrazo.presentation.productdetail.view.DetailFragmentFieldInjector.injectKey(fragment, new kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.RankingActivity.RankingIntentFactory());
        }

        // The scrapped reviews.
        @Override
        public void injectScrapReviewFragment(kr.co.dralero.valrazo.presentation.search.ScrapReviewFragment fragment) {
            kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjection.injectGoodsIntentFactory(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjection.injectIntIntentFactory(fragment, REVIEW_DETAIL);
            kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjection.injectSearchIntentFactory(fragment, REVIEW_PHOTO_SLIDE);
            kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjection.injectOptionalIntentFactory(fragment, REVIEW_WRITE_FOR_ORDER);
            kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjection.injectMultiStringIntentFactory(fragment, GGOM_REVIEW_WRITE);
            kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjection.injectStringIntentFactory(fragment, OTHER_USER_REVIEW);
            kr.co.dralero.valrazo.presentation.search.ScrapReviewFragmentInjection.injectScrapDependency(fragment, new di.ScrapDependency(singletonC.apiService.get()));
        }

        // Event apply history.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventApplyListFragment fragment) {
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventApplyListFragment_MembersInjector.injectUserDao(fragment, singletonC.userDao.get());
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventApplyListFragment_MembersInjector.injectCreateFreeTrialIntent(fragment, FREE_TRIAL);
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventApplyListFragment_MembersInjector.injectEventContentIntent(fragment, (context, eventId, position, path) -> EVENT_DETAIL.create(context, eventId, null));
        }

        // The ingredient tab and its sheets: nothing to inject.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientFragment fragment) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.SimpleTextBottomSheet sheet) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.ProductSelectBottomSheet sheet) {
        }

        // The try-sample sections, the home sample section.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.TrySampleGoodsFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.TrySampleGoodsFragment_MembersInjector.injectGoodsIntentFactory(fragment, GOODS);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.TrySampleCategoryFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.TrySampleCategoryFieldInjector.injectKey(fragment, SAMPLE_GOODS_REQUEST);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.sample.view.home.HomeSampleSectionFragment fragment) {
            kr.co.dralero.valrazo.presentation.sample.view.home.HomeSampleSectionFragmentInjector.injectViewModelFactory(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.sample.view.home.HomeSampleSectionFragmentInjector.injectNavigator(fragment, SAMPLE_GOODS_REQUEST);
        }

        // The won events; the ad event winner's page is not in the build: by class name.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment fragment) {
            fragment.userDao = singletonC.userDao.get();
            fragment.createFreeTrialIntent = FREE_TRIAL;
            fragment.eventContentIntent = (context, eventId, position, path) -> EVENT_DETAIL.create(context, eventId, null);
            fragment.adEventWinnerIntent = AD_EVENT_WINNER;
            fragment.createReviewWriteIntent = context -> REVIEW_WRITE_FOR_ORDER.build(context, null, null, null);
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment_MembersInjector.injectUserDao(fragment, singletonC.userDao.get());
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment_MembersInjector.injectCreateFreeTrialIntent(fragment, FREE_TRIAL);
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment_MembersInjector.injectEventContentIntent(fragment, (context, eventId, position, path) -> EVENT_DETAIL.create(context, eventId, null));
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment_MembersInjector.injectAdEventWinnerIntent(fragment, AD_EVENT_WINNER);
            kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.EventWinnerListFragment_MembersInjector.injectCreateReviewWriteIntent(fragment, context -> REVIEW_WRITE_FOR_ORDER.build(context, null, null, null));
        }

        // The pigment review's complete page closes to the colour review event's page, which counts the member's colour reviews.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewUploadCompleteFragment fragment) {
            fragment.createPigmentHistoryIntent = context -> new android.content.Intent(context, kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.EventPigmentReviewActivity.class);
        }

        // The product detail's functional materials.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.FunctionalMaterialFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.FunctionalMaterialFieldInjector.injectKey(fragment, new kr.co.dralero.valrazo.presentation.inner_beauty.food.view.FunctionalMaterialListActivity.MaterialListIntentFactory());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.ProductActionFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.ProductActionFieldInjector.injectBrazeTracker(fragment, singletonC.brazeTracker.get());
        }

        // The product detail's review topics.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic.ReviewTopicFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic.ReviewTopicFragmentMembersInjector.injectContextIntentFactory(fragment, MODIFY_USER_INFORMATION);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic.ReviewTopicFragmentMembersInjector.injectProductListIntentFactory(fragment, PRODUCT_REVIEW);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic.ReviewTopicFragmentMembersInjector.injectBrazeTracker(fragment, singletonC.brazeTracker.get());
        }

        // The first-purchase deal on a goods detail: its entrance, guide and other goods.
        @Override
        public void injectEntranceFragment(kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealGoodsDetailEntranceFragment fragment) {
            fragment.internalLinkManager = singletonC.internalLinkManager.get();
        }

        @Override
        public void injectGuideFragment(kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealGoodsGuideFragment fragment) {
        }

        @Override
        public void injectOtherGoodsListFragment(kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealOtherGoodsListFragment fragment) {
            kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealOtherGoodsListFragment_MembersInjector.injectGoodsIntentFactory(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealOtherGoodsListFragment_MembersInjector.injectInternalLinkManager(fragment, singletonC.internalLinkManager.get());
        }

        // The product detail's colour section: the gallery, the slide, the colour review event, a similar colour's product.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.pigment.PigmentSummaryFragment fragment) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentFragmentFieldSetters.setOwner(fragment, PIGMENT_REVIEW_EVENT);
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentFragmentFieldSetters.setPresenter(fragment, PIGMENT_IMAGE_GALLERY);
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentFragmentFieldSetters.setNavigator(fragment, PIGMENT_IMAGE_SLIDE_GALLERY);
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentFragmentFieldSetters.setQueryHolder(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentFragmentFieldSetters.setMessageHandler(fragment, singletonC.brazeTracker.get());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageFragment fragment) {
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentDetailFragment fragment) {
        }

        // The product detail's review list.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectGoodsIntentFactory(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectProductListIntentFactory(fragment, PRODUCT_REVIEW);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectIntIntentFactory(fragment, REVIEW_DETAIL);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectStringListIntentFactory(fragment, REVIEW_PHOTO_GALLERY);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectSearchIntentFactory(fragment, REVIEW_PHOTO_SLIDE);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectOptionalIntentFactory(fragment, REVIEW_WRITE_FOR_ORDER);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectMultiStringIntentFactory(fragment, GGOM_REVIEW_WRITE);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectBrazeTracker(fragment, singletonC.brazeTracker.get());
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectStringIntentFactory(fragment, OTHER_USER_REVIEW);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.ReviewListFragmentMembersInjector.injectUserDao(fragment, singletonC.userDao.get());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.GoodsPriceInfoFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.GoodsPriceInfoFieldInjector.injectAnalytics(fragment, singletonC.applicationUtil.get());
            kr.co.dralero.valrazo.presentation.productdetail.view.GoodsPriceInfoFieldInjector.injectKey(fragment, TODAY_BENEFITS);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.SampleGoodsReviewFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.SampleGoodsReviewFieldInjector.injectKey(fragment, GOODS);
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment_MembersInjector.injectProductDetailIntent(fragment, GOODS);
            kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment_MembersInjector.injectInternalLinkManager(fragment, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment_MembersInjector.injectIngredientSearchResultIntent(fragment, INGREDIENT);
            kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment_MembersInjector.injectIngredientCompareIntent(fragment,
                    new kr.co.dralero.valrazo.presentation.ingredient.view.CompareProductsIntentFactory(singletonC.staticDomain(), SIMPLE_WEB));
            kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment_MembersInjector.injectCommunityBoardListIntent(fragment, COMMUNITY_BOARD_LIST_FILTERED);
            kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment_MembersInjector.injectCategoryExploreIntent(fragment, CATEGORY_EXPLORE);
        }

        // The product detail's reviews-ingredients tab.
        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment fragment) {
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment_MembersInjector.injectIngredientIntentFactory(fragment, INGREDIENT);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment_MembersInjector.injectCompareIntentFactory(fragment, (context, ids) -> PRODUCT_COMPARE.create(context, app.product.ProductType.COSMETIC,
                    ((java.util.List<Integer>) ids).stream().map(id -> new kr.co.dralero.valrazo.presentation.compare.model.CompareProduct(id, "", null, null, app.product.ProductType.COSMETIC)).collect(java.util.stream.Collectors.toList())));
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment_MembersInjector.injectIntBooleanIntentFactory(fragment, CATEGORY_EXPLORE);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment_MembersInjector.injectFilteredIntentFactory(fragment, COMMUNITY_BOARD_LIST_FILTERED);
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment_MembersInjector.injectInternalLinkManager(fragment, singletonC.internalLinkManager.get());
            kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment_MembersInjector.injectBrazeTracker(fragment, singletonC.brazeTracker.get());
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientBaseFragment fragment) {
        }

    }

    private static final class ViewCBuilder implements ViewComponentBuilder {
        private final ActivityC activityC;
        private View view;

        ViewCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public ViewComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewC(activityC);
        }
    }

    /** The view component: injects the views that Hilt injects. */
    static final class ViewC implements ViewComponent,
            kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventLayoutInjector,
            GeneratedComponent {
        final ActivityC activityC;

        ViewC(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public void inject(kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventView view) {
            kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventLayout_MembersInjector.injectMainTabIntentFactory(view, MAIN_TAB);
            kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventLayout_MembersInjector.injectProductIntentFactory(view, PRODUCT);
        }
    }

    private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
        private final FragmentC fragmentC;
        private View view;

        ViewWithFragmentCBuilder(FragmentC fragmentC) {
            this.fragmentC = fragmentC;
        }

        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentC();
        }
    }

    static final class ViewWithFragmentC extends ShoppingComponent {
    }

    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private Service service;

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceC();
        }
    }

    /** The app declares no service; the component exists for Hilt's service manager. */
    static final class ServiceC implements ServiceComponent, GeneratedComponent {
    }

    /** The review photo slide. */
    static final CreateReviewPhotoGallerySlideIntent REVIEW_PHOTO_SLIDE = new kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGallerySlideActivity.ReviewPhotoGalleryIntentBuilder();
    /** A product's review photo grid. */
    static final app.navigation.StringListIntentFactory REVIEW_PHOTO_GALLERY = new kr.co.dralero.valrazo.presentation.review.view.ReviewPhotoGalleryActivity.IntentFactory();
    /** No ggom review form in the tree: the review form for the review. */
    static final MultiStringIntentFactory GGOM_REVIEW_WRITE = (context, productCode, reviewId, a, b, c, d, flag) ->
            REVIEW_WRITE_FOR_ORDER.build(context, productCode, reviewId, null);
    /** Another user's reviews and profile. */
    static final StringIntentFactoryD OTHER_USER_REVIEW = OtherUserReviewActivity::intent;
    /** A product's reviews page. */
    static final app.navigation.ProductListIntentFactory PRODUCT_REVIEW = new kr.co.dralero.valrazo.presentation.review.view.ProductReviewActivity.ReviewIntentFactory();
    /** The guided photos. */
    static final app.navigation.SelectionIntentFactory SMART_GALLERY = new kr.co.dralero.valrazo.presentation.review.view.SmartGalleryActivity.GalleryIntentFactory();
    /** A product's colour photos (PigmentImageGalleryActivity's factory). */
    static final app.navigation.ReviewIntentFactory2 PIGMENT_IMAGE_GALLERY = new kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageGalleryActivity.ReviewIntentFactoryImpl();
    /** The colour photos' slide. */
    static final app.navigation.ReviewListIntentFactory2 PIGMENT_IMAGE_SLIDE_GALLERY = new kr.co.dralero.valrazo.presentation.productdetail.pigment.view.PigmentImageSlideGalleryActivity.IntentFactory();
    /** A pigment review's page. */
    static final app.navigation.IntIntentFactoryG PIGMENT_REVIEW_DETAIL = new kr.co.dralero.valrazo.presentation.make_up.pigment_review.view.PigmentReviewDetailActivity.PigmentReviewDetailIntentFactory()::create;
    static final ContextIntentFactoryS WITHDRAWAL_REASON = new kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.WithdrawalReasonActivity.IntentFactory()::create;
    /** The ranking detail (RankingDetailActivity). */
    static final RankingDetailIntentFactory RANKING_DETAIL = new kr.co.dralero.valrazo.presentation.ranking.rankingcompose.RankingDetailActivity.IntentFactory();
    /** The award detail; the earlier awards' page and the awards' information pages (not in the build yet: their activities' extras). */
    static final app.navigation.ProductDetailIntentFactory AWARD_DETAIL = new kr.co.dralero.valrazo.presentation.award.view.AwardDetailActivity.IntentFactory();
    static final app.navigation.PhotoIntentFactory AWARD_BEFORE_2023 = new kr.co.dralero.valrazo.presentation.award.view.AwardBefore2023Activity.IntentFactory();
    static final app.navigation.SelectListIntentFactory AWARD_BANNER_CONTENT = new kr.co.dralero.valrazo.presentation.award.view.AwardBannerContentActivity.IntentFactory();
    /** The award's products by category (AwardProductListActivity). */
    static final app.navigation.AwardListNavigator AWARD_PRODUCT_LIST = new kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivity.IntentFactory();
    static final QuestionActivity.IntentFactory QUESTION = new QuestionActivity.IntentFactory();
    static final app.navigation.ThreeStringIntentFactory CONCEPT_PLANNING =
            new kr.co.dralero.valrazo.presentation.home.view.ConceptPlanningWebActivity.ConceptPlanningWebIntentFactory();
    static final app.navigation.IntentFactory CURATOR = new kr.co.dralero.valrazo.presentation.curator.view.CuratorWebActivity.CuratorWebIntentBuilder();
    /** How the ranking works: the award lists' rule page (AwardProductListActivity.createProductRankRuleIntent). */
    static final app.navigation.SearchIntentFactory PRODUCT_RANK_RULE = new kr.co.dralero.valrazo.presentation.home.ProductRankRuleActivity.RuleIntentFactory();
    /** The recommendation hub: an inventory (its version, the item recommended for, the item type). */
    static final app.navigation.RecommendationIntentFactory RECOMMENDATION_HUB =
            new kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationHerbActivity.HerbIntentFactory();
    /** The sample goods request screen, by a category's id (0: all). */
    static final kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivity.SampleGoodsRequestIntentFactory SAMPLE_GOODS_REQUEST =
            new kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivity.SampleGoodsRequestIntentFactory();
    static final app.navigation.BrandIntentFactory INGREDIENT_DETAIL = new kr.co.dralero.valrazo.presentation.ingredient.view.IngredientDetailActivity.IntentFactory();
    /** The ingredient search's screens (IngredientSearchResultActivity). */
    static final app.navigation.IngredientIntentFactory INGREDIENT = new kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity.IntentFactory();
    static final app.navigation.TabIntentFactory SIMILAR_INGREDIENT_PRODUCTS = new kr.co.dralero.valrazo.presentation.ingredient.view.SimilarIngredientProductsActivity.IntentFactory();
    static final app.navigation.ContextIntentFactoryN INGREDIENT_DICTIONARY = new kr.co.dralero.valrazo.presentation.search.view.IngredientDictionaryActivity.IntentFactory();
    /**
     * The entrance's folder and dictionary pages: a folder its page (IngredientFolderDetailActivity); a dictionary
     * ingredient, named by its id, its information page.
     */
    static final app.navigation.CouponIntentFactory INGREDIENT_FOLDER = new app.navigation.CouponIntentFactory() {
        @Override
        public Intent create(Context context, int folderId, String name, String sessionId) {
            return new kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientFolderDetailActivity.IntentFactory().create(context, folderId, name, sessionId);
        }

        @Override
        public Intent createWithLink(Context context, String id, String name, String description, String sessionId, boolean flag) {
            return INGREDIENT_INFO.create(context, Integer.parseInt(id), name);
        }
    };

    /** The plus contents' list (ValraZoPlusActivity): all the contents, or a collection's. */
    static final app.navigation.CreateValraZoPlusIntent VALRAZO_PLUS = new kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusActivity.IntentFactory();
    /** An ad event's winners and mission page (the events part's AdEventWinnerActivity, which reads the ad's id as "ad"). */
    static final app.navigation.OrderIntentFactory AD_EVENT_WINNER = (context, adId) ->
            new Intent(context, kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerActivity.class).putExtra(kr.co.dralero.valrazo.presentation.event.view.AdEventWinnerActivity.EXTRA_AD, adId);

    /**
     * The colour screens' event button: the event of Remote Config's pigment_review_write_event_id; none set (0, as the
     * pigment review form also reads it): the colour review event's own page.
     */
    static final app.navigation.CreateEventIntent PIGMENT_REVIEW_EVENT = (context, eventId) -> eventId > 0 ? EVENT_DETAIL.create(context, eventId, null)
            : new Intent(context, kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view.EventPigmentReviewActivity.class);
}
