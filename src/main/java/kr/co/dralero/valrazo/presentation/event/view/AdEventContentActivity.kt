/*
 * Shows one ad event's detail screen, lets the user share it and routes status clicks to the apply
 * screen or to dialogs. Intent extras are copied into EventViewModel by handleIntent, which starts
 * the detail load. Observers set up in observeViewModel then rebuild the list, show alerts and
 * start other screens. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, reloads the detail when another screen reports a changed status. Sharing asks
 * AdEventOneLink for a link and shows a spinner until its listener answers on either path.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.DataState
import brand.Brand
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import app.databinding.ActivityAdEventContentBinding
import event.EventContent as AdEventContent
import event.AdPrize
import event.EventStatusDto
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.ApplyEventIntentCreator
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactoryC
import app.navigation.RankingIntentFactory
import notice.EventNoticeConfirmTime
import resources.StringResources
import share.AdEventOneLink
import share.ShareOSMessage

class AdEventContentActivity : HiltAdEventContentActivity() {

  @Inject
  lateinit var adEventOneLink: AdEventOneLink

  @Inject
  lateinit var createProductDetailIntent: GoodsIntentFactory

  @Inject
  lateinit var createBrandIntent: IntIntentFactoryC

  @Inject
  lateinit var createApplyEventIntent: ApplyEventIntentCreator

  @Inject
  lateinit var shareOSMessage: ShareOSMessage

  @Inject
  lateinit var braze: BrazeTracker

  @Inject
  lateinit var eventNoticeConfirmTime: EventNoticeConfirmTime

  /**
   * Inflated on first access in onCreate, after every property initializer has run, so the
   * viewModel delegate it reads is ready; the lifecycle owner lets the layout's LiveData bindings
   * update.
   */
  private val binding by lazy {
    ActivityAdEventContentBinding.inflate(layoutInflater, null, false).apply {
      lifecycleOwner = this@AdEventContentActivity
      viewModel = this@AdEventContentActivity.viewModel
    }
  }
  /**
   * Points at the adapter built by the latest bindAdapter call and is replaced on each detail
   * emission.
   */
  private var adapter: AdEventAdapter? = null
  private var needsReload = false

  private val viewModel by viewModels<EventViewModel>()
  private val progressSpinner by lazy {
    LoadingSpinner.from(this)
  }

  // Reloads the shown event when its status was changed on another screen.
  private val eventChangedReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?,
                           intent: Intent?) {
      // The index extra defaults to 0, so an intent without it only matches an event whose id is
      // 0.
      if (intent != null && "intent_event_changed" == intent.action) {
        val eventIndex = intent.getIntExtra("index",
          0)
        val status = intent.getSerializableExtra(
          "status") as EventStatusDto
        val eventDetailId = viewModel.eventDetailId

        if (eventDetailId != null && eventDetailId == eventIndex) {
          val detailEvent = viewModel.eventDetail.value

          // Reloads only when the status actually differs; for example, shown event 12 is OPEN and
          // a broadcast for 12 with APPLIED triggers a reload, while one with OPEN is ignored.
          if (detailEvent?.status != status) {
            viewModel.loadEventDetail()
            needsReload = true
          }
        }
      }
    }
  }

  private fun progressSpinnerShow() {
    // Skipped while the activity is finishing, so no spinner dialog is opened or closed on a
    // window that is going away.
    if (!isFinishing) {
      progressSpinner.show()
    }
  }

  /**
   * Used by the share button to ignore taps while a link request is still pending.
   */
  private fun isProgressSpinnerShowing(): Boolean {
    return progressSpinner.isShowing
  }

  private fun progressSpinnerDismissing() {
    if (!isFinishing) {
      progressSpinner.dismiss()
    }
  }

  /**
   * Kept apart from progressSpinner: this one follows viewModel.loading, the other covers share
   * link generation.
   */
  private val dialogSpinner by lazy {
    LoadingSpinner.from(this)
  }
  private val shareLinkListener = object : LinkGenerator.ResponseListener {
    override fun onResponse(link: String) {
      // The callback is run on the UI thread because it starts an activity and touches the
      // spinner; the spinner is dismissed before the finishing check so it closes on both
      // outcomes.
      runOnUiThread {
        progressSpinnerDismissing()
        if (!isFinishing) {
          startActivity(shareOSMessage.create(link, getString(StringResources.event_share_message)))
        }
      }
    }

    override fun onResponseError(fail: String) {
      runOnUiThread {
        progressSpinnerDismissing()
        if (!isFinishing) {
          // Shows the failure text exactly as the link generator returned it.
          Toast.makeText(this@AdEventContentActivity, fail, Toast.LENGTH_SHORT).show()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.root.applySystemBarsPadding()

    // With no stored user, the method stops here, so the receiver, toolbar, list setup and detail
    // load are all skipped and only the alert is shown.
    if (viewModel.getUser() == null) {
      AlertDialogBuilder(this)
        .setMessage("사용자의 정보가 저장되어 있지 않습니다. 다시 로그인해 주세요.")
        .create()
        .show()
      return
    }

    // Passes the last recorded confirm time; the liked observer below records a new time whenever
    // liked becomes true.
    viewModel.fetchLikeStatus(eventNoticeConfirmTime.get())
    LocalBroadcastManager.getInstance(this)
      .registerReceiver(eventChangedReceiver, IntentFilter("intent_event_changed"))

    binding.layoutToolbar.apply {
      setTitle(StringResources.event_title)
      setupNavigation()
      setButtonClickListener(CustomToolbarWrapper.ButtonType.SHARE) {
        braze.trackCampaignShare(context = this@AdEventContentActivity, campaignId = viewModel.currentPage)
        logUiEvent(
          LogEvent.LogEventName.EVENT_AD_SHARE,
          bundleOf(
            "ui_name" to "actionbar_share_btn",
            "item_id" to viewModel.currentPage,
            "event_name_hint" to "click_share_btn"
          )
        )

        // The spinner doubles as a guard against repeated taps, and shareCampaign or the link
        // listener is responsible for dismissing it.
        if (!isProgressSpinnerShowing()) {
          progressSpinnerShow()
          shareCampaign()
        }
      }
    }
    binding.rvEvent.addItemDecoration(
      SpacingItemDecoration(
        spacingRect = Rect(0, 0, 0, 0),
        pxSpacing = dpToPx(6),
        isVerticalSpacing = true
      )
    )
    // The load starts before observers attach; LiveData hands its latest value to an observer when
    // it registers, so an early result is still delivered.
    handleIntent(intent)
    observeViewModel()
  }

  override fun getToolbar(): Toolbar {
    return binding.layoutToolbar.toolbar
  }

  override fun onDestroy() {
    super.onDestroy()
    LocalBroadcastManager.getInstance(this).unregisterReceiver(eventChangedReceiver)
  }

  /**
   * Reuses this screen for a new event: extras are read again, which also resets hasMore so the
   * view log can fire once more.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  fun logUiEvent(eventName: LogEvent.LogEventName, bundle: Bundle?) {
    AnalyticsLogger.logEvent(this, eventName, bundle)
  }

  private fun handleIntent(intent: Intent?) {
    intent?.let {
      // Missing ids default to 0, and the view-log flag defaults to true, so logging stays on
      // unless the caller turns it off.
      viewModel.currentPage = it.getIntExtra("adId", 0)
      viewModel.pendingId = it.getIntExtra("creativeId", 0)
      viewModel.keyword = it.getStringExtra("tracking_id")
      viewModel.hasMore = it.getBooleanExtra("send_ad_view_log_possible", true)
      viewModel.loadEventDetail()
      setScreenName("event_ad")
      setScreenParams(
        bundleOf("screen_item_id" to viewModel.currentPage)
      )
    }
    // Logged for every delivered intent, including when the intent is null.
    AppsFlyerLib.getInstance().logEvent(this, "view_valrazo_event", null)
  }

  private fun observeViewModel() {
    viewModel.loading.observe(this) { show ->
      if (show) {
        dialogSpinner.show()
      } else {
        dialogSpinner.dismiss()
      }
    }
    // Only a FailureEffect payload produces the generic failure alert; other states are ignored
    // here.
    viewModel.eventLiveData.observe(this) { state ->
      if (state.getData() is EventViewModel.FailureEffect) {
        AlertDialogBuilder(this)
          .setMessage(getString(StringResources.data_receive_fail))
          .create()
          .show()
      }
    }
    // Each emission logs the view (at most once per intent, see logViewAdEvent), rebuilds the list
    // and clears needsReload.
    viewModel.eventDetail.observe(this) {
      logViewAdEvent(it.creative.id)
      bindAdapter(it)
      needsReload = false
    }
    viewModel.liked.observe(this) {
      if (it) eventNoticeConfirmTime.record(System.currentTimeMillis())
    }
    // Effects are ignored until the detail id is known; the status is logged first, then
    // dispatched.
    viewModel.effect.observe(this) { effect ->
      if (viewModel.eventDetailId != null) {
        val status = (effect as DataState<*>).getData() as EventStatusDto?
        if (status != null) {
          trackEventStatusClick(status)

          when (status) {
            EventStatusDto.OPEN -> {
              // When isSelectable returns true for the current time, the closed message is shown
              // instead of the apply screen.
              if (viewModel.isSelectable(System.currentTimeMillis())) {
                AlertDialogBuilder.show(this, StringResources.event_apply_closed_message)
              } else {
                openApplyScreen()
              }
            }

            EventStatusDto.APPLIED -> {
              openApplyScreen()
            }
            // Both announced states load registration results; any other status is logged by
            // trackEventStatusClick only if it has a case there, and nothing else happens.
            EventStatusDto.ANNOUNCED, EventStatusDto.ANNOUNCED_CLOSED -> viewModel.loadRegistration()
            else -> {
            }
          }
        }
      }
    }
    viewModel.detailSheet.observe(this) {
      EventAlertDialog(this, it).show()
    }
  }

  private fun shareCampaign() {
    // Needs a positive ad id and a non-null creative id; on either miss the spinner is dismissed
    // here because no listener callback will come.
    val eventDetailId = viewModel.currentPage.takeIf { it > 0 } ?: return progressSpinnerDismissing()
    val creativeId = viewModel.pendingId ?: return progressSpinnerDismissing()
    val shareTitle = getString(StringResources.event_share_campaign)
    // Without a loaded detail, the title and image fall back to empty strings; the event title is
    // sent as the description and the share string as the title.
    val title = viewModel.eventDetail.value?.title.orEmpty()
    val imageUrl = viewModel.eventDetail.value?.creative?.url.orEmpty()
    val descriptionFormat = getString(StringResources.event_share_description)

    adEventOneLink.generateLink(
      context = this,
      eventDetailId = eventDetailId,
      creativeId = creativeId,
      title = shareTitle,
      desc = title,
      imgUrl = imageUrl,
      descFormat = descriptionFormat,
      listener = shareLinkListener
    )
  }

  private fun openApplyScreen() {
    // Uses the loaded detail id rather than the intent's adId, so nothing opens before a detail
    // has arrived.
    val eventDetailId = viewModel.eventDetailId ?: return
    startActivity(createApplyEventIntent.create(this, eventDetailId, viewModel.pendingId))
  }

  private fun trackEventStatusClick(eventStatus: EventStatusDto) {
    // OPEN and APPLIED share the same hint; ANNOUNCED logs without one, and ANNOUNCED_CLOSED and
    // other statuses log nothing.
    when (eventStatus) {
      EventStatusDto.OPEN -> logUiEvent(
        LogEvent.LogEventName.UI_CLICK,
        bundleOf(
          "ui_name" to "event_ad_apply_btn",
          "item_id" to viewModel.currentPage,
          "event_name_hint" to "event_ad_apply_begin"
        )
      )

      EventStatusDto.APPLIED -> logUiEvent(
        LogEvent.LogEventName.UI_CLICK,
        bundleOf(
          "ui_name" to "event_ad_apply_info_btn",
          "item_id" to viewModel.currentPage,
          "event_name_hint" to "event_ad_apply_begin"
        )
      )
      EventStatusDto.ANNOUNCED -> logUiEvent(
        LogEvent.LogEventName.UI_CLICK,
        bundleOf(
          "ui_name" to "event_ad_apply_result_btn",
          "item_id" to viewModel.currentPage
        )
      )
      else -> {
      }
    }
  }

  private fun bindAdapter(adEventContent: AdEventContent) {
    // The also block runs before the assignment, so every view type is registered before the
    // RecyclerView receives the adapter.
    binding.rvEvent.adapter =
      AdEventAdapter(
        adEventContent = adEventContent,
        brandClickListener = object : AdEventAdapter.BrandClickListener {
          override fun onBrandClick(brand: Brand) {
            logUiEvent(
              LogEvent.LogEventName.BRAND_VIEW,
              bundleOf(
                "ui_name" to "event_ad_brand_btn",
                "item_id" to brand.id,
                "event_name_hint" to "event_ad_brand_view"
              )
            )
            startActivity(createBrandIntent.create(this@AdEventContentActivity, brand.id))
          }
        },
        prizeItemClickListener = object : EventClickListener {
          // The position may be null and is logged as given; the product is opened by its id
          // turned into a string.
          override fun onItemClick(prize: AdPrize, position: Int?) {
            logUiEvent(
              LogEvent.LogEventName.PRODUCT_CLICK,
              bundleOf(
                "ui_name" to "event_ad_product_btn",
                "item_id" to prize.id,
                "item_type" to "product",
                "index" to position
              )
            )
            startActivity(
              createProductDetailIntent.createByName(
                this@AdEventContentActivity,
                prize.id.toString(), null, null, false
              )
            )
          }
        }
      ).also {
        // Rows follow a fixed order: creative, content info, prize info, one row per detail image,
        // then the notice; three detail images give seven rows.
        adapter = it.apply {
          addViewInfo(AdEventAdapter.ViewType.EVENT_CREATIVE)
          addViewInfo(AdEventAdapter.ViewType.EVENT_CONTENT_INFO)
          addViewInfo(AdEventAdapter.ViewType.EVENT_PRIZE_INFO)
          repeat(adEventContent.detailImages.size) {
            addViewInfo(AdEventAdapter.ViewType.EVENT_DETAIL_IMAGE)
          }
          addViewInfo(AdEventAdapter.ViewType.EVENT_NOTICE_IMAGE)
        }
      }
  }

  private fun logViewAdEvent(creativeId: Int?) {
    // hasMore works as a one-shot flag: the first detail emission logs and clears it, so reloads
    // from the broadcast receiver do not log again.
    if (viewModel.hasMore) {
      AnalyticsLogger.logEvent(
        this,
        LogEvent.LogEventName.EVENT_AD_VIEW,
        bundleOf(
          "item_id" to viewModel.currentPage,
          "creative_id" to creativeId,
          "tracking_id" to viewModel.keyword
        )
      )
      viewModel.hasMore = false
    }
  }

  /**
   * Writes the same extra keys that handleIntent reads; renaming one side alone would drop that
   * value to its default.
   */
  class AdEventIntentFactory : RankingIntentFactory {
    override fun create(
      context: Context,
      adId: Int,
      creativeId: Int?,
      trackingId: String?,
      sendAdViewLogPossible: Boolean
    ): Intent {
      return Intent(context, AdEventContentActivity::class.java).apply {
        putExtra("adId", adId)
        putExtra("creativeId", creativeId)
        putExtra("tracking_id", trackingId)
        putExtra("send_ad_view_log_possible", sendAdViewLogPossible)
      }
    }

  }

  companion object
}
