package kr.co.dralero.valrazo.presentation.mypage.favorite.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger

/**
 * The favourite brands screen's Hilt base (under its cut-down name): injects the screen through
 * [Injector] as soon as a context is available, makes its view models through Hilt's factory, sets
 * the screen's toolbar as the action bar and sends [screenName] as a screen view on each resume.
 */
abstract class ProviderScope : AppCompatActivity(), GeneratedComponentManagerHolder {

    /** The component that this base's generatedComponent() returns implements this. */
    interface Injector {
        fun injectFavoriteBrandActivity(activity: FavoriteBrandActivity)
    }

    abstract val screenName: String?

    open fun getToolbar(): Toolbar? = null

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as Injector).injectFavoriteBrandActivity(this as FavoriteBrandActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getToolbar()?.let { setSupportActionBar(it) }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.sendScreenLog(this, screenName)
    }
}
