/*
 * Hosts the scraps screen. After setContentView it sets up the toolbar and, on a fresh start, puts
 * the contents list fragment in the container. It then adds two tabs whose selection swaps the
 * container between the contents list and the scrapped reviews. Recreating the fragment is left to
 * the fragment manager, and the tab state is rebuilt from whichever fragment it restored.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.navigation.CreateScrapIntent
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.ScrapValraZoPlusFragment
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import resources.R

/** The member's scraps (my page's scrap row): the scrapped beauty contents' list under a toolbar. */
@AndroidEntryPoint
class ScrapActivity : Hilt_ScrapActivity() {

    /**
     * Looks the view up on every access, so it can be used only after setContentView; getToolbar
     * depends on that too.
     */
    private val toolbarWrapper
        get() = findViewById<CustomToolbarWrapper>(R.id.toolbar_wrapper)

    override fun getToolbar(): Toolbar = toolbarWrapper.toolbar

    override fun getScreenName(): String = "scrap"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mypage_scrap)
        toolbarWrapper.run {
            setupNavigation()
            setTitle(R.string.mypage_scrap_title)
        }
        // On recreation the fragment manager has already put back the last fragment, so adding one
        // here again would stack a second fragment in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container_mypage_scrap, ScrapValraZoPlusFragment())
                .commit()
        }
        // The scrapped reviews are the second tab.
        findViewById<com.google.android.material.tabs.TabLayout>(kr.co.dralero.valrazo.R.id.tab_mypage_scrap).run {
            addTab(newTab().setText("\ucf58\ud150\uce20"))
            addTab(newTab().setText("\ub9ac\ubdf0"))
            // Made anew (as on rotation) on the reviews, the screen picks their tab again.
            val restored = supportFragmentManager.findFragmentById(R.id.container_mypage_scrap)
            if (restored is kr.co.dralero.valrazo.presentation.search.ScrapReviewFragment) getTabAt(1)?.select()
            // The listener is added only after the tabs. Adding the first tab selects it, and the
            // restore may select the second, and neither of these should start a replace
            // transaction.
            addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                    // Each selection builds a new fragment: position 0 is the contents list and
                    // any other position is the reviews.
                    val page = if (tab.position == 0) ScrapValraZoPlusFragment() else kr.co.dralero.valrazo.presentation.search.ScrapReviewFragment()
                    supportFragmentManager.beginTransaction().replace(R.id.container_mypage_scrap, page).commit()
                }

                override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) = Unit

                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) = Unit
            })
        }
    }

    class IntentFactory : CreateScrapIntent {
        override fun create(context: Context): Intent = Intent(context, ScrapActivity::class.java)
    }
}
