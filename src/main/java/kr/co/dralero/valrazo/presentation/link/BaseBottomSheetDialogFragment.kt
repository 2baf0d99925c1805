package kr.co.dralero.valrazo.presentation.link

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom sheet handed to the home and shopping-home screens (see their injectors); no code
 * calls a member of its own, so it adds none to the material bottom sheet.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
