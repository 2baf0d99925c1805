package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kr.co.dralero.valrazo.presentation.activity.BaseActivity

/**
 * The beauty contents' screens' base (the editor's page names it): joined to Hilt's activity
 * component as Hilt's plugin joins an entry point, it has the screen's fields set once through
 * [Injector], makes its view models through the component, and its [provideToolbar] is its toolbar.
 */
abstract class ValraZoPlusBaseActivity : BaseActivity(), GeneratedComponentManagerHolder {

    /** Sets a beauty-content screen's fields. */
    interface Injector {
        fun injectValraZoPlusActivity(activity: ValraZoPlusBaseActivity)
    }

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as Injector).injectValraZoPlusActivity(this)
            }
        }
    }

    abstract fun provideToolbar(): Toolbar

    override fun getToolbar(): Toolbar = provideToolbar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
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
