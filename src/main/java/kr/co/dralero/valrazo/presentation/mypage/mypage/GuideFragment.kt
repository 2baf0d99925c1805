/*
 * Inflates the guide's bound layout as the bottom sheet's content; it reads no arguments and keeps
 * no state, so newInstance only constructs it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentPersonalColorGuideBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The personal colour guide, shown from the bottom over the profile edit. */
class GuideFragment : BottomSheetDialogFragment() {
    /**
     * The binding itself is not kept; only its root view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPersonalColorGuideBottomDialogBinding.inflate(inflater, container, false).root

    companion object {
        fun newInstance() = GuideFragment()
    }
}
