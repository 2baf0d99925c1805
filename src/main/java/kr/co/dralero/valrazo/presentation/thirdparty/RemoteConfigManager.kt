/*
 * Wraps the default Firebase Remote Config instance: initialize applies fetch settings and in-app
 * defaults, starts a fetch-and-activate and registers a real-time update listener, while the many
 * named getters read single keys through a few typed readers. Every typed reader logs the key and
 * value at debug level under the RemoteConfig tag before returning it. The fetch outcome and
 * Google Play services availability are written to Crashlytics as custom keys, so crash reports
 * carry them. Until a fetch is activated, getters return the last activated values or else the
 * in-app defaults, and keys with neither read as false, 0 or an empty string. JSON-valued keys are
 * either re-encoded as URL-encoded strings or parsed with Gson into DTOs and mapped to domain
 * models.
 */
package kr.co.dralero.valrazo.presentation.thirdparty

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import tooltip.Tooltip
import promotion.PromotionConfig
import tooltipdata.TooltipDto
import tooltipdata.TooltipMapper
import java.net.URLEncoder
import promotiondata.PromotionConfigDto
import promotiondata.PromotionConfigMapper
import kr.co.dralero.valrazo.presentation.util.ObjectTypeToken
import logging.AppLogger

object RemoteConfigManager {
    /** The manager itself, as callers that read it as a singleton's instance name it. */
    val instance: RemoteConfigManager get() = this

    /**
     * The four steps are issued in this order so the fetch interval and defaults are requested
     * before the fetch starts, but none of the returned tasks is awaited, so this returns before
     * any fetched value arrives.
     */
    @JvmStatic
    fun initialize() {
        setConfigSettings()
        setDefaultConfigs()
        fetchAndActivateConfig()
        addConfigUpdateListener()
    }

    /**
     * Each call overwrites the Crashlytics key google_play_services: an empty value when services
     * are available, otherwise "on_landing__" followed by the library's error text, and the
     * unavailable case is also logged as an error carrying the status code.
     */
    @JvmStatic
    fun checkGooglePlayServices(context: Context) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result: Int = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Only SUCCESS yields null, so the branch below decides availability with a single null
        // check.
        val statusCodeDescription: String? = if (result == ConnectionResult.SUCCESS) {
            null
        } else {
            googleApiAvailability.getErrorString(result)
        }

        if (statusCodeDescription != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "google_play_services",
                "on_landing__$statusCodeDescription"
            )
            AppLogger.error(Exception("GooglePlayServices is not available: { statusCode=$result, error=$statusCodeDescription }"))
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "google_play_services",
                ""
            )
        }
    }

    /**
     * A fetch within 720 seconds (12 minutes) of the last successful one is served from the cache
     * instead of the server; the failure logs below print cacheExpiration=720 as fixed text, so
     * change them together.
     */
    fun setConfigSettings() {
        val settings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 720L
        }
        remoteConfig.setConfigSettingsAsync(settings)
    }

    /**
     * These fallbacks apply until a fetched value is activated; values are Boolean, Int or String,
     * and JSON-valued keys such as benefit_point_use_promotion_config default to JSON text like
     * "{}" or to an empty string.
     */
    fun setDefaultConfigs() {
        val defaults = hashMapOf<String, Any>(
            "popup_ingredient_info_title" to "성분이란?",
            "popup_ingredient_info_message" to "루미가 제공하는 성분 정보는 각 제품의 공개된 전 성분을 바탕으로, " +
                "공신력 있는 출처에서 제공하는 성분 특성 정보들을 매칭하여 만들어진 정보입니다.\n\n" +
                "이에 따라 성분 정보는 루미의 입장을 대변하지 않으며, 동시에 절대적인 기준으로 활용될 수 없습니다. " +
                "화장품 구매 시 참고 정보로 활용하시길 권장해 드립니다.",
            "ad_recommend_product_ab_test" to "A",
            "webview_coupon_can_use" to true,
            "ad_band_main_rolling_banner_interval" to 5,
            "ad_band_search_result_da_on_off" to false,
            "ad_band_mypage_da_on_off" to false,
            "ad_band_search_init_da_on_off" to false,
            "ad_band_product_detail_middle_da_on_off" to false,
            "pigment_review_write_event_id" to 0,
            "samplelist_freeshipping_weight" to false,
            "event_authentication" to false,
            "show_pigment_upload_product_detail" to false,
            "show_pigment_upload_more_pigment" to false,
            "new_pigment_photo_upload" to false,
            "special_offer_crew_url" to "https://weather.example/special-offer-crew",
            "show_home_sample" to false,
            "pigment_upload_makeup_tab" to "",
            "show_try_sample_category_banner" to false,
            "show_sample_detail_payback" to false,
            "disable_review_lock" to false,
            "show_best_pigment" to false,

            "valrazo_shopping_tab_tooltip" to "",
            "show_home_md_pick" to true,
            "show_request_pigment" to false,
            "home_sample_cache_enable" to true,

            "sample_grouping_view_type" to "A",
            "show_home_search_trends" to true,
            "is_review_like_experiment" to false,
            "home_review_experiment" to "A",

            "is_ranking_home_realtime" to true,
            "go_to_home_time_min" to 30,

            "event_benefit_popup_constraint_day" to 90,
            "view_search_result_goods_review" to false,

            "feat_braze_subscribe_push_notification" to true,
            "home_review_title" to "루미 유저들의 리뷰 Pick",
            "feat_restore_refresh_fragment" to false,
            "my_page_review_display_interval" to 0,

            "disable_modifier_composed" to false,

            "feat_sync_user_data" to false,

            "feat_11_anniversary_logo" to false,

            "feat_sync_user_data" to false,

            "feat_show_hit_count" to true,
            "feat_show_reply_count" to true,
            "show_affiliate_tooltip" to false,

            "home_community_visible_type" to 0,
            "feat_dialog_back_change" to true,
            "feat_signature_validator" to false,
            "show_community_popular_banner" to false,
            "is_profile_event_available" to false,
            "benefit_point_use_promotion_config" to "{}",
            "enable_channeltalk" to false,
        )
        remoteConfig.setDefaultsAsync(defaults)
    }

    /**
     * Fetch and activation happen in one task, subject to the interval above; onFetchComplete runs
     * when it finishes, whether it succeeded or not.
     */
    fun fetchAndActivateConfig() {
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener { task -> onFetchComplete(task) }
    }

    @JvmStatic
    fun onFetchComplete(task: Task<Boolean>) {
        // Set on every completion, so crash reports carry the outcome of the most recent fetch
        // attempt.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "remote_config_fetched",
            task.isSuccessful
        )

        AppLogger
            .tag("RemoteConfig")
            .info(
                "RemoteConfigFetchAndActivateTask: " +
                    "isSuccessful=${task.isSuccessful}, " +
                    "lastFetchStatus=$lastFetchStatusName, " +
                    "fetchTimeMillis=${remoteConfig.info.fetchTimeMillis}"
            )

        if (task.isSuccessful) {
            AppLogger
                .tag("RemoteConfig")
                .info("RemoteConfigFetchAndActivateTask")
        } else {
            // Stays 0 unless the failure is a throttling exception, so a logged 0 means the
            // failure had another cause.
            var throttleEndTimeMillis = 0L
            if (task.exception is FirebaseRemoteConfigFetchThrottledException) {
                throttleEndTimeMillis =
                    (task.exception as FirebaseRemoteConfigFetchThrottledException).throttleEndTimeMillis
            }

            // The failure is logged as a warning wrapped in a new Exception, not thrown, so the
            // app keeps running on defaults or the last activated values.
            AppLogger
                .tag("RemoteConfig")
                .warn(Exception("Fetching RemoteConfig is failed: { cacheExpiration=720, throttleEndTimeMillis=$throttleEndTimeMillis, exception=${task.exception} }"))
        }
    }

    fun addConfigUpdateListener() {
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {}

            // Errors from the real-time update stream are only logged as warnings, with the same
            // fixed cacheExpiration text as a fetch failure.
            override fun onError(error: FirebaseRemoteConfigException) {
                AppLogger
                    .tag("RemoteConfig")
                    .warn(Exception("Fetching RemoteConfig is failed: { cacheExpiration=720, exception=${error.localizedMessage} }"))
            }

        })
    }

    /**
     * Resolves Firebase.remoteConfig on each access, which is the instance of the default Firebase
     * app, so that app must be initialized before any member here is used.
     */
    val remoteConfig: FirebaseRemoteConfig
        get() = Firebase.remoteConfig

    /**
     * Turns the library's last-fetch status constant into a label for the fetch log; an
     * unrecognized status gives null, which the log prints as "null".
     */
    val lastFetchStatusName: String?
        get() {
            return when (remoteConfig.info.lastFetchStatus) {
                FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET -> "no fetch yet"
                FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS -> "success"
                FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE -> "failure"
                FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED -> "throttled"
                else -> null
            }
        }

    /**
     * Flag getters pass a fixed key to getBoolean2 or getInt; keys with no entry in
     * setDefaultConfigs, such as enable_new_add_cart_flow, show_gnb_shopping_accent and
     * show_new_sign_up, read false until a fetched value is activated.
     */
    fun isChannelTalkEnabled(): Boolean = getBoolean2("enable_channeltalk")

    /** A cart add shows the result sheet (else a dialog that offers the cart). */
    fun isNewAddCartFlowEnabled(): Boolean = getBoolean2("enable_new_add_cart_flow")
    fun showBestPigment(): Boolean = getBoolean2("show_best_pigment")
    fun isDisableModifierComposed(): Boolean = getBoolean2("disable_modifier_composed")
    fun isFeatShowReplyCount(): Boolean = getBoolean2("feat_show_reply_count")
    fun showCommunityPopularBanner(): Boolean = getBoolean2("show_community_popular_banner")

    fun showGnbShoppingAccent() : Boolean = getBoolean2("show_gnb_shopping_accent")

    fun isProfileEventAvailable(): Boolean = getBoolean2("is_profile_event_available")

    fun getEventBenefitPopupConstraintDay(): Int = getInt(
        "event_benefit_popup_constraint_day"
    )

    fun showNewSignUp(): Boolean = getBoolean2("show_new_sign_up")
    fun isFeat11AnniversaryLogo(): Boolean = getBoolean2("feat_11_anniversary_logo")

    fun showRequestPigment() = getBoolean2("show_request_pigment")
    fun showHomeSample(): Boolean = getBoolean2("show_home_sample")
    fun showHomeSearchTrends(): Boolean = getBoolean2("show_home_search_trends")
    fun isFeatDialogBackChange(): Boolean = getBoolean2("feat_dialog_back_change")
    fun isFeatBrazeSubscribePushNotification(): Boolean = getBoolean2(
        "feat_braze_subscribe_push_notification"
    )

    fun isFeatShowHitCount(): Boolean = getBoolean2("feat_show_hit_count")

    /**
     * Read without newline unescaping, so a literal backslash-n in the value is returned as typed.
     */
    fun getHomeReviewTitle(): String = getStringUnescaped(
        "home_review_title"
    )

    fun getHomeReviewExperiment(): String = getStringUnescaped("home_review_experiment")
    fun isFeatSignatureValidator(): Boolean = getBoolean2("feat_signature_validator")
    fun isFeatSyncUserData(): Boolean {
        return getBoolean2("feat_sync_user_data")
    }

    fun showRecommendationAddCartBottomSheet(): Boolean {
        return getBoolean2("show_recommendation_add_cart_bottom_sheet")
    }

    @JvmStatic
    fun getInt(key: String): Int {
        // Remote Config yields numbers as longs; toInt keeps only the low 32 bits, so 2147483648
        // comes back as -2147483648, and a value that is not a number reads as 0.
        val value = remoteConfig.getLong(key).toInt()
        AppLogger
            .tag("RemoteConfig")
            .debug("getInt: $key=$value")
        return value
    }

    fun getNonEmptyString(key: String): String? {
        var value: String? = remoteConfig.getString(key)
        // An empty string, which is also what an absent key reads as, becomes null, so the JSON
        // getters below can treat "no value" as null.
        if (value.isNullOrEmpty()) {
            value = null
        }
        AppLogger
            .tag("RemoteConfig")
            .debug("getString: $key=$value")
        return value
    }

    @JvmStatic
    fun getStringUnescaped(key: String, unescape: Boolean = false): String {
        var value: String = remoteConfig.getString(key)
        if (unescape) {
            // Every two-character sequence backslash-n becomes a real newline, so a stored a\nb
            // ends as two lines; with the default false the value is returned unchanged.
            value = value.replace("\\n", "\n")
        }
        AppLogger
            .tag("RemoteConfig")
            .debug("getString: $key=$value")
        return value
    }

    /**
     * The Boolean reader behind every flag getter here; each call adds one debug log line.
     */
    @JvmStatic
    fun getBoolean2(key: String): Boolean {
        val value = remoteConfig.getBoolean(key)
        AppLogger
            .tag("RemoteConfig")
            .debug("getBoolean: $key=$value")
        return value
    }

    /** The home sections' display flags read it under this name. */
    fun getBoolean(key: String): Boolean = getBoolean2(key)

    fun getMyPageReviewDisplayInterval(): Int = getInt("my_page_review_display_interval")
    fun getGoToHomeTimeMin(): Int = getInt("go_to_home_time_min")

    fun isReviewLikeExperiment() = getBoolean2("is_review_like_experiment")
    fun isDisableReviewLock(): Boolean = getBoolean2("disable_review_lock")
    fun isAdBandSearchResultDaOnOff(): Boolean = getBoolean2("ad_band_search_result_da_on_off")
    fun isAdBandMypageDaOnOff(): Boolean = getBoolean2("ad_band_mypage_da_on_off")
    fun isAdBandSearchInitDaOnOff(): Boolean = getBoolean2("ad_band_search_init_da_on_off")
    fun isAdBandProductDetailMiddleDaOnOff(): Boolean = getBoolean2(
        "ad_band_product_detail_middle_da_on_off"
    )
    fun getAdBandMainRollingBannerInterval(): Int = getInt("ad_band_main_rolling_banner_interval")

    fun isEventAuthentication(): Boolean = getBoolean2("event_authentication")
    /**
     * None of the recommendation display flags has an in-app default, so each reads false until it
     * is set remotely.
     */
    fun showRecommendShoppingSuggestion4(): Boolean {
        return getBoolean2("show_recommend_shopping_suggestion4")
    }

    fun showRecommendShoppingSuggestion5(): Boolean {
        return getBoolean2("show_recommend_shopping_suggestion5")
    }

    fun showRecommendShoppingSuggestion6(): Boolean {
        return getBoolean2("show_recommend_shopping_suggestion6")
    }

    fun showRecommendShoppingSuggestion7(): Boolean {
        return getBoolean2("show_recommend_shopping_suggestion7")
    }

    fun showRecommendCartSuggestion(): Boolean {
        return getBoolean2("show_recommend_cart_suggestion")
    }

    fun showRecommendHomeShopping2(): Boolean {
        return getBoolean2("show_recommend_home_shopping2")
    }

    fun showRecommendShoppingSuggestion2(): Boolean {
        return getBoolean2("show_recommend_shopping_suggestion2")
    }

    fun showRecommendShoppingCustom(): Boolean {
        return getBoolean2("show_recommend_shopping_custom")
    }

    fun showRecommendShoppingSuggestion3(): Boolean {
        return getBoolean2("show_recommend_shopping_suggestion3")
    }

    /**
     * Each payload getter returns getEncodedJson's URL-encoded JSON or null; none of these keys
     * has an in-app default.
     */
    fun getRecommendHomeShopping2() = getEncodedJson("recommend_home_shopping2")
    fun getRecommendShoppingSuggestion2() = getEncodedJson("recommend_shopping_suggestion2")
    fun getRecommendSearchProduct() = getEncodedJson("recommend_search_product")
    fun getRecommendProductAddCart() = getEncodedJson("recommend_product_addcart")
    fun getRecommendProductAddCart2() = getEncodedJson("recommend_product_addcart2")
    fun getRecommendProductSuggestion() = getEncodedJson("recommend_product_suggestion")

    fun getRecommendShoppingCustom() = getEncodedJson("recommend_shopping_custom")
    fun getRecommendHomeSuggestion() = getEncodedJson("recommend_home_suggestion")
    fun getRecommendHomeShopping() = getEncodedJson("recommend_home_shopping")
    fun getRecommendHomeCustom() = getEncodedJson("recommend_home_custom")
    fun getRecommendHomeCustom2() = getEncodedJson("recommend_home_custom2")
    fun getRecommendHomeCustom3() = getEncodedJson("recommend_home_custom3")

    fun getRecommendShoppingSuggestion7() = getEncodedJson("recommend_shopping_suggestion7")
    fun getRecommendShoppingSuggestion6() = getEncodedJson("recommend_shopping_suggestion6")
    fun getRecommendShoppingSuggestion5() = getEncodedJson("recommend_shopping_suggestion5")
    fun getRecommendShoppingSuggestion4() = getEncodedJson("recommend_shopping_suggestion4")

    fun getRecommendShoppingSuggestion3() = getEncodedJson("recommend_shopping_suggestion3")

    fun getRecommendCartDeliveryBundle() = getEncodedJson("recommend_cart_deliverybundle")
    fun getRecommendCartSuggestion() = getEncodedJson("recommend_cart_suggestion")
    fun getRecommendShoppingSuggestion() = getEncodedJson("recommend_shopping_suggestion")
    fun getRecommendShoppingMarketing1() = getEncodedJson("recommend_shopping_marketing1")
    fun getRecommendShoppingMarketing2() = getEncodedJson("recommend_shopping_marketing2")

    // Re-serializes the JSON value and URL-encodes it; null if anything fails.
    @Suppress("TooGenericExceptionCaught")
    fun getEncodedJson(key: String): String? {
        // A stored {"k":"a b"} that comes through the Gson round trip unchanged is returned as
        // %7B%22k%22%3A%22a+b%22%7D, since URLEncoder applies form encoding and turns spaces into
        // '+'.
        return try {
            // The raw string is read without newline unescaping, parsed into the type given by
            // ObjectTypeToken and written back as compact JSON, so whitespace in the stored text
            // does not reach the encoder.
            val any = Gson().fromJson<Any>(getStringUnescaped(key), ObjectTypeToken().type)
            URLEncoder.encode(Gson().toJson(any), Charsets.UTF_8.name())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * An empty value becomes null in getNonEmptyString, Gson returns null for null input, and the
     * safe call then skips PromotionConfigMapper, so the result is null; the in-app default "{}"
     * instead parses to a DTO with no fields set from JSON.
     */
    fun getBenefitPointUsePromotionConfig(): PromotionConfig? {
        return getNonEmptyString("benefit_point_use_promotion_config").let {
            try {
                val config = Gson().fromJson(it, PromotionConfigDto::class.java)
                AppLogger
                    .tag("RemoteConfig")
                    .debug("getObject: benefit_point_use_promotion_config=$config")
                config
            } catch (e: JsonSyntaxException) {
                // Only JsonSyntaxException is caught; it is logged at debug level and turns into a
                // null result.
                AppLogger
                    .tag("RemoteConfig")
                    .debug("getObject: exception: ${e.localizedMessage}")
                null
            }?.let(PromotionConfigMapper::map)
        }
    }

    /**
     * Follows the same parse-then-map path for valrazo_shopping_tab_tooltip, whose default is an
     * empty string, so with no remote value the Gson step yields null; TooltipMapper.map is
     * applied with a plain let rather than a safe call, so it receives that null as well.
     */
    fun getShoppingTabTooltip(): Tooltip? {
        return getNonEmptyString("valrazo_shopping_tab_tooltip").let {
            try {
                val config = Gson().fromJson(it, TooltipDto::class.java)
                AppLogger
                    .tag("RemoteConfig")
                    .debug("getObject: valrazo_shopping_tab_tooltip=$config")
                config
            } catch (e: JsonSyntaxException) {
                AppLogger
                    .tag("RemoteConfig")
                    .debug("getObject: exception: ${e.localizedMessage}")
                null
            }.let(TooltipMapper::map)
        }
    }

    /** The text search's experiment of goods among the product results (off: not in the app's defaults). */
    val isExperimentGoodsOnProduct: Boolean get() = getBoolean2("experiment_goods_on_product")
}
