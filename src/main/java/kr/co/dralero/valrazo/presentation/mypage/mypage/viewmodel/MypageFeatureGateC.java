/*
 * Static isEnabled gate that reports true with no state consulted.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel;

public abstract class MypageFeatureGateC {
    public static boolean isEnabled() { return true; }
}
