/*
 * One-call contract that HiltDetailFragment.inject() casts its component to before injecting.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface DetailFragmentInjector {
    void inject(AwardRankingBottomSheet detailFragment);
}
