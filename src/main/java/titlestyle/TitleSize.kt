package titlestyle

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import typography.TypographyToken

/** Title sizes: S 16sp, M 18sp, L 22sp, all bold. */
enum class TitleSize(val token: TypographyToken) {
    S(TypographyToken(16.sp, 24.sp, FontWeight.Bold)),
    M(TypographyToken(18.sp, 26.sp, FontWeight.Bold)),
    L(TypographyToken(22.sp, 30.sp, FontWeight.Bold)),
}

typealias TitleTypography = TitleSize
