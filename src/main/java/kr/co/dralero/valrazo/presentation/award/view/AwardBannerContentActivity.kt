/*
 * Takes a list of AwardBannerContent from the intent, which IntentFactory fills, and lists their
 * image URLs in a RecyclerView under a toolbar built in code.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.SelectListIntentFactory
import model.AwardBannerContent

/**
 * The awards' information pages (the award home's information button opens it): the images that
 * it is handed, one under another ([BannerContentAdapter]).
 */
class AwardBannerContentActivity : BaseActivity() {

    override val screenName = "award_banner_content"
    override var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val contents = intent.getSerializableExtra(EXTRA_BANNER_CONTENTS) as? List<AwardBannerContent> ?: emptyList()
        val bar = Toolbar(this).apply {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { finish() }
        }
        // Assigned before BaseActivity's onPostCreate, which makes this toolbar the action bar.
        toolbar = bar
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@AwardBannerContentActivity)
            adapter = BannerContentAdapter().apply { submitList(contents.map { it.imageUrl }) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            // Zero height with weight 1 gives the list all the height under the toolbar.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    /** Opens the information pages of the [AwardBannerContent]s given. */
    class IntentFactory : SelectListIntentFactory {
        override fun create(context: android.content.Context, items: List<*>): android.content.Intent =
            android.content.Intent(context, AwardBannerContentActivity::class.java)
                .putExtra(EXTRA_BANNER_CONTENTS, ArrayList(items.filterIsInstance<AwardBannerContent>()))
    }

    companion object {
        const val EXTRA_BANNER_CONTENTS = "banner_contents"
    }
}
