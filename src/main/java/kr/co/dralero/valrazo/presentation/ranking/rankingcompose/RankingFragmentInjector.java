package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

/** Sets the ranking detail's sheet's fields (RankingBottomSheetFragmentBase calls it once). */
public interface RankingFragmentInjector {
    void injectRankingFragment(FilterBottomSheetKt fragment);
}
