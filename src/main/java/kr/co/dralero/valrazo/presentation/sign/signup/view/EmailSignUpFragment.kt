package kr.co.dralero.valrazo.presentation.sign.signup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.navigation.SurveyIntentFactory
import app.register.RegisterType
import form.SignupRequest
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.SignupViewModel
import kr.co.dralero.valrazo.presentation.util.TextValidator

/**
 * The e-mail sign-up form: e-mail, password and nickname. A malformed address or an empty password
 * is marked under its field and nothing is sent.
 */
class EmailSignUpFragment : Hilt_EmailSignUpFragment() {

    @Inject
    lateinit var surveyIntentFactory: SurveyIntentFactory

    private val viewModel: SignupViewModel by activityViewModels()

    override fun getScreenName(): String = "sign_up_email"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                var email by rememberSaveable { mutableStateOf("") }
                var password by rememberSaveable { mutableStateOf("") }
                var nickname by rememberSaveable { mutableStateOf("") }
                var checked by rememberSaveable { mutableStateOf(false) }
                val emailError = checked && !TextValidator.isValidEmail(email)
                val passwordError = checked && password.isEmpty()
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = email, onValueChange = { email = it }, modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.sign_up_email)) }, isError = emailError, singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    )
                    if (emailError) Text(stringResource(R.string.sign_up_invalid_email))
                    OutlinedTextField(
                        value = password, onValueChange = { password = it }, modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.sign_up_password)) }, isError = passwordError, singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                    )
                    if (passwordError) Text(stringResource(R.string.sign_up_empty_password))
                    OutlinedTextField(
                        value = nickname, onValueChange = { nickname = it }, modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.sign_up_nickname)) }, singleLine = true,
                    )
                    Button(onClick = {
                        checked = true
                        if (TextValidator.isValidEmail(email) && password.isNotEmpty()) {
                            viewModel.setRegisterInfo(RegisterType.EMAIL, email.trim(), password)
                            viewModel.submitSignUp(SignupRequest(nickname = nickname.ifBlank { null }))
                        }
                    }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.complete_sign_up))
                    }
                    TextButton(onClick = { startActivity(surveyIntentFactory.create(requireContext())) }) {
                        Text(stringResource(R.string.sign_up_have_account))
                    }
                }
            }
        }
}
