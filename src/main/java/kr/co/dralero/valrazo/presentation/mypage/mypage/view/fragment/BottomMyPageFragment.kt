/*
 * Builds the my-page tab as a fragment whose Compose content shows the user's profile, shopping
 * entries, activity counts, review points, a random ad banner and several service menus. Nearly
 * every tap first sends an analytics event and then starts an activity, while impression callbacks
 * only log. Data comes from MyPageViewModel's uiState, RandomBannerAdViewModel's adState and the
 * activity-scoped HomeViewModel and TopBarViewModel. onResume asks these to reload, and the screen
 * recomposes as their flows and LiveData change. Profile photo editing spans three callbacks: the
 * gallery permission answer arrives in onRequestPermissionsResult, the crop result arrives in
 * onActivityResult and is handed to sendUriRequest. Support chat is opened by booting the
 * ChannelIO SDK with member info held in uiState.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ao.BannerLogEvent
import ao.BannerLogger
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.zoyi.channel.plugin.android.ChannelIO
import com.zoyi.channel.plugin.android.open.config.BootConfig
import com.zoyi.channel.plugin.android.open.enumerate.BootStatus
import com.zoyi.channel.plugin.android.open.model.User
import dagger.hilt.android.AndroidEntryPoint
import ds.ShadowPosition
import product.AwardProduct
import mypage.ReviewRequestProduct
import iq.galleryPermission
import javax.inject.Inject
import permission.PermissionHelper
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.activity.ActivityWindowUtil
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.domain.banner.model.BannerAdType
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel
import kr.co.dralero.valrazo.presentation.home.view.valrazo_week.ValraZoWeekTopBanner
import kr.co.dralero.valrazo.presentation.home.viewmodel.BackIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.HomeTab
import kr.co.dralero.valrazo.presentation.mypage.mypage.ProfilePhotoEditPopup
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyBeautyActivities
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyPageCommunitySection
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyPageActivitySection
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyPageEventSection
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyPageServiceSection
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyPageSubscribingSection
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyPageUserInfo
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyPageUserInfoSkeleton
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyPageUserInterestSection
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.MyReviewCarousel
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.ReviewRequestBottomSheet
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.UserShoppingEntries
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageStateViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.TimestampBase
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import kr.co.dralero.valrazo.presentation.util.GalleryHelper
import kr.co.dralero.valrazo.presentation.util.ComposeRenderTrace
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.view.compose.AdImageBanner
import kr.co.valrazo.designsystem.component.bottom_bar.bottomBarHeight
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import kr.co.valrazo.designsystem.foundation.shadow.Shadow
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacing
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import app.navigation.AlarmIntentFactory
import app.navigation.ContextIntentFactory
import app.navigation.CouponListIntentFactory
import app.navigation.CreateAdditionalIntent
import app.navigation.CreateCommunityBoardListIntent
import app.navigation.CreateCouponBoxIntent
import app.navigation.CreateEventApplyHistoryIntent
import app.navigation.CreateExtraIntent
import app.navigation.CreateFaqIntent
import app.navigation.CreateFavoriteBrandIntent
import app.navigation.CreateFavoriteIngredientIntent
import app.navigation.CreateFavoriteProductIntent
import app.navigation.CreateFreeTrialIntent
import app.navigation.CreateMyItemPickIntent
import app.navigation.CreateOrderCatalogIntent
import app.navigation.CreatePointListIntent
import app.navigation.CreateProductDetailIntent
import app.navigation.CreateProductRequestIntent
import app.navigation.CreateQuestionIntent
import app.navigation.CreateReviewWriteIntent
import app.navigation.CreateScrapIntent
import app.navigation.CreateSettingIntent
import app.navigation.CreateSubscribingEditorIntent
import app.navigation.CreateVoteMyQuestionIntent
import app.navigation.CreateWishListIntent
import app.navigation.LaunchIntentFactory
import app.navigation.MainTabIntentFactory
import app.navigation.ReviewListIntentFactory
import app.navigation.StringIntentFactory
import snackbar.SnackBarAction
import snackbar.SnackBarIconType
import snackbar.SnackBarLeading
import logging.AppLogger
import zn.R

@AndroidEntryPoint
class BottomMyPageFragment: Hilt_BottomMyPageFragment(), HomeTab {

    /**
     * Screen name reported for this tab's screen views.
     */
    override fun getScreenName(): String = "main/mypage"

    companion object

    /**
     * Fragment-scoped. It supplies uiState, sideEffectFlow and event to MyPageScreen and receives
     * the load, loading, crop upload, dismiss and clear calls made throughout this class.
     */
    val myPageViewModel: MyPageViewModel by viewModels()

    /**
     * Fragment-scoped ad source. onResume asks it for a MY_PAGE banner only when shouldShowAds()
     * is true, and MyPageScreen observes its adState LiveData.
     */
    private val adViewModel: RandomBannerAdViewModel by viewModels()

    /**
     * Activity-scoped, so its alarm flag and cart count are shared with other screens of the host
     * activity. The top bar reads noticeVisibleFlow and badgeCount from it and sends logo clicks
     * to it as BackIntent.
     */
    private val topBarViewModel: TopBarViewModel by activityViewModels()

    /**
     * Activity-scoped. It holds the week banner link observed in onCreateView and the
     * showValraZoWeek flag read in onResume, and it receives a Refresh intent on every resume.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Fragment-scoped. Only its logContext is read here, for the referrer passed to BannerLogger;
     * a missing context yields a null referrer.
     */
    private val myPageStateViewModel: MyPageStateViewModel by viewModels()

    /**
     * Created on first access, and requireActivity() throws unless the fragment is attached at
     * that moment. Its third argument, 1, matches the request code that onRequestPermissionsResult
     * checks.
     */
    internal val permissionRequester by lazy { PermissionHelper(requireActivity(), galleryPermission(), 1) }

    /**
     * Inside apply, this is the GalleryHelper, so the result listener receives both the fragment
     * and the helper itself. onActivityResult forwards every result here before looking for a crop
     * result, and a granted permission opens the gallery through this helper.
     */
    internal val permissionHelper by lazy { GalleryHelper().apply { setOnResultListener(ActivityResultHandler(this@BottomMyPageFragment, this)) } }

    /**
     * Built on the first tap of the profile photo from the activity and a
     * PermissionRequestListener bound to this fragment; later taps reuse the same popup.
     */
    val profilePhotoEditPopup: ProfilePhotoEditPopup by lazy {
        ProfilePhotoEditPopup(requireActivity(), PermissionRequestListener(this@BottomMyPageFragment))
    }

    /**
     * Set when a denial comes back and Android no longer offers a rationale for the gallery
     * permission. Within this class it is only ever set to true, never back to false.
     */
    internal var permissionDenied = false

    /**
     * Hilt fills these fields during attach, and reading one earlier throws
     * UninitializedPropertyAccessException. Click handlers in MyPageScreen use them to build the
     * intents they start. Several share an interface type, so the field name is what tells the
     * call sites apart.
     */
    @Inject lateinit var createModifyUserInformationActivity: ContextIntentFactory
    @Inject lateinit var createMyItemPickIntent: CreateMyItemPickIntent
    @Inject lateinit var createExtraIntent: CreateExtraIntent
    @Inject lateinit var createProductHistoryIntent: CouponListIntentFactory
    @Inject lateinit var createProductDetailIntent: CreateProductDetailIntent
    @Inject lateinit var createOrderCatalogIntent: CreateOrderCatalogIntent
    @Inject lateinit var createPointListIntent: CreatePointListIntent
    @Inject lateinit var createCouponBoxIntent: CreateCouponBoxIntent
    @Inject lateinit var createValraZoSimpleWebActivityIntent: LaunchIntentFactory
    @Inject lateinit var createReviewWriteIntent: CreateReviewWriteIntent
    @Inject lateinit var createAdditionalIntent: CreateAdditionalIntent
    @Inject lateinit var createWishListIntent: CreateWishListIntent
    @Inject lateinit var createFavoriteBrandIntent: CreateFavoriteBrandIntent
    @Inject lateinit var createFavoriteProductIntent: CreateFavoriteProductIntent
    @Inject lateinit var createFavoriteIngredientIntent: CreateFavoriteIngredientIntent
    @Inject lateinit var createFollowingIntent: ContextIntentFactory
    @Inject lateinit var createSubscribingEditorIntent: CreateSubscribingEditorIntent
    @Inject lateinit var createScrapIntent: CreateScrapIntent
    @Inject lateinit var createProductRequestIntent: CreateProductRequestIntent
    @Inject lateinit var createProductRequestHistoryIntent: AlarmIntentFactory
    @Inject lateinit var createFaqIntent: CreateFaqIntent
    @Inject lateinit var createQuestionIntent: CreateQuestionIntent
    @Inject lateinit var createSettingIntent: CreateSettingIntent
    @Inject lateinit var internalLinkManager: InternalLinkManager
    @Inject lateinit var myBraze: BrazeTracker
    @Inject lateinit var applicationUtil: ApplicationUtil
    @Inject lateinit var mainIntent: MainTabIntentFactory
    @Inject lateinit var createCommunityBoardListIntent: CreateCommunityBoardListIntent
    @Inject lateinit var createVoteMyQuestionIntent: CreateVoteMyQuestionIntent
    @Inject lateinit var createEventApplyHistoryIntent: CreateEventApplyHistoryIntent
    @Inject lateinit var createMyWrittenReviewIntent: StringIntentFactory
    @Inject lateinit var createFreeTrialIntent: CreateFreeTrialIntent
    @Inject lateinit var createEventProfileIntent: ReviewListIntentFactory
    /**
     * Address of the web page that the in-app web screen loads for both the review dashboard entry
     * and the carousel's second my_review_btn handler.
     */
    @Inject lateinit var myReviewUrl: String

    /**
     * Called through HomeTab. It only forwards to emitEmptySideEffect and reloads nothing itself,
     * since data loading happens in onResume. MyPageScreen answers every value of sideEffectFlow
     * by scrolling back to the top.
     */
    override fun refresh() {
        myPageViewModel.emitEmptySideEffect()
    }

    /**
     * Opens this app's own details page in system settings, addressed by a package: URI built from
     * the activity's package name. The permission snackbar's button reaches it through
     * onPermissionButtonClick.
     */
    private fun openAppSettings() {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
        ).apply {

            // NEW_TASK starts settings in a task of its own. NO_HISTORY keeps that settings
            // activity off the back stack once the user leaves it, so coming back does not land on
            // it again.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(this)
        }
    }

    /**
     * Opens a fixed external page through ACTION_VIEW. When no installed app can handle it, the
     * ActivityNotFoundException is logged and swallowed, so the caller's analytics call after it
     * still runs.
     */
    fun openSelectShopPage() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://select-shop.example/about")))
        } catch (e: ActivityNotFoundException) {
            AppLogger.error(e)
        }
    }

    /**
     * Returns to the main activity on its event-benefit tab. Assigning flags replaces whatever
     * createForTab set, leaving only REORDER_TO_FRONT, which brings an existing instance forward
     * instead of stacking a new one.
     */
    fun showEventBenefit() {
        mainIntent.createForTab(requireContext(), MainTab.EVENT_BENEFIT, false)
            .apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            .run {
                startActivity(this)
            }
    }

    /**
     * Called right after openSelectShopPage from the activity section, whether or not the page
     * could be opened.
     */
    fun logBeautyShareAndEarn() {
        AnalyticsLogger.logEvent(
            context = requireContext(),
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "beauty_share_and_earn"
            )
        )
    }
    /**
     * Maps each review-request kind to its own prefix: Purchased uses n_month_item, Ordered uses
     * order_goods_item and Owned uses my_used_item. The prefix is followed by _dont_show_7days_btn
     * in ui_name and by _bottomsheet in event_name_hint. The two review-write loggers below use
     * the same prefixes with _review_write_btn.
     */
    fun logDontShow7Days(item: ReviewRequestProduct) {
        when(item) {
            is ReviewRequestProduct.Purchased -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.UI_CLICK,
                    parameters = bundleOf(
                        "ui_name" to "n_month_item_dont_show_7days_btn",
                        "event_name_hint" to "n_month_item_bottomsheet"
                    )
                )
            }

            is ReviewRequestProduct.Ordered -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.UI_CLICK,
                    parameters = bundleOf(
                        "ui_name" to "order_goods_item_dont_show_7days_btn",
                        "event_name_hint" to "order_goods_item_bottomsheet"
                    )
                )
            }

            is ReviewRequestProduct.Owned -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.UI_CLICK,
                    parameters = bundleOf(
                        "ui_name" to "my_used_item_dont_show_7days_btn",
                        "event_name_hint" to "my_used_item_bottomsheet"
                    )
                )
            }
        }

    }

    /**
     * The click event and the impression event for the my-event entry share the ui_name
     * my_event_btn and differ only in event name.
     */
    fun logMyEventClick() {
        AnalyticsLogger.logEvent(
            context = requireContext(),
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "my_event_btn"
            )
        )
    }

    /**
     * Sent by MyPageEventSection's second handler each time it reports the entry as seen.
     */
    fun logMyEventImpression() {
        AnalyticsLogger.logEvent(
            context = requireContext(),
            eventName = LogEvent.LogEventName.UI_IMPRESSION,
            parameters = bundleOf(
                "ui_name" to "my_event_btn"
            )
        )
    }

    /**
     * Both product events carry the product's trackingId and the index exactly as
     * MyPageUserInterestSection passes it, with item_type fixed to product.
     */
    fun logProductClick(product: AwardProduct, index: Int) {
        AnalyticsLogger.logEvent(
            context = requireContext(),
            eventName = LogEvent.LogEventName.PRODUCT_CLICK,
            parameters = bundleOf(
                "ui_name" to "product_view_history_item",
                "item_id" to product.trackingId,
                "item_type" to "product",
                "index" to index
            )
        )
    }

    fun logProductImpression(product: AwardProduct, index: Int) {
        AnalyticsLogger.logEvent(
            context = requireContext(),
            eventName = LogEvent.LogEventName.PRODUCT_IMPRESSION,
            parameters = bundleOf(
                "ui_name" to "product_view_history_item",
                "item_id" to product.trackingId,
                "item_type" to "product",
                "index" to index
            )
        )
    }

    /**
     * Sent when the review sheet's write button is tapped, before the write screen is started and
     * the sheet hidden.
     */
    fun logReviewWriteBegin(item: ReviewRequestProduct) {
        when(item) {
            is ReviewRequestProduct.Purchased -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.REVIEW_WRITE_BEGIN,
                    parameters = bundleOf(
                        "ui_name" to "n_month_item_review_write_btn",
                        "event_name_hint" to "n_month_item_bottomsheet"
                    )
                )
            }

            is ReviewRequestProduct.Ordered -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.REVIEW_WRITE_BEGIN,
                    parameters = bundleOf(
                        "ui_name" to "order_goods_item_review_write_btn",
                        "event_name_hint" to "order_goods_item_bottomsheet"
                    )
                )
            }

            is ReviewRequestProduct.Owned -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.REVIEW_WRITE_BEGIN,
                    parameters = bundleOf(
                        "ui_name" to "my_used_item_review_write_btn",
                        "event_name_hint" to "my_used_item_bottomsheet"
                    )
                )
            }
        }
    }

    /**
     * Fired by the impression modifier attached to the review request sheet, which is keyed by the
     * product id.
     */
    fun logReviewWriteBeginImpression(item: ReviewRequestProduct) {
        when(item) {
            is ReviewRequestProduct.Purchased -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.REVIEW_WRITE_BEGIN_IMPRESSION,
                    parameters = bundleOf(
                        "ui_name" to "n_month_item_review_write_btn",
                        "event_name_hint" to "n_month_item_bottomsheet"
                    )
                )
            }

            is ReviewRequestProduct.Ordered -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.REVIEW_WRITE_BEGIN_IMPRESSION,
                    parameters = bundleOf(
                        "ui_name" to "order_goods_item_review_write_btn",
                        "event_name_hint" to "order_goods_item_bottomsheet"
                    )
                )
            }

            is ReviewRequestProduct.Owned -> {
                AnalyticsLogger.logEvent(
                    context = requireContext(),
                    eventName = LogEvent.LogEventName.REVIEW_WRITE_BEGIN_IMPRESSION,
                    parameters = bundleOf(
                        "ui_name" to "my_used_item_review_write_btn",
                        "event_name_hint" to "my_used_item_bottomsheet"
                    )
                )
            }
        }
    }

    /**
     * Logs the deep link string itself as value, just before the click handler in onCreateView
     * opens it.
     */
    private fun logValraZoWeekTopBar(deepLink: String) {
        AnalyticsLogger.logEvent(
            context = requireContext(),
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "valrazo_week_topbar",
                "value" to deepLink
            )
        )
    }

    /**
     * A null adPurchaseIndex becomes bannerIndex 0, so a banner without a purchase index is
     * reported the same as index 0. The referrer is null when myPageStateViewModel has no
     * logContext. Both banner callers pass position 0.
     */
    private fun logTotalBannerClick(adPurchaseIndex: Int?, position: Int) {
        val event = BannerLogEvent(
            bannerIndex = adPurchaseIndex ?: 0,
            imageName = "total_image_banner",
            parentScreenName = "my_page",
            position = position
        )
        BannerLogger.logClick(requireContext(), event, myPageStateViewModel.logContext?.referrer)
    }

    /**
     * Same event fields as the click version, sent through logImpression instead of logClick.
     */
    private fun logTotalBannerImpression(adPurchaseIndex: Int?, position: Int) {
        val event = BannerLogEvent(
            bannerIndex = adPurchaseIndex ?: 0,
            imageName = "total_image_banner",
            parentScreenName = "my_page",
            position = position
        )
        BannerLogger.logImpression(requireContext(), event, myPageStateViewModel.logContext?.referrer)
    }

    /**
     * Starts a support chat. The loading indicator is switched on first and stays on while
     * ChannelIO boots. It is switched off in the boot callback, or at the end of this method when
     * the member info needed for booting is missing.
     */
    fun requestChannelBoot() {
        // enable loading if necessary
        myPageViewModel.showLoading()

        // Reads the current value of uiState directly rather than a collected copy, so it uses
        // whatever member info the view model holds at tap time.
        val channelTalkInfo = myPageViewModel.uiState.value.channelTalkInfo
        if (channelTalkInfo != null) {
            val profile = channelTalkInfo.profile
            // Booting requires both channelTalkInfo and its profile. If either one is null,
            // control falls through to the failure path at the end.
            if (profile != null) {
                // The config carries the member id and sets both unsubscribe options, for email
                // and for texting, to true. The profile is attached afterwards on the same config
                // object.
                val config = BootConfig.create("YOUR_CHANNEL_IO_PLUGIN_KEY")
                    .setMemberId(channelTalkInfo.memberId)
                    .setUnsubscribeEmail(true)
                    .setUnsubscribeTexting(true)

                config.setProfile(profile)
                // The callback can arrive after the fragment is detached, so it returns before
                // touching the view model, context or activity when isAdded is false or the
                // activity is gone.
                ChannelIO.boot(config) { bootStatus: BootStatus, user: User? ->
                    if (!isAdded) {
                        return@boot
                    }

                    val activity = activity ?: return@boot

                    // disable loading when channelTalkInfo complete
                    myPageViewModel.hideLoading()

                    // SUCCESS opens the messenger on the activity captured above. Each named
                    // failure writes its own debug line and shows the same
                    // service_is_not_available toast. Any other status only ends the loading
                    // state.
                    when (bootStatus) {
                        BootStatus.SUCCESS -> {
                            ChannelIO.showMessenger(activity)
                            return@boot
                        }
                        BootStatus.NOT_INITIALIZED -> {
                            AppLogger.debug("ChannelIO Boot failed: NOT_INITIALIZED")
                            context?.let { ToastHelper.show(it, R.string.service_is_not_available) }
                        }
                        BootStatus.NETWORK_TIMEOUT -> {
                            AppLogger.debug("ChannelIO Boot failed: NETWORK_TIMEOUT")
                            context?.let { ToastHelper.show(it, R.string.service_is_not_available) }
                        }
                        BootStatus.NOT_AVAILABLE_VERSION -> {
                            AppLogger.debug("ChannelIO Boot failed: NOT_AVAILABLE_VERSION")
                            context?.let { ToastHelper.show(it, R.string.service_is_not_available) }
                        }
                        BootStatus.SERVICE_UNDER_CONSTRUCTION -> {
                            AppLogger.debug("ChannelIO Boot failed: SERVICE_UNDER_CONSTRUCTION")
                            context?.let { ToastHelper.show(it, R.string.service_is_not_available) }
                        }
                        BootStatus.REQUIRE_PAYMENT -> {
                            AppLogger.debug("ChannelIO Boot failed: REQUIRE_PAYMENT")
                            context?.let { ToastHelper.show(it, R.string.service_is_not_available) }
                        }
                        BootStatus.ACCESS_DENIED -> {
                            AppLogger.debug("ChannelIO Boot failed: ACCESS_DENIED")
                            context?.let { ToastHelper.show(it, R.string.service_is_not_available) }
                        }
                        BootStatus.UNKNOWN_ERROR -> {
                            AppLogger.debug("ChannelIO Boot failed: UNKNOWN_ERROR")
                            context?.let { ToastHelper.show(it, R.string.service_is_not_available) }
                        }
                        else -> {

                        }
                    }

                }
                // Returning here leaves the outcome to the asynchronous callback and skips the
                // failure path below.
                return
            }
        }

        // Reached when channelTalkInfo or its profile is null. It logs, shows the unavailable
        // toast and ends the loading started at the top of the method.
        AppLogger.debug("ChannelIO Boot failed: channelTalkInfo is null")
        context?.let { ToastHelper.show(it, R.string.service_is_not_available) }
        // disable loading when channelTalkInfo is null
        myPageViewModel.hideLoading()
    }

    /**
     * Launches the cropper with a fixed 1:1 oval frame, fitted into the view with CENTER_INSIDE
     * and compressed as PNG. Starting it with this fragment routes the result to this fragment's
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    fun startImageCrop(imageUri: Uri) {
        CropImage
                .activity(imageUri)
                .setScaleType(CropImageView.ScaleType.CENTER_INSIDE)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .start(requireContext(), this)
    }

    /**
     * Every result is first forwarded to permissionHelper, whatever its request code, and only
     * then checked for a crop result. super is called last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        permissionHelper.onActivityResult(requestCode, resultCode, data)

        // RESULT_OK hands the cropped image's URI, as a string, to sendUriRequest, whose failure
        // callback shows a data_receive_fail dialog. A crop error is reported through AppLogger.
        // Any other result code, such as a cancelled crop, does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    myPageViewModel.sendUriRequest(result.uri.toString()) {
                        // Leaves the failure callback without a dialog when the fragment no longer
                        // has a context.
                        AlertDialogBuilder(context ?: return@sendUriRequest).setMessage(
                            getString(R.string.data_receive_fail)
                        ).show()
                    }
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val exception = result.error
                    AppLogger.report(exception)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The whole screen is one ComposeView. The week link is observed inside setContent, so a
     * change in homeViewModel.valraZoWeekLink recomposes the screen and switches the top banner on
     * or off.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // showValraZoWeek is valraZoWeekLink != null, and the click handler reads that same
            // value, so a tap while the link is null does nothing.
            val valraZoWeekLink by homeViewModel.valraZoWeekLink.observeAsState()
            MyPageScreen(
                myPageViewModel = myPageViewModel,
                adViewModel = adViewModel,
                topBarViewModel = topBarViewModel,
                onValraZoWeekClick = {
                    valraZoWeekLink?.let { link ->
                        logValraZoWeekTopBar(link)
                        // The link is logged first, then parsed and opened through
                        // internalLinkManager.
                        internalLinkManager.openInternalUri(requireContext(), Uri.parse(link))
                    }
                },
                showValraZoWeek = valraZoWeekLink != null,
                onPermissionButtonClick = { openAppSettings() }
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Access counts as granted only when exactly one result comes back and that result is
        // PERMISSION_GRANTED. An empty array, which Android returns when the request is
        // interrupted, falls into the denial branch.
        if (requestCode == 1) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionHelper.openGallery(this)
            } else {
                // 액세스 거절 시
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), galleryPermission())) {
                    permissionDenied = true
                }
                myPageViewModel.showEvent()
            }
        }
    }

    /**
     * Runs each time the tab returns to the foreground, so profile data and the ad are requested
     * again on every return, not only on first display.
     */
    override fun onResume() {
        super.onResume()

        // The Braze refresh is skipped when no context is attached.
        context?.let { context ->
            myBraze.refresh(context)
        }

        myPageViewModel.loadMyPageData()

        // When shouldShowAds() is false, no request is made and adState keeps whatever value it
        // already had.
        if (adViewModel.shouldShowAds()) {
            adViewModel.loadRandomAd(BannerAdType.MY_PAGE)
        }

        // HomeTopBar
        homeViewModel.onIntent(HomeViewModel.Intent.Refresh)
        // The week banner's dark bar darkens the status bar; none yet counts as a light one.
        val isDarkStatusBarColor = homeViewModel.showValraZoWeek.value == true
        // Bar color and icon color are set as opposites: a dark bar gets light icons, and a light
        // bar gets dark icons. This follows homeViewModel.showValraZoWeek, while the banner in
        // MyPageScreen follows whether valraZoWeekLink is non-null.
        ActivityWindowUtil.applyStatusBarColor(requireActivity(), isDarkStatusBarColor)
        ActivityWindowUtil.applyStatusBarIconColor(requireActivity(), !isDarkStatusBarColor)
    }

    /**
     * Member composable, so its lambdas can call requireContext(), startActivity and the
     * fragment's log helpers. From top to bottom it has an optional review request sheet, then the
     * week banner or a status bar spacer, then the top bar, then a scrolling column of sections.
     * The column also holds the snackbars and the loading spinner, and a shadow is drawn over it
     * once it has scrolled.
     */
    @Composable
    fun MyPageScreen(
        myPageViewModel: MyPageViewModel,
        adViewModel: RandomBannerAdViewModel,
        topBarViewModel: TopBarViewModel,
        onValraZoWeekClick: () -> Unit,
        modifier: Modifier = Modifier,
        showValraZoWeek: Boolean = false,
        onPermissionButtonClick: () -> Unit = {}
    ) {
        // One scroll state is shared by the scrolling column, the scroll-to-top effect and the top
        // shadow check.
        val scrollState = rememberScrollState()
        // collectAsStateWithLifecycle pauses collection below STARTED. Because uiState is a
        // delegated State, lambdas that read it at tap time see the current value, not the value
        // from their composition.
        val uiState by myPageViewModel.uiState.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()

        // Keyed on Unit, so it starts once when the screen enters composition and keeps
        // collecting. Each emitted value triggers an animated scroll to the top, and the next
        // value waits until that scroll ends.
        LaunchedEffect(Unit) {
            myPageViewModel.sideEffectFlow.collect { scrollState.animateScrollTo(0) }
        }

        // The condition handed to the trace becomes true once the skeleton gives way to real user
        // info; the same flag chooses between them further down.
        ComposeRenderTrace("my_page_render_trace") { !uiState.nickNameBlankWhileLoading }

        val reviewRequestBottomSheet = rememberBottomSheetState()
        // Reruns on every uiState change, so while reviewRequestProduct stays non-null, any
        // unrelated state change calls show() on the sheet again.
        LaunchedEffect(uiState) {
            if (uiState.reviewRequestProduct != null) {
                reviewRequestBottomSheet.show()
            }
        }

        val product = uiState.reviewRequestProduct
        // The sheet is composed only while a product is pending. The first handler logs, asks the
        // view model to dismiss the request and hides the sheet. The second handler logs, starts
        // review writing for product.productId and hides the sheet.
        if (product != null) {
            ReviewRequestBottomSheet(
                reviewRequestBottomSheet,
                product,
                {
                    logDontShow7Days(product)
                    myPageViewModel.dismissReviewRequest()
                    reviewRequestBottomSheet.hide()
                },
                {
                    logReviewWriteBegin(product)
                    val intent = createReviewWriteIntent.create(requireContext(), product.productId)
                    startActivity(intent)
                    reviewRequestBottomSheet.hide()
                },
                Modifier.impression(product.productId) { logReviewWriteBeginImpression(product) }
            )
        }

        Column(modifier = modifier) {
            // hasNewAlarm becomes the alarm badge text "N", or null for no badge; cartCount goes
            // to the cart action unchanged.
            val hasNewAlarm by topBarViewModel.noticeVisibleFlow.collectAsStateWithLifecycle()
            val cartCount by topBarViewModel.badgeCount.collectAsStateWithLifecycle()
            // Without the week banner, a spacer as tall as the status bar inset keeps the top bar
            // below the status bar.
            if (showValraZoWeek) {
                ValraZoWeekTopBanner(onClick = { onValraZoWeekClick() })
            } else {
                Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
            }

            // The logo sends BackIntent to the shared TopBarViewModel, and the alarm and cart
            // actions let that view model open their screens with the current context.
            TopBar(
                title = TopBarItem.Title.Text(stringResource(R.string.mypage_title)),
                navigation = TopBarItem.Navigation.Logo(onClick = { topBarViewModel.dispatchIntent(BackIntent) }),
                firstAction = TopBarItem.Action.Alarm(if (hasNewAlarm) "N" else null, onClick = { topBarViewModel.openNotice(requireContext()) }),
                secondAction = TopBarItem.Action.Cart(cartCount, onClick = { topBarViewModel.openCart(requireContext()) })
            )

            // The Box lets the top shadow be drawn over the scrolling column.
            Box {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    // The spinner state survives recomposition. The effect is keyed on isLoading,
                    // and show() or hide() runs in rememberCoroutineScope rather than in the
                    // effect's own scope, so a running animation is not cancelled when isLoading
                    // changes again and the effect restarts.
                    val loadingSpinnerState = remember { LoadingSpinnerState() }
                    LoadingSpinner(loadingSpinnerState)
                    LaunchedEffect(uiState.isLoading) {
                        coroutineScope.launch {
                            if (uiState.isLoading) loadingSpinnerState.show() else loadingSpinnerState.hide()
                        }
                    }

                    // Shows the generic service_is_not_available message with an error icon; the
                    // uiState effect further down decides when.
                    val errorSnackBarState = rememberSnackBarState()
                    SnackBar(
                        message = stringResource(R.string.service_is_not_available),
                        state = errorSnackBarState,
                        leading = SnackBarLeading.Icon(SnackBarIconType.Error)
                    )

                    // The action button calls onPermissionButtonClick, which onCreateView wires to
                    // openAppSettings. A bottomPadding of bottomBarHeight lifts this snackbar
                    // above the bottom bar.
                    val permissionSnackBarState = rememberSnackBarState()
                    val permissionSnackBarEvent by myPageViewModel.event.collectAsStateWithLifecycle()
                    SnackBar(
                        message = stringResource(R.string.gallery_permission_description),
                        state = permissionSnackBarState,
                        action = SnackBarAction.Button(stringResource(R.string.gallery_permission_button), onPermissionButtonClick),
                        bottomPadding = bottomBarHeight
                    )
                    // Reruns whenever a new event value arrives. The snackbar is shown only when
                    // that value is the shown one (`DefaultTimestampB`).
                    LaunchedEffect(permissionSnackBarEvent) {
                        // Launched in the remembered scope, so the snackbar keeps showing even if
                        // a new event value restarts this effect.
                        if (permissionSnackBarEvent is TimestampBase.DefaultTimestampB) {
                            coroutineScope.launch { permissionSnackBarState.show() }
                        }
                    }
                    // Like the review sheet effect, this reruns on every `uiState` change. It
                    // shows the error snackbar again each time `hasError` is still
                    // true.
                    LaunchedEffect(uiState) {
                        if (uiState.hasError) {
                            coroutineScope.launch { errorSnackBarState.show() }
                        }
                    }

                    // The skeleton stands in for the profile block while the nickname is still
                    // blank during loading.
                    if (uiState.nickNameBlankWhileLoading) {
                        MyPageUserInfoSkeleton()
                    } else {
                        // Arguments in order: profile image URL, random profile, nickname, tags
                        // and follower count, then the photo handler and the edit handler. The
                        // photo handler logs profile_photo and shows the popup, which is built on
                        // first use.
                        MyPageUserInfo(
                            uiState.profileUrl,
                            uiState.randomProfile,
                            uiState.nickName,
                            uiState.tags,
                            uiState.userStats.followerCount,
                            {
                                AnalyticsLogger.logEvent(
                                    context = requireContext(),
                                    eventName = LogEvent.LogEventName.UI_CLICK,
                                    parameters = bundleOf("ui_name" to "profile_photo")
                                )
                                profilePhotoEditPopup.show()
                            },
                            {
                                AnalyticsLogger.logEvent(
                                    context = requireContext(),
                                    eventName = LogEvent.LogEventName.UI_CLICK,
                                    parameters = bundleOf("ui_name" to "profile_edit_btn")
                                )
                                val intent = createModifyUserInformationActivity.create(requireContext())
                                // Assigning flags replaces every flag the factory set. Here, and
                                // in the many SINGLE_TOP entries below, only SINGLE_TOP remains,
                                // so a screen already on top of the stack is reused instead of
                                // being opened twice.
                                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            }
                        )
                    }

                    VerticalSpacing(Spacing.SPACING_16)

                    // Three handlers, in order: order history, points and coupon box. Each logs
                    // its event first and then opens its screen with SINGLE_TOP.
                    UserShoppingEntries(
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "event_name_hint" to "order_history_view",
                                    "ui_name" to "order_history_btn"
                                )
                            )
                            val intent = createOrderCatalogIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "point_btn")
                            )
                            val intent = createPointListIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "my_coupon_btn",
                                    "item_id" to uiState.userStats.hasNewCoupon
                                )
                            )
                            // The coupon click logs uiState.userStats.hasNewCoupon, read at tap
                            // time, as item_id. clearUserState() then runs before the coupon box
                            // opens.
                            myPageViewModel.clearUserState()
                            val intent = createCouponBoxIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        }
                    )

                    VerticalSpacing(Spacing.SPACING_16)

                    // Five counts, followed by five handlers in the same order: reviews,
                    // community, my items, wish list and events. All five log ui_name
                    // beauty_dashboard with a different item_type.
                    MyBeautyActivities(
                        uiState.userStats.reviewsCount,
                        uiState.userStats.communitiesCount,
                        uiState.userStats.myItemsCount,
                        uiState.userStats.wishedGoodsCount,
                        uiState.userStats.eventsCount,
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "beauty_dashboard",
                                    "item_type" to "review"
                                )
                            )
                            // Opens the in-app web screen at myReviewUrl in PAGE mode, with the
                            // current review count as extra data under review_count. The
                            // carousel's second my_review_btn handler builds the same intent.
                            val intent = createValraZoSimpleWebActivityIntent.create(
                                requireContext(),
                                myReviewUrl,
                                getString(R.string.my_review_title),
                                "my_review",
                                bundleOf("review_count" to uiState.userStats.reviewsCount),
                                LaunchIntentFactory.LaunchMode.PAGE
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "beauty_dashboard",
                                    "item_type" to "community"
                                )
                            )
                            // startActivities builds a small back stack. The last intent, from
                            // createVoteMyQuestionIntent, shows on top, and the community board
                            // list sits beneath it, so Back leads to the board list. Neither
                            // intent gets a flag here.
                            ContextCompat.startActivities(
                                requireContext(),
                                arrayOf(
                                    createCommunityBoardListIntent.create(requireContext()),
                                    createVoteMyQuestionIntent.create(requireContext())
                                )
                            )
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "beauty_dashboard",
                                    "item_type" to "my_used_item"
                                )
                            )
                            // This entry and the next ones open their screens without setting any
                            // flags, unlike most entries on this page.
                            val intent = createMyItemPickIntent.create(requireContext())
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "beauty_dashboard",
                                    "item_type" to "wishlist"
                                )
                            )
                            val intent = createWishListIntent.create(requireContext())
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "beauty_dashboard",
                                    "item_type" to "event"
                                )
                            )
                            val intent = createEventApplyHistoryIntent.create(requireContext())
                            startActivity(intent)
                        }
                    )

                    VerticalSpacing(Spacing.SPACING_32)

                    // A null `userReviewPoints` shows all three points as 0.
                    MyReviewCarousel(
                        uiState.showEventProfileBanner,
                        uiState.remainedEventProfileDay,
                        uiState.userReviewPoints?.totalPoint ?: 0,
                        uiState.userReviewPoints?.availableOrganicPoint ?: 0,
                        uiState.userReviewPoints?.availableShoppingPoint ?: 0,
                        uiState.hasWritableGgomProduct,
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "event_profile_banner")
                            )
                            // Opens the event profile screen after the banner click is logged; the
                            // next handler only logs the banner impression.
                            val intent = createEventProfileIntent.create(requireContext())
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_IMPRESSION,
                                parameters = bundleOf("ui_name" to "event_profile_banner")
                            )
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "my_review_btn")
                            )
                            // Opens createMyWrittenReviewIntent with the argument "writable". The
                            // next handler logs the same ui_name but opens the web review page
                            // instead.
                            val intent = createMyWrittenReviewIntent.create(requireContext(), "writable")
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "my_review_btn")
                            )
                            val intent = createValraZoSimpleWebActivityIntent.create(
                                requireContext(),
                                myReviewUrl,
                                getString(R.string.my_review_title),
                                "my_review",
                                bundleOf("review_count" to uiState.userStats.reviewsCount),
                                LaunchIntentFactory.LaunchMode.PAGE
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        { from: String ->
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "review_item_btn",
                                    "item_type" to from
                                )
                            )
                            // The source string supplied by the carousel is logged as item_type;
                            // the screen opened is the same as for the first my_review_btn
                            // handler.
                            val intent = createMyWrittenReviewIntent.create(requireContext(), "writable")
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "review_item_btn",
                                    "item_type" to "SHOPPING"
                                )
                            )
                            // Opens the main activity on its shopping tab. As in showEventBenefit,
                            // the assignment leaves REORDER_TO_FRONT as the only flag.
                            val intent = mainIntent.createForTab(requireContext(), MainTab.SHOPPING, false)
                            val fragment: Fragment = this@BottomMyPageFragment
                            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            fragment.startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "review_item_btn",
                                    "item_type" to "GGOM"
                                )
                            )
                            // Opens the free trial screen with no extra flags after logging the
                            // GGOM item click.
                            val intent = createFreeTrialIntent.create(requireContext())
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "review_item_btn",
                                    "item_type" to "GGOM"
                                )
                            )
                            // Expects `uiState.writableGgomProduct` to be set whenever this handler
                            // fires, since `!!` throws on null. It logs the same `item_type` as
                            // the free trial handler above.
                            val intent = createReviewWriteIntent.create(requireContext(), uiState.writableGgomProduct!!.productId)
                            startActivity(intent)
                        },
                        { from: String ->
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_IMPRESSION,
                                parameters = bundleOf(
                                    "ui_name" to "review_item_btn",
                                    "item_type" to from
                                )
                            )
                        }
                    )

                    VerticalSpacing(Spacing.SPACING_20)

                    // adState is LiveData observed as Compose state, and it reads as null until
                    // the first value arrives.
                    val randomBanner by adViewModel.adState.observeAsState()
                    val imageUrl = randomBanner?.imageUrl
                    // The banner is composed only when both imageUrl and landingLink are
                    // non-blank. A null banner yields a null imageUrl, so randomBanner is non-null
                    // by the time the !! reads run.
                    if (!imageUrl.isNullOrBlank()) {
                        val landingLink = randomBanner?.landingLink
                        if (!landingLink.isNullOrBlank()) {
                            AdImageBanner(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end = 20.dp, bottom = 32.dp),
                                randomBanner!!.imageUrl,
                                randomBanner!!.adTrackingId,
                                randomBanner!!.adPurchaseIndex,
                                randomBanner!!.landingLink,
                                { adTrackingId: String, adPurchaseIndex: Int? ->
                                    AnalyticsLogger.logEvent(
                                        context = requireContext(),
                                        eventName = LogEvent.LogEventName.UI_IMPRESSION,
                                        parameters = bundleOf(
                                            "ui_name" to "event_banner",
                                            "item_id" to adTrackingId
                                        )
                                    )
                                    // Each impression sends two events: the generic event_banner
                                    // impression with the tracking id, and the banner-log
                                    // impression at position 0.
                                    logTotalBannerImpression(adPurchaseIndex, 0)
                                },
                                { adTrackingId: String, adPurchaseIndex: Int?, link: String ->
                                    AnalyticsLogger.logEvent(
                                        context = requireContext(),
                                        eventName = LogEvent.LogEventName.UI_CLICK,
                                        parameters = bundleOf(
                                            "ui_name" to "event_banner",
                                            "item_id" to adTrackingId,
                                            "event_name_hint" to "outlink"
                                        )
                                    )
                                    // A click logs both events, then opens the landing link
                                    // through internalLinkManager in the same way as the week
                                    // banner link.
                                    logTotalBannerClick(adPurchaseIndex, 0)
                                    internalLinkManager.openInternalUri(requireContext(), Uri.parse(link))
                                }
                            )
                        }
                    }

                    // The two community handlers use the same board list factory and differ only
                    // in openWriteForm, false for browsing and true for opening the write form.
                    MyPageCommunitySection(
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "community_btn")
                            )
                            val intent = createCommunityBoardListIntent.create(requireContext(), openWriteForm = false)
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "community_write_btn")
                            )
                            val intent = createCommunityBoardListIntent.create(requireContext(), openWriteForm = true)
                            startActivity(intent)
                        }
                    )

                    VerticalSpacing(Spacing.SPACING_32)

                    // Takes the recently viewed products and userStats, then seven handlers:
                    // history, product click, product impression, wish list, favorite products,
                    // favorite brands and favorite ingredients.
                    MyPageUserInterestSection(
                        uiState.recentlyViewedProducts,
                        uiState.userStats,
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "my_page_interesting_product_btn",
                                    "event_name_hint" to "product_view_history_view"
                                )
                            )
                            // The history screen is built with both optional factory arguments
                            // left null.
                            val intent = createProductHistoryIntent.create(requireContext(), null, null)
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        { product: AwardProduct, index: Int ->
                            logProductClick(product, index)
                            // A product tap logs with its index and then opens that product's
                            // detail page by productId.
                            val intent = createProductDetailIntent.create(requireContext(), product.productId)
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        { product: AwardProduct, index: Int ->
                            logProductImpression(product, index)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "wishlist_btn",
                                    "event_name_hint" to "wishlist_view"
                                )
                            )
                            val intent = createWishListIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "product_favorites_btn")
                            )
                            val intent = createFavoriteProductIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "brand_favorites_btn",
                                    "event_name_hint" to "brand_favorites_view"
                                )
                            )
                            val intent = createFavoriteBrandIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "ingredient_favorites_btn")
                            )
                            val intent = createFavoriteIngredientIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        }
                    )

                    VerticalSpacing(Spacing.SPACING_32)

                    // Three handlers: following, subscribed editors and scraps. Each logs its
                    // event and opens its screen with SINGLE_TOP.
                    MyPageSubscribingSection(
                        uiState.userStats,
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "following_btn")
                            )
                            val intent = createFollowingIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "subscribing_editor_btn",
                                    "event_name_hint" to "content_editor_subscription_list_view"
                                )
                            )
                            val intent = createSubscribingEditorIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "scrap_btn")
                            )
                            val intent = createScrapIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        }
                    )

                    VerticalSpacing(Spacing.SPACING_32)

                    // The page is opened before the event is logged. If no app can open it, the
                    // log still goes out because openSelectShopPage catches the failure.
                    MyPageActivitySection(
                        onClickBeautyItemShare = {
                            openSelectShopPage()
                            logBeautyShareAndEarn()
                        }
                    )

                    VerticalSpacing(Spacing.SPACING_32)

                    // A tap logs, then calls updateLastEventWinning on the view model, then
                    // switches to the main activity's event-benefit tab. The second handler only
                    // reports impressions.
                    MyPageEventSection(
                        {
                            logMyEventClick()
                            myPageViewModel.updateLastEventWinning()
                            showEventBenefit()
                        },
                        { logMyEventImpression() }
                    )

                    VerticalSpacing(Spacing.SPACING_32)

                    // Takes userStats, then six handlers: product request, request history, FAQ,
                    // question, settings and chat. The final argument is the remote config flag
                    // for chat, which is read again each time this part recomposes.
                    MyPageServiceSection(
                        uiState.userStats,
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "my_page_product_request_btn",
                                    "event_name_hint" to "product_request_begin"
                                )
                            )
                            val intent = createProductRequestIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "product_request_history_btn")
                            )
                            val intent = createProductRequestHistoryIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "faq_btn")
                            )
                            val intent = createFaqIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf(
                                    "ui_name" to "ask_btn",
                                    "event_name_hint" to "ask_begin"
                                )
                            )
                            val intent = createQuestionIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "setting_btn")
                            )
                            val intent = createSettingIntent.create(requireContext())
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        },
                        {
                            // Starts the ChannelIO boot first and logs chat_btn afterwards; the
                            // boot outcome arrives later, in the boot callback.
                            requestChannelBoot()
                            AnalyticsLogger.logEvent(
                                context = requireContext(),
                                eventName = LogEvent.LogEventName.UI_CLICK,
                                parameters = bundleOf("ui_name" to "chat_btn")
                            )
                        },
                        RemoteConfigManager.isChannelTalkEnabled()
                    )

                    VerticalSpacing(Spacing.SPACING_32)
                }

                // canScrollBackward turns true once the column has left its top position. Reading
                // it here recomposes the Box as that changes, so the shadow appears only while
                // scrolled.
                if (scrollState.canScrollBackward) {
                    Shadow(ShadowPosition.TOP)
                }
            }
        }
    }
}
