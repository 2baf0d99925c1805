/*
 * A stateless Compose column: every tap becomes a UiEvent passed to EntranceViewModel.onUiEvent,
 * and the screen itself decides nothing about what follows.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.EntranceViewModel
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.EntranceViewModel.UiEvent
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2

/** The sign-in entrance: a button for each sign-in service, e-mail sign-in and sign-up, and help. */
@Composable
fun EntranceScreen(homeViewModel: EntranceViewModel, signInViewModel: SignInViewModel2) {
    // spacedBy with CenterVertically keeps the items 8 dp apart and centres the whole group
    // vertically inside the 24 dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The extra 16 dp below the title adds to the 8 dp spacing, setting the title apart from
        // the buttons.
        Text(stringResource(R.string.entrance_title), fontSize = 20.sp, modifier = Modifier.padding(bottom = 16.dp))
        // Each pair maps a label to the event its button sends, and the list order is the
        // top-to-bottom order of the full-width buttons; adding a service means adding one pair
        // here.
        listOf(
            R.string.entrance_kakao to UiEvent.Kakao,
            R.string.entrance_naver to UiEvent.Naver,
            R.string.entrance_google to UiEvent.Google,
            R.string.entrance_facebook to UiEvent.Facebook,
            R.string.entrance_email_login to UiEvent.EmailLogin,
        ).forEach { (label, event) ->
            Button(onClick = { homeViewModel.onUiEvent(event) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(label))
            }
        }
        // Sign-up and help sit below as text buttons, sending EmailSignUp and Faq in the same way
        // as the buttons above.
        TextButton(onClick = { homeViewModel.onUiEvent(UiEvent.EmailSignUp) }) {
            Text(stringResource(R.string.entrance_email_sign_up))
        }
        TextButton(onClick = { homeViewModel.onUiEvent(UiEvent.Faq) }) {
            Text(stringResource(R.string.help))
        }
    }
}
