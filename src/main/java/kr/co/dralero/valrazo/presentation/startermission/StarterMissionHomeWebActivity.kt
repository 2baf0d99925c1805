/*
 * Shows the starter mission screen through Compose. The content takes StarterMissionWebViewModel
 * from this activity's view-model store, built by Hilt's activity factory, and closes the activity
 * when that view model emits finish. A fragment callback sends Load when a fragment's view is
 * created, and Load gives the page its address.
 */
package kr.co.dralero.valrazo.presentation.startermission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.navigation.WishIntentFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kr.co.dralero.valrazo.presentation.activity.BaseActivity

/**
 * Hosts [StarterMissionHomeWebScreen] (no activity of its own was in the tree): the component's
 * activity component makes its view model and its web fragment.
 */
class StarterMissionHomeWebActivity : BaseActivity(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so the manager is made on first use, which is after the activity object exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's, so the view models get their constructor arguments from
     * the activity component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun getScreenName() = "starter_mission"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModel = androidx.lifecycle.viewmodel.compose.viewModel<StarterMissionWebViewModel>()
            // Keyed on the view model, so one collector runs for that instance and stops when the
            // content leaves composition.
            androidx.compose.runtime.LaunchedEffect(viewModel) { viewModel.finish.collect { finish() } }
            StarterMissionHomeWebScreen(viewModel = viewModel)
        }
        // The page loads once the web fragment that the screen adds has its view.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Uses the same activity store as viewModel() in the content, so it reaches the
                // same instance. Each fragment view that is created sets the url state to the
                // mission address again.
                ViewModelProvider(this@StarterMissionHomeWebActivity)[StarterMissionWebViewModel::class.java]
                    .dispatchIntent(StarterMissionWebViewModel.Intent.Load)
            }
        }, false)
    }

    /**
     * Makes a plain launch intent that carries no extras.
     */
    class IntentFactory : WishIntentFactory {
        override fun create(context: Context): Intent = Intent(context, StarterMissionHomeWebActivity::class.java)
    }
}
