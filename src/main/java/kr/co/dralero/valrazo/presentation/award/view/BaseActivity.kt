package kr.co.dralero.valrazo.presentation.award.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger

/**
 * The award home's base (AwardActivity names it): joined to Hilt's activity component as Hilt's
 * plugin joins an entry point, it has the screen's fields set once (AwardActivityInjector, or
 * AwardBefore2023ActivityInjector for the earlier years' page), makes
 * its view models through the component, turns the screen's toolbar into its action bar and sends
 * its screen view each time it comes to the front.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    abstract val screenName: String
    abstract val toolbar: Toolbar?

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            when (this) {
                is AwardBefore2023Activity -> (generatedComponent() as AwardBefore2023ActivityInjector).injectAwardBefore2023Activity(this)
                is AwardBannerContentActivity -> (generatedComponent() as AwardBannerContentActivityInjector).injectAwardBannerContentActivity(this)
                else -> (generatedComponent() as AwardActivityInjector).injectAwardActivity(this as AwardActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        toolbar?.let { setSupportActionBar(it) }
    }

    /** The action bar hands the toolbar's back arrow on as its home item, which closes the screen. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.sendScreenLog(this, screenName, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
