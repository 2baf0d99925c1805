/*
 * Holds the app-wide objects the component injects, and at process start registers the activity
 * lifecycle callbacks and starts remote config. onCreate first registers the single status
 * callback, then every callback in the injected set, then calls RemoteConfigManager.initialize.
 * Every field must be injected before onCreate reads it.
 */
package kr.co.dralero.valrazo.application

import android.app.Application
import android.content.SharedPreferences
import appstate.AppStatusProvider
import appstatus.AppStatusLifecycleCallbacks
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import cr.SignInManager
import data.DatabaseLoader
import data.TokenManager
import di.DiModule
import feature.FeatureManager
import kotlinx.coroutines.CoroutineScope
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyManager
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import kr.co.dralero.valrazo.presentation.util.retrofit.RetrofitInterface

/**
 * The application: ComponentApplication builds the component and, before onCreate runs, injects
 * these fields through ValraZoFieldSetters.
 */
class ValraZo : ComponentApplication() {
    /**
     * Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureManager: FeatureManager
    lateinit var tokenManager: TokenManager
    lateinit var preferences: SharedPreferences
    lateinit var applicationUtil: ApplicationUtil
    lateinit var appStatusProvider: AppStatusProvider
    lateinit var loggingImpl: SignInManager
    lateinit var retrofitInterface: RetrofitInterface
    lateinit var linkHandler: InternalLinkManager
    lateinit var dbLoader: DatabaseLoader
    /**
     * Each element is cast in onCreate, so an element that is not an ActivityLifecycleCallbacks
     * throws ClassCastException at startup.
     */
    lateinit var set: Set<*>
    lateinit var serviceRegister: ServiceRegister
    lateinit var scope: CoroutineScope
    lateinit var brazeManager: BrazeTracker
    lateinit var iceCreamVideoCache: SimpleCache
    lateinit var appStatusLifecycleCallbacks: AppStatusLifecycleCallbacks
    lateinit var diModule: DiModule
    lateinit var thirdPartyManager: ThirdPartyManager

    override fun onCreate() {
        super.onCreate()
        // Application keeps every registered callback until it is unregistered, so registering the
        // same one twice would call it twice per event.
        registerActivityLifecycleCallbacks(appStatusLifecycleCallbacks)
        // The injected set holds the other app-wide activity callbacks, such as the return to home.
        set.forEach { registerActivityLifecycleCallbacks(it as Application.ActivityLifecycleCallbacks) }
        // Application.onCreate runs once per process, so this runs once per process start.
        RemoteConfigManager.initialize()
    }
}
