/*
 * A static info screen for the EWG grade. onCreate sets the toolbar title and fills two text views
 * from HTML string resources. The nested IntentFactory builds the explicit Intent that launches
 * this activity through the ProfileIntentFactory interface.
 */
package kr.co.dralero.valrazo.presentation.dictionary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.widget.Toolbar
import kr.co.dralero.valrazo.presentation.util.applyBackgroundAndImePadding
import app.navigation.ProfileIntentFactory
import repository.SearchRepository
import app.databinding.PolicyStateBinding
import zn.R

class DICContentEWGActivity : BaseScreenActivity() {

    private val binding by lazy { PolicyStateBinding.inflate(layoutInflater) }

    private var screenName = "ingredient_dictionary_ewg"

    lateinit var searchRepository: SearchRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundAndImePadding()

        binding.toolbarWrapper.apply {
            setupNavigation()
            setTitle(R.string.ewg_grade)
        }

        // Html.fromHtml turns the markup in both strings into styled text before display.
        binding.examplePicture.text = Html.fromHtml(getString(R.string.ewg_grade_title))
        binding.descriptionPicture.text = Html.fromHtml(getString(R.string.ewg_grade_description))
    }

    override fun provideToolbar(): Toolbar? = binding.toolbarWrapper.toolbar

    override fun provideScreenName(): String = screenName

    /**
     * Needs only a Context; no extras are added, because onCreate reads none.
     */
    class IntentFactory(): ProfileIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(context, DICContentEWGActivity::class.java)
        }
    }
}
