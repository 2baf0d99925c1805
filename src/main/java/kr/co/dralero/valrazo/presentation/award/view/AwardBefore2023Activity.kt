/*
 * Builds a toolbar and a fragment container in code and places AwardBefore2023Fragment for the
 * intent's year. That fragment and its pages read apiService and createProductDetailIntent from
 * this activity.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.api.ApiService
import app.navigation.GoodsIntentFactory
import app.navigation.PhotoIntentFactory
import kr.co.dralero.valrazo.R

/**
 * An earlier year's awards (the award home opens it for a legacy year): the year's award page
 * ([AwardBefore2023Fragment]) under a toolbar titled with the year.
 */
class AwardBefore2023Activity : BaseActivity() {

    /**
     * Set by BaseActivity's injection when the context becomes available, which is before
     * onCreate; reading a lateinit before then throws.
     */
    lateinit var apiService: ApiService
    lateinit var createProductDetailIntent: GoodsIntentFactory

    override val screenName = "award_before_2023"
    override var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives year 0, which appears in the title and is looked up like any other
        // year.
        val year = intent.getIntExtra(EXTRA_YEAR, 0)
        val bar = Toolbar(this).apply {
            title = getString(R.string.award_before_2023_title, year)
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { finish() }
        }
        toolbar = bar
        // The fixed id lets the fragment manager put a restored fragment back into this container
        // after recreation.
        val container = FrameLayout(this).apply { id = R.id.award_before_2023_container }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // After recreation the fragment manager restores the fragment already placed, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.award_before_2023_container, AwardBefore2023Fragment.newInstance(year))
                .commit()
        }
    }

    /** Opens the earlier awards' page of a year. */
    class IntentFactory : PhotoIntentFactory {
        override fun create(context: android.content.Context, year: Int): android.content.Intent =
            android.content.Intent(context, AwardBefore2023Activity::class.java).putExtra(EXTRA_YEAR, year)
    }

    companion object {
        const val EXTRA_YEAR = "year"
    }
}
