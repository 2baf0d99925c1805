package kr.co.dralero.valrazo.presentation.award.viewmodel;

/**
 * isAwardBannerEnabled returns true on every call and reads no state.
 */
public abstract class AwardBannerFlags {
    public static boolean isAwardBannerEnabled() {
        return true;
    }
}
