/*
 * Routes links from pushes, incoming intents and the app's own screens to activities. Each entry
 * point first normalises its link: website URLs become app links, and a Kakao link yields the URL
 * in its `link` parameter. Every entry point then reaches routeUri, which picks a DeepLinkPolicy
 * by host, builds a target intent plus a back stack, and adjusts stack flags per host.
 * launchIntents either starts them at once or, when the app is in the background or the call is an
 * official push, stores them as a one-shot PendingIntent that resumePendingIntent later sends. All
 * lateinit collaborators must be assigned before any routing call, and analytics events are logged
 * along the way.
 */
package kr.co.dralero.valrazo.presentation.link

import ei.User2
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import applink.AppLinkConverter
import kr.co.dralero.valrazo.common.extension.ensureNotEmpty
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.common.extension.getQueryParameterOrNull
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.presentation.link.deeplinkpolicy.DeepLinkPolicy
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.LogManager
import kr.co.dralero.valrazo.presentation.log.LogParams
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import appstatus.AppStatusLifecycleCallbacks
import logging.AppLogger
import app.navigation.KeywordIntentFactory
import app.navigation.LoginIntentFactory
import app.navigation.MainTabIntentFactory
import app.navigation.ProductIntentFactory
import resources.StringResources
import java.net.URLDecoder

/**
 * The pendingIntent field is shared state: only launchIntents sets it, and clearPendingIntent and
 * resumePendingIntent clear it. Reading any lateinit field before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class InternalLinkManager {

    /**
     * Holds at most one deferred launch, so a second background launch replaces the first before
     * it is ever sent.
     */
    private var pendingIntent: PendingIntent? = null

    lateinit var appStatusLifecycleCallbacks: AppStatusLifecycleCallbacks

    lateinit var mainIntent: MainTabIntentFactory

    lateinit var internalRequestIntent: KeywordIntentFactory

    /**
     * Compared with the target intent's component class in launchIntents; a target of this class
     * gets no stack or home screen placed under it.
     */
    lateinit var rootActivityName: String

    lateinit var createEntranceIntent: LoginIntentFactory

    lateinit var createDealEventIntent: ProductIntentFactory

    lateinit var getUserUseCase: GetUserUseCase

    /**
     * Looked up by host with firstOrNull, so if two policies share a host, the first in the set's
     * iteration order wins.
     */
    lateinit var deepLinkPolicies: @JvmSuppressWildcards Set<DeepLinkPolicy>

    lateinit var uriEventParser: UriEventParser

    lateinit var appLinkConverter: AppLinkConverter

    /**
     * Has three outcomes: an app link is routed internally, a link with a foreign scheme is handed
     * to other apps through ACTION_VIEW, and a supported scheme with an unknown host is only
     * logged.
     */
    fun handleInternalLink(
        context: Context,
        uri: Uri,
        onFinish: ((Boolean) -> Unit)? = null,
        hasNonLoginStack: Boolean = false
    ) {
        AppLogger.debug("internalLinkAndActionView: uri = $uri")
        if (isAppLink(uri)) {
            // onFinish runs before routing, so it reports which branch was taken, not whether a
            // screen actually opened.
            onFinish?.invoke(true)
            openInternalUri(context, uri, hasNonLoginStack = hasNonLoginStack)
        } else if (!isSupportedScheme(uri.scheme)) {
            onFinish?.invoke(false)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // Assigning flags replaces any flags the intent already had, leaving only
                // SINGLE_TOP.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            try {
                context.startActivity(intent)
            } catch (activityNotFound: ActivityNotFoundException) {
                AppLogger.warn("is not supported link :$uri")
            }
        } else {
            // onFinish is not invoked on this path, so callers waiting on it get no callback.
            AppLogger.warn("is not supported link : $uri")
        }
    }

    /**
     * For example, "request" is supported here even though isDeepLinkScheme returns false for it.
     */
    fun isSupportedScheme(scheme: String?): Boolean = isAppScheme(scheme) || isDeepLinkScheme(scheme)

    fun isDeepLinkScheme(scheme: String?): Boolean = MANAGED_DEFAULT_SCHEME == scheme

    fun isAppScheme(scheme: String?): Boolean = APP_SCHEME == scheme || REQUEST_SCHEME == scheme

    /**
     * Both checks are exact string matches: the authority must equal one of the two domains with
     * no port, and the scheme must be exactly "http" or "https".
     */
    fun isWebsiteUri(uri: Uri): Boolean = uri.authority in
        listOf(WEB_DOMAIN, WEB_WWW_DOMAIN) &&
        uri.scheme in listOf("http", "https")

    /**
     * isOfficialPush is passed on as routeUri's isRoot (which becomes NEW_TASK), and
     * hasNonLoginStack as isPreserveStack; routeUri's own isOfficialPush stays false, so a
     * foreground app launches immediately.
     */
    fun openInternalUri(
        context: Context,
        uri: Uri,
        from: String? = null,
        isOfficialPush: Boolean = false,
        hasNonLoginStack: Boolean = false
    ) {
        routeUri(
            context = context,
            channel = LinkChannel.INTERNAL,
            uri = uri,
            from = from,
            isRoot = isOfficialPush,
            isPreserveStack = hasNonLoginStack
        )
    }

    /** A link that a screen of the app opens (a section's "more", a banner): [openInternalUri]. */
    fun openUri(context: Context, uri: Uri) = openInternalUri(context, uri)

    /**
     * Routed exactly like openUri, on the INTERNAL channel.
     */
    fun openDeepLink(context: Context, uri: Uri) = openInternalUri(context, uri)

    /**
     * isRoot feeds isPreserveStack, the starting value of shouldResetStack, so a true value
     * suppresses REORDER_TO_FRONT unless the host overrides it.
     */
    fun openLink(context: Context, link: String, isRoot: Boolean = false) {
        routeUri(
            context = context,
            channel = LinkChannel.INTERNAL,
            uri = Uri.parse(link),
            isPreserveStack = isRoot
        )
    }

    /** Opens [uri] as a screen of the app opens a link; [onSuccess] once it opened. */
    fun openLink(context: Context, uri: Uri, onSuccess: () -> Unit) {
        // routeUri also returns true when it fell back to startHome, so onSuccess can run even
        // though the requested screen did not open.
        if (routeUri(context = context, channel = LinkChannel.INTERNAL, uri = uri)) onSuccess()
    }

    /**
     * Returns true when the activities start now; returns false when the launch is stored in
     * pendingIntent for later.
     */
    fun launchIntents(
        context: Context,
        intent: Intent,
        intentStack: MutableList<Intent>?,
        isOfficialPush: Boolean,
        isToRoot: Boolean,
        hasNonLoginStack: Boolean,
        shouldClearTop: Boolean,
        host: String?
    ): Boolean {
        // Launches immediately only when the app is in the foreground and the call is not an
        // official push; otherwise control falls through to the deferred path.
        if (appStatusLifecycleCallbacks.isForeground && !isOfficialPush) {
            if (!isToRoot) {
                // Without a stack reset, an existing instance of the target is brought forward
                // rather than a new one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            if (hasNonLoginStack) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (shouldClearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // The target intent is appended after the stack intents, so it ends up on top.
            context.startActivities(intentStack?.toTypedArray()?.plus(intent))
            // The policy's prepare step runs only after an immediate launch, never for a deferred
            // one.
            runPolicyOnLaunch(context, host)
            return true
        }

        // App is in the background: keep the stack as a pending intent to be sent later
        val createTaskStack = TaskStackBuilder.create(context)
        // A non-root target gets the caller's stack beneath it, or the home tab when that stack is
        // empty, so pressing back leads into the app.
        if (intent.component?.className != rootActivityName) {
            if (intentStack.isNullOrEmpty().not()) {
                for (i in intentStack!!) {
                    createTaskStack.addNextIntent(i)
                }
            } else {
                createTaskStack.addNextIntent(buildHomeIntent(context))
            }
        }

        // Also adds the target's declared parent activities from the manifest, if it has any.
        createTaskStack.addNextIntentWithParentStack(intent)
        pendingIntent =
            createTaskStack.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        return false
    }

    fun clearPendingIntent() {
        pendingIntent = null
    }

    /**
     * Passed to the policies and logged: handlePushIntent uses PUSH, deepLink uses DEEPLINK, and
     * every other entry point uses INTERNAL.
     */
    enum class LinkChannel {
        PUSH,
        DEEPLINK,
        INTERNAL
    }

    /**
     * Logs nothing unless the parser finds an event name for the converted URI; the recorded value
     * is the original URL, decoded.
     */
    fun logDeepLinkEvent(uri: Uri, originUrl: Uri, context: Context) {
        val eventName = uriEventParser.getEventName(uri)
        if (eventName != null) {
            val params = uriEventParser.getParams(uri).apply {
                putString("ui_name", "deeplink")
                try {
                    val urlString = URLDecoder.decode(originUrl.toString(), "UTF-8")
                    // A decoded URL of 100 or more characters is cut to its first 99; a
                    // 99-character URL is kept whole.
                    if (urlString.length >= 100) {
                        putString("value", urlString.substring(0, 99))
                    } else {
                        putString("value", urlString)
                    }
                } catch (e: Exception) {
                    putString("value", originUrl.toString())
                }
            }
            AnalyticsLogger.logEvent(context, eventName, params)
        }
    }

    /**
     * For a Braze push with a URI, it may log a parsed event first; it always logs a
     * notification-open event afterwards.
     */
    fun sendNotificationOpenEvent(
        context: Context,
        intent: Intent?,
        uri: Uri?,
        isBrazePush: Boolean
    ) {
        AppLogger.debug("send event notification open uri = $uri, isBrazePush = $isBrazePush")

        // Null when the intent or the extra is missing; both events then carry a null id.
        val messageId = intent?.getStringExtra("message_api_id")

        if (isBrazePush && uri != null) {
            uriEventParser.getEventName(uri)?.let { eventName ->
                val params = uriEventParser.getParams(uri).apply {
                    putString("promotion_id", messageId)
                    putString("ui_name", "notification")
                }
                AnalyticsLogger.logEvent(context, eventName, params)
            }
        }

        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.VALRAZO_NOTIFICATION_OPEN,
            bundleOf("item_id" to messageId)
        )
    }

    fun showInvalidLinkToast(context: Context) {
        Toast.makeText(
            context,
            context.getString(StringResources.error_message_deeplink_invalid),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The whole URI string is passed to the intent factory; the scheme is not checked here.
     */
    fun openRequestPage(context: Context, uri: Uri, from: String?) {
        context.startActivity(
            internalRequestIntent.create(context, uri.toString(), from)
        )
    }

    /**
     * Returns false for a request-scheme link, an invalid scheme or a deferred launch. Returns
     * true for an immediate launch or any fallback to startHome, including fallbacks after caught
     * exceptions.
     */
    fun routeUri(
        context: Context,
        channel: LinkChannel,
        uri: Uri,
        isOfficialPush: Boolean = false,
        from: String? = null,
        isRoot: Boolean = false,
        isPreserveStack: Boolean = false,
        isDeepLink: Boolean = false
    ): Boolean {
        AppLogger.debug("Uri to page. channel = $channel, uri = $uri")
        try {
            val scheme = uri.scheme
            val host = uri.host

            // Request links bypass policy lookup and the stack handling entirely.
            if (REQUEST_SCHEME == scheme) {
                openRequestPage(context, uri, from)
                return false
            }
            // Website links also reach this check and show the invalid-link toast unless the
            // caller has already converted them, as deepLink does.
            if (APP_SCHEME != scheme && MANAGED_DEFAULT_SCHEME != scheme) {
                showInvalidLinkToast(context)
                AppLogger.warn("scheme is not beautyapp, beautyapp.link")
                return false
            }
            var intent: Intent? = null
            val intentStack = ArrayList<Intent>()
            // Becomes isToRoot in launchIntents; true suppresses REORDER_TO_FRONT and keeps a
            // deferred stack from being reordered.
            var shouldResetStack = isPreserveStack
            var shouldClearTop = false

            val policy = deepLinkPolicies.firstOrNull { it.host == DeepLinkHost.fromHost(host) }

            if (policy != null) {
                // The three resolvers are tried in order and the first non-null result wins.
                // createIntents adds its back stack even when no resolver returned an intent.
                intent = policy.resolveUriIntent(context, uri, channel)
                    ?: policy.resolveIntent(context, uri, channel, from)
                    ?: policy.resolveIntentWithOptions(
                        context,
                        channel,
                        uri,
                        isOfficialPush,
                        from,
                        isRoot,
                        isPreserveStack,
                        isDeepLink
                    )
                policy.createIntents(context)?.let { intentStack.addAll(it) }
            }

            // These overrides apply whether or not a policy supplied the intent, and they replace
            // the caller's isPreserveStack.
            when (DeepLinkHost.fromHost(host)) {
                DeepLinkHost.HWAHAEPLUS, DeepLinkHost.HOME, DeepLinkHost.VALRAZO_RANK_MAIN,
                DeepLinkHost.VALRAZO_RANK, DeepLinkHost.VALRAZO_AWARD, DeepLinkHost.PRODUCT_SEARCH,
                DeepLinkHost.BRAND_SEARCH_PRODUCT, DeepLinkHost.VALRAZO_EVENT, DeepLinkHost.INGREDIENT_SEARCH,
                DeepLinkHost.VALRAZO_SHOPPING_MAIN, DeepLinkHost.COMMUNITY_BOARD_DETAIL, DeepLinkHost.CURATORS,
                DeepLinkHost.CURATORS_HOME, DeepLinkHost.CURATORS_COLLECTIONS, DeepLinkHost.DEAL_EVENT_PREVIEW,
                DeepLinkHost.INGREDIENT_INFO -> {
                    shouldResetStack = true
                }

                DeepLinkHost.MY_INFO_EDIT -> {
                    shouldClearTop = true
                }

                DeepLinkHost.GOODS_VIEW, DeepLinkHost.PRODUCT_INFORMATION -> {
                    // Example: a link with is_preserve_stack=true gives true; a link without the
                    // parameter gives false, even if the caller passed true.
                    shouldResetStack = uri.getBooleanQueryParameter("is_preserve_stack", false)
                }

                else -> {}
            }

            // The built-in fallback is consulted only when no policy produced an intent; hosts
            // other than DEAL_EVENT end up at startHome.
            if (intent == null) {
                when (DeepLinkHost.fromHost(host)) {
                    DeepLinkHost.DEAL_EVENT -> {
                        val anchor = uri.getQueryParameterOrNull("active_anchor")
                            .ensureNotEmpty("active_anchor")
                        val dealEventId = uri.getIntQueryParameter("id", 0)
                        // A sharer_id of 0 or less becomes null, so only a positive value reaches
                        // the factory.
                        val sharerId = uri.getIntQueryParameter("sharer_id", 0).takeIf { it > 0 }
                        val componentCode = uri.getQueryParameter("component_code")
                        intent = createDealEventIntent.create(
                            context,
                            dealEventId,
                            componentCode,
                            false,
                            sharerId,
                            anchor
                        )
                        shouldResetStack = true
                        // On the push path, isDeepLink is true, so the shopping tab is placed
                        // under the deal page and CLEAR_TOP is applied.
                        if (isDeepLink) {
                            shouldClearTop = true
                            intentStack.add(
                                mainIntent.createForTab(context, MainTab.SHOPPING, false)
                            )
                        }
                    }

                    else -> AppLogger.warn("Unknown Host")
                }
            }

            if (intent != null) {
                return launchIntents(
                    context = context,
                    intent = intent,
                    intentStack = intentStack,
                    isOfficialPush = isOfficialPush,
                    isToRoot = shouldResetStack,
                    hasNonLoginStack = isRoot,
                    shouldClearTop = shouldClearTop,
                    host = host
                )
            }

            // Reached when no intent was resolved; opens home, or login for a signed-out user.
            startHome(context)
        } catch (e: IllegalStateException) {
            AppLogger.error(e)
            startHome(context)
        } catch (e: IllegalArgumentException) {
            AppLogger.error(e)
            startHome(context)
        }

        return true
    }

    /**
     * A null URI is never an app link; otherwise both the scheme and a known DeepLinkHost are
     * required.
     */
    fun isAppLink(uri: Uri?): Boolean {
        if (uri == null) return false
        return isSupportedScheme(uri.scheme) && DeepLinkHost.isDeepLinkHost(uri.host)
    }

    fun convertToAppLink(uri: Uri): Uri {
        if (!isWebsiteUri(uri)) return uri

        val segments = uri.pathSegments
        return Uri.Builder()
            .scheme(MANAGED_DEFAULT_SCHEME)
            .apply {
                if (segments.isEmpty()) {
                    authority("home")
                } else {
                    authority(segments[0])
                }
            }
            .apply {
                // The encoded query is copied as-is so it is not encoded twice; an empty query is
                // omitted.
                uri.encodedQuery?.takeIf { it.isNotEmpty() }?.let { encodedQuery(it) }
            }
            .build()
    }

    /**
     * The converter's result wins; convertToAppLink runs only when the converter returns null.
     */
    fun convertUri(uri: Uri) = appLinkConverter.convert(uri) ?: convertToAppLink(uri)

    /**
     * Only website URIs are converted. The analytics event is keyed on the converted URI but
     * records the original one, and isTrack feeds isPreserveStack.
     */
    fun deepLink(
        context: Context,
        uri: Uri,
        isOfficialPush: Boolean = false,
        isTrack: Boolean = false
    ): Boolean {
        val converted = if (isWebsiteUri(uri)) convertUri(uri) else uri
        logDeepLinkEvent(converted, uri, context)
        AppLogger.info("InternalLinkManager > deepLink > uri: $uri, convertedUri: $converted")
        return routeUri(
            context = context,
            channel = LinkChannel.DEEPLINK,
            uri = converted,
            isOfficialPush = isOfficialPush,
            isPreserveStack = isTrack
        )
    }

    /**
     * Logs the host and the still-encoded query under the "DEEPLINK" name.
     */
    fun trackDeepLinkOpen(context: Context, uri: Uri) {
        LogManager.get(context).log(
            "DEEPLINK",
            LogParams().apply {
                put("data_2", uri.host)
                put("data_3", uri.query)
            }
        )
    }

    fun runPolicyOnLaunch(context: Context, host: String?) {
        // Uses the same first-match host lookup as routeUri, so it prepares the same policy that
        // resolved the launch.
        deepLinkPolicies.firstOrNull { it.host == DeepLinkHost.fromHost(host) }?.prepare(context)
    }

    fun buildHomeIntent(context: Context, showPreview: Boolean = false): Intent {
        return buildMainHomeIntent(context, showPreview)
    }

    fun buildMainHomeIntent(context: Context, showPreview: Boolean): Intent {
        return mainIntent.createForTab(context, MainTab.HOME, showPreview)
    }

    /**
     * Sends the stored stack once and clears it; with nothing stored, it opens home with the
     * preview flag set.
     */
    fun resumePendingIntent(context: Context) {
        pendingIntent?.let {
            it.send()
            pendingIntent = null
        } ?: startHome(context, true)
    }

    fun startHome(context: Context, showPreview: Boolean = false) {
        // A non-null user counts as signed in: the home tab then replaces the whole task through
        // CLEAR_TASK. Otherwise the entrance screen opens with no flags added here.
        val nextIntent = if (getUserUseCase.execute() != null) {
            buildHomeIntent(context, showPreview).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        } else {
            createEntranceIntent.create(context, false, null)
        }
        context.startActivity(nextIntent)
    }

    fun handleKakaoUri(context: Context, uri: Uri, isOfficialPush: Boolean): Boolean {
        AppLogger.debug("Handle kakao uri = $uri")
        // The actual target travels in the "link" query parameter and is routed again through
        // deepLink; a missing or empty value returns false.
        val returnUrl = uri.getQueryParameter("link")
        if (!returnUrl.isNullOrEmpty()) {
            return deepLink(context, Uri.parse(returnUrl), isOfficialPush = isOfficialPush)
        }
        return false
    }

    fun handlePushIntent(
        context: Context,
        intent: Intent?,
        hasNonLoginStack: Boolean,
        user: User2?
    ): Boolean {
        val bundle = intent?.extras
        val data = intent?.data

        AppLogger.debug("Handle push Intent extra = $bundle, data = $data")

        // The method acts only on a non-empty push_link or a Braze flag; any other intent returns
        // false without logging.
        val isBrazePush = intent?.extras?.getBoolean("braze_push", false) ?: false
        val pushLink = intent?.extras?.getString("push_link")
        return if (!pushLink.isNullOrEmpty() || isBrazePush) {
            val channel = LinkChannel.PUSH
            val pushTaskId = intent?.getStringExtra("push_task_id")
            val uri = pushLink?.let { Uri.parse(it) }

            // Example: a Braze push without a link logs host "app_open" and query ""; a Braze push
            // with a link logs the full link string as its query, while other pushes log only the
            // URI's own query.
            val host = if (isBrazePush) uri?.host ?: "app_open" else uri?.host ?: ""
            val query = if (isBrazePush) pushLink ?: "" else uri?.query ?: ""

            LogManager.get(context).log(
                channel.name,
                LogParams().apply {
                    put("data_1", pushTaskId)
                    put("data_2", host)
                    put("data_3", query)
                }
            )

            sendNotificationOpenEvent(context, intent, uri, isBrazePush)

            // A push whose link is not an app link, such as a web URL, is logged and reported but
            // returns false.
            if (isAppLink(uri)) {
                routeUri(
                    context = context,
                    channel = channel,
                    uri = uri!!,
                    isOfficialPush = hasNonLoginStack,
                    isDeepLink = true
                )
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * If the intent carries data, the Kakao scheme, the managed scheme and website URLs are
     * handled and anything else returns false; without data, the intent is treated as a push.
     */
    fun handleIntentLink(
        context: Context,
        intent: Intent?,
        user: User2?
    ): Boolean {
        val extras = intent?.extras
        val data = intent?.data

        AppLogger.debug("Intent Link to page extra = $extras, data = $data")

        val hasNonLoginStack = user == null

        return if (data != null) {
            val scheme = data.scheme
            if (scheme == context.getString(StringResources.kakao_scheme)) {
                handleKakaoUri(context, data, isOfficialPush = hasNonLoginStack)
            } else if (MANAGED_DEFAULT_SCHEME != scheme && !isWebsiteUri(data)) {
                false
            } else {
                deepLink(context, data, isOfficialPush = hasNonLoginStack)
            }
        } else {
            handlePushIntent(context, intent, hasNonLoginStack, user)
        }
    }

    /**
     * APP_SCHEME and REQUEST_SCHEME are the in-app schemes, MANAGED_DEFAULT_SCHEME is the
     * deep-link scheme, and the two domains identify website URLs.
     */
    companion object {
        private const val APP_SCHEME = "beautyapp"
        private const val REQUEST_SCHEME = "request"
        private const val MANAGED_DEFAULT_SCHEME = "beautyapp.link"
        private const val WEB_DOMAIN = "beautyapp.example"
        private const val WEB_WWW_DOMAIN = "www.beautyapp.example"
    }
}
