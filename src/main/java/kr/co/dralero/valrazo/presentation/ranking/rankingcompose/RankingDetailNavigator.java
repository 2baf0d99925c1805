/*
 * One-method interface receiving a Context and a recipeId string from callers.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import android.content.Context;

public interface RankingDetailNavigator {
    void onNavigate(Context context, String recipeId);
}
