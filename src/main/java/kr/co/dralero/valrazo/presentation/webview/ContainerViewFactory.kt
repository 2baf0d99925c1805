/*
 * Supplies the AndroidView factory: each call builds a FragmentContainerView with a new view id.
 */
package kr.co.dralero.valrazo.presentation.webview

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentContainerView

internal object ContainerViewFactory : (Context) -> FragmentContainerView {

    private fun createContainerView(context: Context): FragmentContainerView {
        return FragmentContainerView(context).apply {
            // Fragments are found and replaced by this id, so each container needs one.
            id = View.generateViewId()
        }
    }

    override fun invoke(context: Context): FragmentContainerView {
        return createContainerView(context)
    }
}
