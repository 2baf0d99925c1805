package kr.co.dralero.valrazo.presentation.dictionary

import androidx.appcompat.widget.Toolbar
import kr.co.dralero.valrazo.presentation.activity.BaseActivity

/** The dictionary pages' base: each page provides its toolbar and its screen name. */
abstract class BaseScreenActivity : BaseActivity() {

    abstract fun provideToolbar(): Toolbar?

    abstract fun provideScreenName(): String?

    override fun getToolbar(): Toolbar? = provideToolbar()

    override fun getScreenName(): String? = provideScreenName()
}
