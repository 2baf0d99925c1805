package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view;

/**
 * The object generatedComponent() returns is cast to this type, so it must implement it.
 */
public interface RankingActivityInjector {
    void injectRankingActivity(RankingActivity activity);
}
