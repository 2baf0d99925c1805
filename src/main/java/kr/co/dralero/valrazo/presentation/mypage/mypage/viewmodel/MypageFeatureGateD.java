/*
 * Stateless gate: isEnabled takes no input and returns true each time.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel;

public abstract class MypageFeatureGateD {
    public static boolean isEnabled() { return true; }
}
