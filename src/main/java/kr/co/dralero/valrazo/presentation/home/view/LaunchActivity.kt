/*
 * Runs the app's start sequence, or hands an incoming link to an app that is already running. A
 * fresh launch does first-run setup and clears compare and wish-tooltip state. It then runs a
 * strict sequence of checks: signature, network, rooting, forced update with splash data, review
 * count, user migration and user check. After that it sends launch logs and routes to the next
 * screen. A failed check throws a typed exception, which one CoroutineExceptionHandler turns into
 * a dialog, a restart or a generic error. The review count animation and the optional splash image
 * run inside the sequence, so navigation waits for both. onCreate and onNewIntent both go through
 * handleLaunchIntent.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.R
import appstatus.AppStatusLifecycleCallbacks
import cr.SignInManager
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import compare.CompareProductRepository
import app.databinding.ActivityLaunchBinding
import domain.IsFirstRunUseCase
import javax.inject.Inject
import ei.User2
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import androidx.appcompat.app.AlertDialog
import kr.co.dralero.valrazo.presentation.home.data.launch.NetworkValidator
import kr.co.dralero.valrazo.presentation.home.data.launch.ReviewCountLoader
import kr.co.dralero.valrazo.presentation.home.data.launch.RootingCheckValidator
import kr.co.dralero.valrazo.presentation.home.data.launch.SignatureValidator
import kr.co.dralero.valrazo.presentation.home.data.launch.UpdateValidator
import kr.co.dralero.valrazo.presentation.home.data.launch.UserValidator
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel2
import kr.co.dralero.valrazo.presentation.home.viewmodel.LandingUiEvent
import kr.co.dralero.valrazo.presentation.home.viewmodel.LandingViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.log.LogManager
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel2
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailWishViewModel
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import kr.co.dralero.valrazo.presentation.util.FlowUtil
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import kr.co.valrazo.designsystem.component.dialog.DesignSystemDialog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import home.StatusLanding.SplashImage
import logging.AppLogger
import app.navigation.BundleIntentFactory
import app.navigation.DeepLinkIntentFactory
import java.util.Locale

class LaunchActivity : LaunchActivityBase() {
    /**
     * Builds the intent that carries this intent's data and extras to the landing screen when the
     * app is already running.
     */
    @Inject
    lateinit var createLandingIntent: DeepLinkIntentFactory

    /**
     * checkDeepLink reports whether it routed the intent; when it did not, handleSignInState on
     * this object chooses the next screen.
     */
    @Inject
    lateinit var landingIntent: DeepLinkHandler

    @Inject
    lateinit var signInManager: SignInManager

    @Inject
    lateinit var appStatusLifecycleCallbacks: AppStatusLifecycleCallbacks

    @Inject
    lateinit var userDataManager: UserDataManager

    @Inject
    lateinit var compareProductRepository: CompareProductRepository

    @Inject
    lateinit var applicationUtil: ApplicationUtil

    @Inject
    lateinit var isFirstRun: IsFirstRunUseCase

    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val binding: ActivityLaunchBinding by lazy { ActivityLaunchBinding.inflate(layoutInflater) }

    private val homeViewModel2 by viewModels<HomeViewModel2>()
    private val landingViewModel by viewModels<LandingViewModel>()
    private val myPageViewModel2 by viewModels<MyPageViewModel2>()
    private val signInViewModel2 by viewModels<SignInViewModel2>()
    private val productDetailViewModel by viewModels<ProductDetailWishViewModel>()

    override fun getScreenName(): String = "landing"

    val isSplashEnabled = true

    override fun getToolbar(): Toolbar? = null

    /**
     * clearLaunchDataIfFromHistory must run before handleLaunchIntent, because handleLaunchIntent
     * and the later deep link check both read intent.data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        registerBackHandler()

        clearLaunchDataIfFromHistory()

        handleLaunchIntent()

        showAnniversaryLogo()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so handleLaunchIntent and proceedToNextScreen read
        // the new data and extras rather than those of the first launch.
        setIntent(intent)

        handleLaunchIntent()
    }

    /**
     * Created on the first UpdateException and then reused, so a repeated update failure shows the
     * same dialog instead of a second one.
     */
    private lateinit var forceUpdateDialog: AlertDialog

    private fun registerBackHandler() {
        // The callback consumes back presses and does nothing, so back has no effect while this
        // screen is shown.
        onBackPressedDispatcher.addCallback(this) { /* do nothing for onBackPressed */ }
    }

    private fun clearLaunchDataIfFromHistory() {
        // When the activity is reopened from the recents list, the stored data URI is dropped, so
        // the old link is not routed again.
        val isLaunchedFromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        if (isLaunchedFromHistory) {
            AppLogger.tag(TAG).d("Clear data if launched from history")
            intent.data = null
            intent.putExtras(Bundle())
        }
    }

    private fun handleLaunchIntent() {
        // The app is already running: only forward a deep link or extras to the landing screen
        if (appStatusLifecycleCallbacks.hasRunningActivity(this)) {
            val extras = intent.extras
            // For example, a null data URI with null or empty extras gives false, and the activity
            // just finishes. Any URI, or a non-empty extras bundle, is forwarded to the landing
            // screen first.
            val hasNotClientIntent = intent.data != null || !(extras == null || extras.isEmpty)

            if (hasNotClientIntent) {
                moveToLandingForDeeplink()
                finish()
                // Applied after finish so that the hand-off shows no transition animation.
                overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
            } else {
                finish()
            }
            return
        }

        // Any exception in the coroutine below, including the validators' typed exceptions, ends
        // up here. The failure cancels that coroutine, so sendLaunchEventLog and
        // proceedToNextScreen are skipped.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            handleValidateError(throwable)
        }

        lifecycleScope.launch(coroutineExceptionHandler) {
            handleFirstRun()

            initCompareProducts()

            clearProductDetailState()

            // join suspends until the whole chain finishes. If the chain fails, the parent is
            // cancelled here.
            launch {
                runValidationChain()
            }.join()

            sendLaunchEventLog()

            proceedToNextScreen()
        }

        // Runs at once, without waiting for the launched coroutine, because launch returns
        // immediately.
        requestLandingData()
    }

    private fun proceedToNextScreen() {
        // This uses its own coroutine whose handler ignores every exception, so errors during
        // routing never reach handleValidateError.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The second component of the awaited sign-in state is the user, which is null when
            // signed out. Only a signed-in user is refreshed.
            val user = FlowUtil.awaitValue(signInViewModel2.fetchSignInState()).second
            if (user != null) {
                signInViewModel2.refreshUser()
            }
            if (!landingIntent.checkDeepLink(TAG, this@LaunchActivity, intent, user)) {
                with(landingIntent) { this@LaunchActivity.handleSignInState(signInViewModel2) }
            }
            // The activity finishes whether the deep link or the sign-in state decided the
            // destination.
            finish()
            overridePendingTransition(R.anim.fade_in_350, R.anim.fade_out_350)
        }
    }

    private fun handleValidateError(throwable: Throwable) {
        AppLogger.tag(TAG).d("Validate error : $throwable")
        when (throwable) {
            is NetworkValidator.NetworkException -> {
                // No dismiss listener is set here, so unlike the generic error below, this dialog
                // does not finish the activity.
                showNetworkError()
            }

            is RootingCheckValidator.RootedDeviceException -> {
                showRootedDeviceDialog(getString(R.string.detected_root_device))
            }

            is UpdateValidator.UpdateException -> {
                showForceUpdateDialog(throwable.updateMessage, throwable.marketLink)
            }

            is UserValidator.UserCheckException -> {
                AppRestarter.restart(this)
            }

            is SignatureValidator.NotValidSignatureException -> {
                showSignatureErrorDialog()
            }

            else -> {
                // Fallback for any other exception. Dismissing the dialog finishes the activity.
                AlertDialogBuilder(this)
                    .setMessage(R.string.api_error_retry_later)
                    .setOnDismissListener { finish() }
                    .show()
            }
        }
    }

    private fun showNetworkError() {
        AlertDialogBuilder(this)
            .setMessage(R.string.network_not_connected_message)
            .create()
            .show()
    }

    private fun requestLandingData() {
        homeViewModel2.onEvent(LandingUiEvent.LoadLandingEvent)
    }

    private fun handleFirstRun() {
        // isFirstRun is called as a function through its invoke operator.
        if (isFirstRun()) {
            applicationUtil.initOnFirstRun()
            LogManager.get(this).sendFirstRunLog()
        }
    }

    private fun logAppOpen() {
        AnalyticsLogger.logEvent(this, LogEventName.APP_OPEN)
    }

    private fun logForceUpdateConfirm() {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "force_update_popup_confirm_btn")
        )
    }

    private fun sendLaunchEventLog() {
        AppLogger.tag(TAG).d("Send launch event log")
        myBraze.logAppLaunch(this)
        logAppOpen()
    }

    private fun showAnniversaryLogo() {
        // The remote config flag decides visibility on every creation.
        binding.logo11Anniversary.isVisible = RemoteConfigManager.isFeat11AnniversaryLogo()
    }

    private fun showRootedDeviceDialog(message: String) {
        AlertDialogBuilder(this)
            .setMessage(message)
            .setTitle(null)
            .setPositiveButton(getString(R.string.check)) { dialog, _, _ ->
                dialog.dismiss()
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                ActivityCompat.finishAffinity(this)
            }
            .show()
    }

    private fun showForceUpdateDialog(
        updateMessage: String,
        marketLink: Uri
    ) {
        // The message and link of the first UpdateException are kept. Later calls only reshow the
        // same dialog if it is hidden.
        if (!::forceUpdateDialog.isInitialized) {
            forceUpdateDialog = createForceUpdateDialog(updateMessage, marketLink)
        }
        if (!forceUpdateDialog.isShowing) {
            forceUpdateDialog.show()

            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_SHOW,
                bundleOf("ui_name" to "force_update_popup")
            )
        }
    }

    private fun showSignatureErrorDialog() {
        DesignSystemDialog(false).show(
            this,
            getString(R.string.signature_popup_title),
            getString(R.string.signature_popup_content),
            getString(R.string.signature_popup_confirm),
            { ActivityCompat.finishAffinity(this) }
        )
    }

    /**
     * Waits 400 ms for the image. If the listener has not marked it loaded by then, the method
     * returns. Otherwise it waits 600 ms more, so a loaded splash stays about 1000 ms in total. An
     * image that arrives after 400 ms is not waited for.
     */
    private suspend fun showSplashImage(splashImage: SplashImage) {
        var isLoaded = false

        ImageLoader.load(
            binding.ivSplash,
            splashImage.imageUrl,
            DiskCacheStrategy.RESOURCE,
            object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // isLoaded turns true only after the background, visibility and fade-in are
                    // set up.
                    isLoaded = false
                    // backgroundColor must be in a form that Color.parseColor accepts, such as
                    // #RRGGBB, or parseColor throws IllegalArgumentException.
                    binding.ivSplash.setBackgroundColor(Color.parseColor(splashImage.backgroundColor))
                    binding.ivSplash.visibility = View.VISIBLE
                    AnimationUtils.loadAnimation(this@LaunchActivity, R.anim.fade_in_350).also {
                        // fillAfter keeps the view at the fade's final alpha after the animation
                        // ends.
                        it.fillAfter = true
                        binding.ivSplash.startAnimation(it)
                    }
                    isLoaded = true
                    // Returning false lets Glide go on and set the drawable into the target view.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    isLoaded = false
                    AppLogger.e(e)
                    return false
                }
            }
        )

        delay(400)

        if (!isLoaded) {
            return
        }

        delay(600)
    }

    private fun moveToLandingForDeeplink() {
        AppLogger.tag(TAG).d("Move to landing activity to check deeplink")
        startActivity(createLandingIntent.create(this, intent.data, intent.extras))
    }

    private fun openMarketApp(marketLink: Uri) {
        try {
            val version = Intent(Intent.ACTION_VIEW, marketLink)
            // SINGLE_TOP reuses the store screen if it is already on top. If no app can handle the
            // link, a toast is shown instead.
            version.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(version)
        } catch (e: ActivityNotFoundException) {
            AppLogger.e(e)
            Toast.makeText(this, getString(R.string.no_market_app), Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun runValidationChain() {
        // coroutineScope returns only when every child is done. Each launch { }.join() makes the
        // steps strictly sequential. A child that throws cancels the scope and rethrows to the
        // caller, so later steps do not run.
        coroutineScope {
            AppLogger.tag(TAG).d("== Validate start ==")

            AppLogger.tag(TAG).d("1. Signature Validate")
            launch { SignatureValidator(this@LaunchActivity).verifySignature() }.join()

            AppLogger.tag(TAG).d("2. Network")
            launch { NetworkValidator(this@LaunchActivity).validateNetwork() }.join()

            AppLogger.tag(TAG).d("3. Rooting check")
            launch {
                RootingCheckValidator(
                    ioDispatcher
                ).checkRootedDevice()
            }.join()

            AppLogger.tag(TAG).d("4. Force update & Splash")
            // The update check also yields the splash data, which may be null.
            val splash = async { UpdateValidator(landingViewModel::fetchLandingData).validateUpdate() }.await()

            AppLogger.tag(TAG).d("5. Get review count")
            val reviewCount = async { ReviewCountLoader(landingViewModel::fetchReviewCount).loadReviewCount() }.await()
            // The count animation runs alongside the user checks below
            val reviewCountJob = launch {
                // A count of zero or less skips the animation, and the job completes at once.
                if (reviewCount > 0) {
                    animateReviewCount(reviewCount)
                }
            }

            AppLogger.tag(TAG).d("6. Migrate user")
            landingViewModel.migrateUser()

            // If user data is still stored after migration, the user is logged out and that data
            // is cleared before the user check.
            if (hasUserData()) {
                signInManager.logout(this@LaunchActivity, false)
                userDataManager.clearUser()
            }

            AppLogger.tag(TAG).d("7. User check")
            var user: User2? = FlowUtil.awaitValue(landingViewModel.fetchUser())
            launch { UserValidator(user, landingViewModel::checkUserInfo).validateUser() }.join()
            // When the view model asks for sign-out, user becomes null, so AppsFlyer and setUser
            // below treat the session as signed out.
            if (landingViewModel.needsSignOut().value == true) {
                signInManager.logout(this@LaunchActivity, false)
                user = null
            }
            user?.let {
                AppsFlyerLib.getInstance().setCustomerUserId(it.id)
            }
            if (RemoteConfigManager.isFeatSyncUserData()) {
                myPageViewModel2.syncUserInfo()
            }

            landingViewModel.setUser(user)

            FlowUtil.awaitValue(
                landingViewModel.updateUserInfo()
            )

            // The splash waits for the count animation to finish, so the two never overlap.
            reviewCountJob.join()

            AppLogger.tag(TAG).d("Show Splash after review count animation")
            launch {
                // The splash is shown only when the data exists and isEnabled is true.
                splash?.takeIf { it.isEnabled }?.let { showSplashImage(it) }
            }.join()

            AppLogger.tag(TAG).d("== Validate end ==")
        }
    }

    private suspend fun animateReviewCount(reviewCount: Int) {
        // The view model gets the count before the view animates it. The 300 ms pause after the
        // animation brings this step to about 1.3 s.
        landingViewModel.setReviewCount(reviewCount)

        animateCount(binding.tvReviewCount, reviewCount)

        delay(300)
    }

    private suspend fun animateCount(countTextView: TextView, count: Int) {
        val animator = ValueAnimator()
        animator.setObjectValues(0, count)
        // Linear integer interpolation truncated toward zero. For example, with count 1234 and
        // fraction 0.25, 1234 * 0.25 = 308.5, which becomes 308. The US locale format then shows
        // 1234 as "1,234".
        animator.setEvaluator(TypeEvaluator<Any> { fraction, start, end ->
            (start as Int + (end as Int - start) * fraction).toInt()
        })
        animator.duration = 1000
        ValueAnimator.setFrameDelay(50)
        animator.addUpdateListener {
            val number = String.format(Locale.US, "%,d", it.animatedValue)
            countTextView.text = number
        }
        animator.start()
        // Suspends until FlowUtil.awaitEnd returns for this animator, so the caller continues
        // after the count animation.
        FlowUtil.awaitEnd(animator)
    }

    private fun initCompareProducts() {
        // Skipped when isAppLaunched reports the app as already launched, so the compare list is
        // cleared only on a fresh start.
        if (appStatusLifecycleCallbacks.isAppLaunched()) return

        AppLogger.tag(TAG).d("비교함 담기 초기화")

        compareProductRepository.clear()
    }

    private fun clearProductDetailState() {
        // Same guard as initCompareProducts: the wish tooltip is dismissed only on a fresh start.
        if (appStatusLifecycleCallbacks.isAppLaunched()) return

        productDetailViewModel.dismissWishTooltip()
    }

    private fun createForceUpdateDialog(
        updateMessage: String,
        marketLink: Uri
    ): AlertDialog {
        // The confirm button opens the store link, logs the click and finishes this activity. No
        // other button is set.
        return AlertDialogBuilder(this)
            .setMessage(updateMessage)
            .setTitle(null)
            .setPositiveButton(getString(R.string.check)) { dialog, _, _ ->
                dialog.dismiss()
                openMarketApp(marketLink)
                logForceUpdateConfirm()
                finish()
            }
            .create()
    }

    /**
     * True while UserDataManager still returns a stored user.
     */
    private fun hasUserData(): Boolean = userDataManager.getUser() != null

    /**
     * A null bundle becomes an empty one. FLAG_ACTIVITY_NEW_TASK replaces any other flags and lets
     * a non-activity context start this screen.
     */
    class IntentFactory : BundleIntentFactory {
        override fun create(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, LaunchActivity::class.java)
            intent.putExtras(bundle ?: Bundle())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    companion object {
        /**
         * Prefix for every log line written by this screen.
         */
        private const val TAG = "[Launch]"
    }
}
