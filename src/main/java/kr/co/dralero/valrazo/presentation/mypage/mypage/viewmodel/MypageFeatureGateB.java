/*
 * Holds a single static check, isEnabled, hard-wired to return true.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel;

public abstract class MypageFeatureGateB {
    public static boolean isEnabled() { return true; }
}
