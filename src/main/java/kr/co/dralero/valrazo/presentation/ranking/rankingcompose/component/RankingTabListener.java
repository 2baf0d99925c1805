/*
 * Receives selected tab indices, item impressions with product id and position, and page scroll
 * positions.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component;

public interface RankingTabListener {
    void onTabSelected(int index);

    void onItemImpression(long productId, int position);

    void onPageScrolled(int position);
}
