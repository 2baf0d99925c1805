/*
 * The first step of the old-account form, built in Compose inside the inflated binding. Each edit
 * writes to the activity-shared SignInViewModel, and the chip choices recompute canSubmit, which
 * drives the button. next checks the form locally, then asks the server whether the e-mail can be
 * used, and replaces this step with step two on success.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentOldUserModifyStepOneBinding
import form.OldUserCategory
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel
import kr.co.dralero.valrazo.presentation.util.ToastHelper

/**
 * The first step of an old account's form: its e-mail (checked on the server before going on), birth year and
 * gender; "다음" opens the second step.
 */
class OldUserModifyStepOneFragment : Fragment() {

    /**
     * Scoped to the activity, so step two reads the same form values.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOldUserModifyStepOneBinding.inflate(inflater, container, false)
        (binding.root as ViewGroup).addView(ComposeView(requireContext()).apply { setContent { StepOne() } })
        // Computes canSubmit for values already in the viewModel before the button first reads it.
        viewModel.updateCanSubmit()
        return binding.root
    }

    /**
     * Each resume, including a return from step two through the back stack, tells the host
     * activity that this step is showing.
     */
    override fun onResume() {
        super.onResume()
        (activity as? OnFragmentChangeListener)?.onFragmentChanged(this)
    }

    @Composable
    private fun StepOne() {
        // The local states start from the viewModel's values and mirror later edits, so Compose
        // recomposes on them.
        var email by remember { mutableStateOf(viewModel.oldUserFormEmail.orEmpty()) }
        // year is an index into presetList, not a year value.
        var year by remember { mutableIntStateOf(viewModel.oldUserIndex) }
        var gender by remember { mutableStateOf(viewModel.oldUserCategory) }
        val message by viewModel.emailInputLiveData.observeAsState()
        val canSubmit by viewModel.canSubmitLiveData.observeAsState()
        Column(Modifier.padding(20.dp)) {
            Text("이메일")
            OutlinedTextField(email, { value ->
                email = value
                viewModel.setOldUserFormEmail(value)
                // Each keystroke clears the server message for the previous e-mail.
                viewModel.clearEmailInput()
            })
            message?.let { Text(it.toString()) }
            Text("출생연도")
            // The row starts scrolled to presetThreshold; a negative value starts it at 0.
            LazyRow(state = rememberLazyListState(maxOf(viewModel.presetThreshold, 0))) {
                itemsIndexed(viewModel.presetList) { index, preset ->
                    FilterChip(index == year, {
                        year = index
                        viewModel.setOldUserAge(index)
                        viewModel.updateCanSubmit()
                    }, { Text("$preset") })
                }
            }
            Text("성별")
            Row {
                OldUserCategory.entries.forEach { category ->
                    FilterChip(category == gender, {
                        gender = category
                        viewModel.setOldUserCategory(category)
                        viewModel.updateCanSubmit()
                    }, { Text(category.label) })
                }
            }
            // With no canSubmit emission yet the value is null, so the button stays disabled.
            Button(::next, enabled = canSubmit == true) { Text("다음") }
        }
    }

    /** The e-mail is checked on the server; one that can be taken opens the second step, else its message shows. */
    private fun next() {
        // An invalid form stops here, before any request is made.
        if (!viewModel.isOldUserFormValid()) return
        // Observed with viewLifecycleOwner, so the observer is removed with the view. A null
        // emission is skipped. A successful reply whose e-mail is not available only recomputes
        // canSubmit.
        viewModel.checkEmailAvailability().observe(viewLifecycleOwner) { request ->
            when {
                request == null -> Unit
                // Step two replaces the container and goes on the back stack, so back returns to
                // this step.
                request.isSuccess && request.data?.isAvailable() == true ->
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.container, OldUserModifyStepTwoFragment())
                        .addToBackStack(null)
                        .commit()
                // A failed request shows its error message as a toast.
                !request.isSuccess -> ToastHelper.show(context, request.error?.message)
                else -> viewModel.updateCanSubmit()
            }
        }
    }

    companion object {
        fun newInstance() = OldUserModifyStepOneFragment()
    }
}
