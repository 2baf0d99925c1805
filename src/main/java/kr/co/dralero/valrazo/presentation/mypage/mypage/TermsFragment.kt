/*
 * Displays the app's terms of use by hosting a web fragment inside this fragment's layout.
 * onCreateView inflates the view binding. onViewCreated then builds the page URL from the injected
 * static domain and places a new ValrazoWebFragment into the container through the child fragment
 * manager.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentTermsBinding
import javax.inject.Inject
import javax.inject.Named
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import resources.R

@AndroidEntryPoint
class TermsFragment : Hilt_TermsFragment() {

    private lateinit var binding: FragmentTermsBinding
    private lateinit var valrazoWebFragment: ValrazoWebFragment

    /**
     * Injected by Hilt under the name staticDomain when the fragment attaches, which happens
     * before onViewCreated reads it.
     */
    @Inject
    @Named("staticDomain")
    lateinit var staticDomain: String

    /**
     * This is returned by getScreenName only. The loaded URL is built from staticDomain in
     * onViewCreated.
     */
    private var termsPagePath: String = "terms_of_use/terms_of_use"

    override fun getScreenName(): String {
        return termsPagePath
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fixed path is appended to the domain as-is, with no check for a separating slash.
        val termsPage = staticDomain + "/terms/app/terms-of-use.html"

        loadTermsPage(termsPage)
    }

    private fun loadTermsPage(url: String) {
        // Each call creates a new web fragment, and replace swaps out whatever the container
        // holds, so a recreated view does not end up with two web fragments stacked in it.
        valrazoWebFragment = ValrazoWebFragment.newInstance(false, url)
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_webview_container, valrazoWebFragment)
            .commit()
    }

    companion object
}
