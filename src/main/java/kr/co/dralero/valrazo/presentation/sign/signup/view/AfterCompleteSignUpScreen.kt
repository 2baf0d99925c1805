package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.AfterCompleteSignUpViewModel
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.AfterCompleteSignUpViewModel.Event

/** The welcome after a sign-up, with the personalization agreement popup while it is offered. */
@Composable
fun AfterCompleteSignUpScreen(modifier: Modifier, viewModel: AfterCompleteSignUpViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.after_sign_up_title), fontSize = 20.sp)
        Button(onClick = { viewModel.onEvent(Event.StarterMissionClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.after_sign_up_starter_mission))
        }
        TextButton(onClick = { viewModel.onEvent(Event.HomeClicked) }) {
            Text(stringResource(R.string.after_sign_up_home))
        }
    }
    if (state.isAgreementVisible) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(Event.AgreementDismissed) },
            text = { Text(stringResource(R.string.after_sign_up_agreement)) },
            confirmButton = {
                TextButton(onClick = { viewModel.onEvent(Event.AgreementClicked) }) {
                    Text(stringResource(R.string.after_sign_up_agreement_ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onEvent(Event.AgreementDismissed) }) {
                    Text(stringResource(R.string.after_sign_up_agreement_later))
                }
            },
        )
    }
}
