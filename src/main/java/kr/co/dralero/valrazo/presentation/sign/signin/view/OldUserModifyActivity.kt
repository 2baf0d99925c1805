/*
 * Walks an existing user through modifying their account, in steps hosted in R.id.container. The
 * SignInUser from the intent goes to SignInViewModel, then the step-one fragment is shown, and
 * later steps sit on the fragment back stack. The toolbar shows close on step one and back
 * elsewhere, and its Help button opens the injected FAQ intent. Back presses pop one step or leave
 * the screen, and each path is logged differently. IntentBuilder adds REORDER_TO_FRONT, so a
 * running instance is brought forward and receives onNewIntent.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import app.databinding.ActivityOldUserModifyBinding

import javax.inject.Inject

import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.signin.model.SignInUser
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper

import app.navigation.MyPageIntentFactory
import app.navigation.SignInUserIntentFactory

class OldUserModifyActivity : SignInBaseActivity(), OnFragmentChangeListener {

    companion object

    /**
     * Used only by the toolbar's Help button.
     */
    @Inject
    lateinit var createSignInFaqIntent: MyPageIntentFactory

    /**
     * Outlives recreation, so onCreate can ask it whether a restored activity already holds the
     * user.
     */
    val viewModel by viewModels<SignInViewModel>()
    val binding by lazy { ActivityOldUserModifyBinding.inflate(layoutInflater) }

    /**
     * Only step one gets the close button; any other fragment shows back.
     */
    override fun onFragmentChanged(fragment: Fragment) {
        if (fragment is OldUserModifyStepOneFragment) {
            binding.toolbarWrapper.setNavigationButton(CustomToolbarWrapper.ButtonType.CLOSE_BUTTON)
        } else {
            binding.toolbarWrapper.setNavigationButton(CustomToolbarWrapper.ButtonType.BACK_BUTTON)
        }
    }

    /**
     * Step one is put in with replace and no back-stack entry, so the count is 0 there. In that
     * case the close event is logged and the default handling leaves the screen. Deeper steps log
     * SCREEN_BACK and pop one entry.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val param = bundleOf(
                "ui_name" to "back_btn"
            )
            AnalyticsLogger.logEvent(this, LogEvent.LogEventName.SCREEN_BACK, param)
            fm.popBackStack()
        } else {
            val param = bundleOf(
                "ui_name" to "close_btn"
            )
            AnalyticsLogger.logEvent(this, LogEvent.LogEventName.UI_CLICK, param)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()

        with(binding.toolbarWrapper) {
            setNeedsBackPressedLog(false)
            setupNavigation(CustomToolbarWrapper.ButtonType.CLOSE_BUTTON)
            setRightTextButton(R.string.help, ContextCompat.getColor(this@OldUserModifyActivity, R.color.gray4), 14f) {
                startActivity(createSignInFaqIntent.create(this@OldUserModifyActivity))
            }
        }

        // On a first launch, or a restore where the view model lost the user, the user is read
        // from the intent again. A restore that still has the user keeps the restored fragments
        // instead of resetting to step one.
        if (savedInstanceState == null || !viewModel.isOldUserLoaded()) {
            loadSignInUser(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent replaces the loaded user and restarts at step one.
        loadSignInUser(intent)
    }

    fun loadSignInUser(intent: Intent?) {
        val user = intent?.getParcelableExtra<SignInUser>("signInUser")
        // A missing extra shows a toast and leaves the current screen and view model as they were.
        if (user == null) {
            ToastHelper.show(this, R.string.old_user_none_user)
            return
        }

        viewModel.loadOldUser(user)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, OldUserModifyStepOneFragment.newInstance())
            .commit()
    }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    class IntentBuilder @Inject constructor(): SignInUserIntentFactory {

        override fun create(context: Context, signInUser: SignInUser): Intent {
            Intent(context, OldUserModifyActivity::class.java).apply {
                putExtra("signInUser", signInUser)
                // Brings a running instance forward instead of stacking a second one; that
                // instance gets the intent in onNewIntent.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }.also {
                return it
            }
        }
    }
}
