/*
 * Shows a ranking-rule page in a web fragment under a toolbar. RuleIntentFactory builds the
 * launching intent with the rulePath and ruleTitle extras. onCreate reads them back under the same
 * keys, sets the toolbar title and hands the path to a new ValrazoWebFragment, whose messages
 * later overwrite that title through webViewListener.
 */
package kr.co.dralero.valrazo.presentation.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.databinding.ActivityProductRankRuleBinding
import app.navigation.SearchIntentFactory
import kr.co.dralero.valrazo.presentation.util.applyBackgroundAndImePadding
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import res.R

class ProductRankRuleActivity : BaseActivity() {
    private val binding by lazy {
        ActivityProductRankRuleBinding.inflate(layoutInflater)
    }
    lateinit var valrazoWebFragment: ValrazoWebFragment

    private var screenName = "product_ranking_description"


    override fun getToolbar(): Toolbar? {
        return binding.toolbar.toolbar
    }

    override fun getScreenName(): String {
        return screenName
    }


    /**
     * Passed to the fragment as its message listener, so each title the page reports replaces the
     * one set in onCreate.
     */
    private val webViewListener = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            binding.toolbar.title = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundAndImePadding(false)


        // A missing or empty ruleTitle extra falls back to the title string resource.
        val title: String = intent.getStringExtra("ruleTitle")
            .takeIf { it.isNullOrEmpty().not() } ?: getString(R.string.rankrule_title)

        binding.toolbar.let {
            it.title = title
            it.initToolbar()
        }

        // A missing rulePath extra becomes an empty string rather than null.
        loadRuleWebPage(rulePath = intent.getStringExtra("rulePath").orEmpty())

    }

    private fun loadRuleWebPage(
        rulePath: String
    ) {
        valrazoWebFragment = ValrazoWebFragment.newInstance(
            false,
            rulePath,
            messageListener = webViewListener
        )
        // Using replace rather than add leaves a single fragment in the container, even when one
        // was restored there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_webview_container, valrazoWebFragment)
            .commit()
    }

    class RuleIntentFactory : SearchIntentFactory {
        override fun create(context: Context, rulePath: String, ruleTitle: String): Intent {
            return Intent(context, ProductRankRuleActivity::class.java).also {
                it.putExtra("rulePath", rulePath)
                it.putExtra("ruleTitle", ruleTitle)
            }
        }
    }

    companion object
}
