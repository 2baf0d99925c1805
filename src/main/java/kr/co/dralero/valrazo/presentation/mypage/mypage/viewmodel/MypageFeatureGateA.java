/*
 * Feature gate whose isEnabled check returns true on every call.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel;

public abstract class MypageFeatureGateA {
    public static boolean isEnabled() { return true; }
}
