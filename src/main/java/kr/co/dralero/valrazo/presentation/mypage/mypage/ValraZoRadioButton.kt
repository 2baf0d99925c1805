/*
 * Draws a compact selectable chip, with its border, fill and text colour all driven by the
 * selected flag. The composable holds no state, so the caller must track which chip is selected
 * and recompose with a new selected value in onClick.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.extentions.toLetterSpacingSp
import kr.co.valrazo.designsystem.extentions.toTextSp
import res.R

@Composable
fun ValraZoRadioButton(
    selectedColor: Color,
    selectedTextColor: Color = Color.White,
    selected: Boolean,
    text: String,
    onClick: () -> Unit = {},
) {

    Box(
        modifier = Modifier
            .widthIn(min = 44.dp)
            .height(26.dp)
            .border(
                1.dp,
                if (selected) selectedColor else colorResource(R.color.gray7),
                RoundedCornerShape(2.dp)
            )
            .background(
                if (selected) selectedColor else Color.Transparent,
                RoundedCornerShape(2.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            fontSize = 13.toTextSp(),
            fontFamily = FontFamily.Default,
            color = if (selected) selectedTextColor else colorResource(R.color.color_b3b3b3),
            lineHeight = 16.toTextSp(),
            letterSpacing = (-0.2).toLetterSpacingSp(),
        )
    }


}
