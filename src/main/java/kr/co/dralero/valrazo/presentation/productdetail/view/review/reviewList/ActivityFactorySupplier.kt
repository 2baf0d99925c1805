/*
 * Gives back the default ViewModelProvider.Factory of the activity hosting the fragment. It is
 * read at invoke time, not at construction, so the fragment must be attached then.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * The factory is looked up only when invoked, never cached here.
 */
internal class ActivityFactorySupplier(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
