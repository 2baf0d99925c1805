package kr.co.dralero.valrazo.presentation.sign.signin.view

import androidx.fragment.app.Fragment

/** The host of a form's steps, told which step shows. */
interface OnFragmentChangeListener {
    fun onFragmentChanged(fragment: Fragment)
}
