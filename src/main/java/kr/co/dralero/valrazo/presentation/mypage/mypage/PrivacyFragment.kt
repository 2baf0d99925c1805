/*
 * Shows the privacy policy by embedding a ValrazoWebFragment in the fl_webview_container view of a
 * data-bound layout. Once the view exists, the page URL is built from the injected staticDomain
 * plus a fixed path. termsPath only supplies the screen name.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentPrivacyBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment

@AndroidEntryPoint
class PrivacyFragment : Hilt_PrivacyFragment() {

    /**
     * Hilt sets this when the fragment attaches, so it is ready before onViewCreated builds the
     * URL.
     */
    @Inject
    lateinit var staticDomain: String

    lateinit var valrazoWebFragment: ValrazoWebFragment

    /**
     * Returned as the screen name but never used in the loaded URL.
     */
    var termsPath: String = "terms_of_use/privacy"

    @Inject
    lateinit var linkNavigator: InternalLinkManager

    lateinit var binding: FragmentPrivacyBinding

    override fun getScreenName(): String {
        return termsPath
    }

    /**
     * replace swaps out whatever fragment is already in the container. After the view is
     * recreated, a fresh web fragment takes the place of any restored one. commit runs
     * asynchronously.
     */
    private fun loadUrl(url: String) {
        valrazoWebFragment = ValrazoWebFragment.newInstance(false, url)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fl_webview_container, valrazoWebFragment)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_privacy,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // plus only concatenates strings, so a domain ending in '/' would produce a '//' before
        // terms.
        loadUrl(
            staticDomain
                .plus(
                    "/terms/app/privacy-policy.html"
                )
        )
    }

    companion object
}
