/*
 * Opens a giveaway confirmation web page whose address is makeupGiveawayConfirmUrl followed by "/"
 * and the "view" extra. IntentBuilder puts that extra on the launching intent. onCreate reads the
 * extra before it builds the URL and loads the fragment, so the reading must happen first. The
 * fragment reports page titles to the toolbar, just as in the event review screen.
 * makeupGiveawayConfirmUrl must be assigned before onCreate.
 */
package kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.databinding.ActivityMakeupGiveawayBinding
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import app.navigation.SearchResultIntentFactory
import res.R
import share.ShareOSMessage

class MakeupGiveawayActivity : BaseMakeupActivity() {

    private val binding by lazy { ActivityMakeupGiveawayBinding.inflate(layoutInflater) }
    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    /**
     * Empty when the extra is absent. For example, a base of "B" then produces the URL "B/".
     */
    private var viewType: String = ""
    lateinit var shareOSMessage: ShareOSMessage
    lateinit var linkNavigator: InternalLinkManager
    private lateinit var valrazoWebFragment: ValrazoWebFragment

    lateinit var makeupGiveawayConfirmUrl: String

    private fun loadWebFragment(viewUrl:String) {
        valrazoWebFragment = ValrazoWebFragment.newInstance(
                false,
                viewUrl,
                messageListener = titleListener
        )

        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_webview_container, valrazoWebFragment)
                .commit()
    }

    /**
     * A null intent or a missing extra leaves viewType as it was, or resets it to empty,
     * respectively.
     */
    private fun readViewType(intent: Intent?) {
        intent?.let {
            viewType = it.getStringExtra("view") ?: ""
        }
    }

    private val titleListener = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            binding.toolbarWrapper.title = title
        }
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.apply {
            title = getString(R.string.toolbar_event_giveaway)
            setupNavigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.applyBackgroundPadding()
        setupToolbar()
        readViewType(intent)
        // With base "B" and viewType "win", the loaded address is "B/win".
        loadWebFragment(viewUrl = makeupGiveawayConfirmUrl+"/"+viewType)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent only updates viewType. The page already loaded is not reloaded, because
        // only onCreate builds a URL from viewType.
        readViewType(intent)
    }

    companion object

    /**
     * The "view" key here must match the key that readViewType reads, or the page path comes out
     * empty.
     */
    class IntentBuilder : SearchResultIntentFactory {
        override fun create(context: Context, viewType: String) =
                Intent(context, MakeupGiveawayActivity::class.java).apply {
                    putExtra(
                        "view",
                        viewType
                    )
                }
    }
}
