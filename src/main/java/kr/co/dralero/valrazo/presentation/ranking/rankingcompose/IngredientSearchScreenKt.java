package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

/**
 * The ranking detail's injector: the activity component that RankingDetailActivityBase casts
 * generatedComponent() to implements it.
 */
public interface IngredientSearchScreenKt {
    void injectRankingDetailActivity(RankingDetailActivity activity);
}
