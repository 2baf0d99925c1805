/*
 * Supplies the fragment's view binding root as the view and ignores the context it is given.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.view.View

class BindingViewFactory(private val fragment: TextSearchResultProductFragment) : Function1<Context, View> {

    override fun invoke(p0: Context): View {
        return fragment.binding.root
    }
}
