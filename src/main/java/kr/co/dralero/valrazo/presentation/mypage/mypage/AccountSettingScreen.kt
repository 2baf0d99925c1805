/*
 * Renders AccountSettingViewModel's profile as a scrolling column; until the profile arrives, only
 * the top bar is shown. The nickname is edited locally and handed to requestSave. The birth year
 * goes straight into the view model's profile through the popup's callback, so both reach the
 * server only with the next save. Popups and navigation are left to the caller's lambdas.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.register.RegisterType
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarContent

/**
 * The profile edit: how the member signs in (with their e-mail), the nickname field and the birth
 * year (saved together), the password change for e-mail members, and the personal colour guide.
 */
@Composable
fun AccountSettingScreen(
    state: AccountSettingViewModel,
    showPasswordPopup: () -> Unit,
    showBirthYearPopup: (Int?, (Int) -> Unit) -> Unit,
    onClosePage: () -> Unit,
    onPersonalColorGuideClicked: () -> Unit,
) {
    val profile by state.profile.collectAsStateWithLifecycle()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        TopBarComponent(
            modifier = Modifier.fillMaxWidth(),
            leftIcon = TopBarContent.Navigation.Back(onClick = onClosePage),
            title = TopBarContent.Title.Text(stringResource(R.string.mypage_profile_title)),
        )
        // Everything below the top bar waits for the first profile.
        val shown = profile ?: return@Column
        // Keyed by the profile's nickname, so the field resets to the server's value after a save
        // changes it. A birth-year change leaves the key alone, so what was typed is kept.
        var nickname by rememberSaveable(shown.nickname) { mutableStateOf(shown.nickname) }
        // Null parts are dropped: a member with both shows the type and the e-mail joined by " ·
        // ", and a member without an e-mail shows only the type.
        ProfileRow(stringResource(R.string.mypage_profile_sign_in_type), listOfNotNull(shown.registerType?.value, shown.email).joinToString(" · "))
        OutlinedTextField(
            value = nickname,
            onValueChange = { nickname = it },
            label = { Text(stringResource(R.string.sign_up_nickname)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        )
        ProfileRow(stringResource(R.string.mypage_profile_birth_year), shown.birthYear?.toString().orEmpty()) {
            // The popup gets the current year (null if none) and writes the chosen one into the
            // local profile, not to the server.
            showBirthYearPopup(shown.birthYear, state::updateBirthYear)
        }
        // The password row appears only for e-mail sign-ins.
        if (shown.registerType == RegisterType.EMAIL) {
            ProfileRow(stringResource(R.string.password), stringResource(R.string.modify), showPasswordPopup)
        }
        ProfileRow(stringResource(R.string.mypage_profile_personal_color_guide), "", onPersonalColorGuideClicked)
        // The raw field text is sent; trimming and the duplicate check happen in requestSave.
        Button(onClick = { state.requestSave(nickname) }, modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(stringResource(R.string.save))
        }
    }
}

@Composable
private fun ProfileRow(title: String, value: String, onClick: (() -> Unit)? = null) {
    Row(
        (if (onClick != null) Modifier.clickableItem(onClick) else Modifier)
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 14.dp),
    ) {
        Text(title)
        // The weighted spacer pushes the value to the row's right edge.
        Spacer(Modifier.weight(1f))
        Text(value)
    }
}
