package kr.co.dralero.valrazo.presentation.event;

/**
 * Hilt_BottomEventBenefitFragment.inject() casts its generated component to this type and calls it.
 */
public interface BottomEventBenefitFragmentComponent {
    void inject(BottomEventBenefitFragment fragment);
}
