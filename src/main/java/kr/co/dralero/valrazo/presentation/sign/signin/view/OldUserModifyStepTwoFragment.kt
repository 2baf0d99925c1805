/*
 * Builds the second step of an old account's form in Compose, inside the view inflated from its
 * binding, and keeps every answer in the SignInViewModel that it shares with the activity. Each
 * checkbox change pushes its value to the view model and then calls updateCanSignIn, and the view
 * model's canSignInLiveData turns the 완료 button on or off. submit checks the form, observes the
 * sign-in request, and either finishes the activity with RESULT_OK or shows a toast with the
 * server's reason. onResume tells the host activity which step is showing.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentOldUserModifyStepTwoBinding
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel
import kr.co.dralero.valrazo.presentation.util.ToastHelper

/**
 * The second step of an old account's form: its phone and the agreements (age of 14 or over and the terms
 * required, marketing optional; "전체 동의" gives or takes back all three); "완료" sends the form and signs the
 * account in.
 */
class OldUserModifyStepTwoFragment : Fragment() {

    /**
     * Scoped to the activity, so the earlier step and the host see the same answers.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the Compose view is added as the root's
        // last child.
        val binding = FragmentOldUserModifyStepTwoBinding.inflate(inflater, container, false)
        (binding.root as ViewGroup).addView(ComposeView(requireContext()).apply { setContent { StepTwo() } })
        // Computing the flag here means the button's first state matches the answers already held
        // in the view model, for example when the user comes back to this step.
        viewModel.updateCanSignIn()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? OnFragmentChangeListener)?.onFragmentChanged(this)
    }

    @Composable
    private fun StepTwo() {
        // The phone field starts empty each time it is composed, and each edit goes to the view
        // model as it is typed.
        var phone by remember { mutableStateOf("") }
        // The checks start from the view model, with a null answer counting as unchecked.
        var age by remember { mutableStateOf(viewModel.oldUserFormFlag == true) }
        var terms by remember { mutableStateOf(viewModel.oldUserTermsAgreed == true) }
        var marketing by remember { mutableStateOf(viewModel.oldUserMarketingConsent == true) }
        val canSignIn by viewModel.canSignInLiveData.observeAsState()
        Column(Modifier.padding(20.dp)) {
            Text("${viewModel.oldUserName.orEmpty()}님, 정보를 확인해 주세요")
            Text("휴대폰 번호")
            OutlinedTextField(phone, { value ->
                phone = value
                viewModel.setOldUserPhone(value)
            })
            // Shown checked only when all three are checked, so with age and terms on and
            // marketing off it is unchecked, and a tap passes true, which turns all three on.
            Agreement("전체 동의", age && terms && marketing) { all ->
                if (all) {
                    viewModel.setOldUserFormFlag(true)
                    viewModel.setOldUserTermsAgreed(true)
                    viewModel.setOldUserMarketingConsent(true)
                } else {
                    // Unchecking takes all three back in one call instead of three setters.
                    viewModel.resetOldUserFlags(true)
                }
                age = all
                terms = all
                marketing = all
            }
            Agreement("만 14세 이상입니다 (필수)", age) { age = it; viewModel.setOldUserFormFlag(it) }
            Agreement("이용약관 동의 (필수)", terms) { terms = it; viewModel.setOldUserTermsAgreed(it) }
            Agreement("마케팅 정보 수신 동의 (선택)", marketing) { marketing = it; viewModel.setOldUserMarketingConsent(it) }
            // A null value, before the LiveData has emitted, keeps the button off just like false
            // does.
            Button(::submit, enabled = canSignIn == true) { Text("완료") }
        }
    }

    @Composable
    private fun Agreement(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        // The row passes the opposite of the shown state, and the button state is recomputed only
        // after onChange has stored the new answer.
        Row(Modifier.clickable { onChange(!checked); viewModel.updateCanSignIn() }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, null)
            Text(label)
        }
    }

    /** The form goes to the server; once taken the account is signed in and the form closes, else the reason shows. */
    private fun submit() {
        // An invalid form is dropped without any message.
        if (!viewModel.isSignInFormValid()) return
        viewModel.signInWithOldUser().observe(viewLifecycleOwner) { request ->
            if (request.isSuccess) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                // The toast shows the parsed error's meta message, then its own message, then the
                // exception's message, whichever is found first.
                ToastHelper.show(context, response.ApiErrors.parse(request.error!!)?.let { it.meta?.message ?: it.message } ?: request.error?.message)
            }
        }
    }
}
