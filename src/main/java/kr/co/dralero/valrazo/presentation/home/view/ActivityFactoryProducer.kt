/*
 * Returns the host activity's default view model factory, read again on every invoke rather than
 * cached.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ActivityFactoryProducer(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is currently detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
