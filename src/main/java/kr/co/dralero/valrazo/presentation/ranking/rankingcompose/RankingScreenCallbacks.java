package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import model.RankingItemPosition;
import model.RankingProduct;
import model.RankingProductItem;
import model.RankingState;

/**
 * Events the ranking screen reports to its host. onExpandStateChanged takes a RankingState, not
 * the ExpandState enum.
 */
public interface RankingScreenCallbacks {
    void onRefresh();
    void onProductClicked(RankingProductItem item, RankingItemPosition position);
    void onCategorySelected(RankingProduct category);
    void onCategoryExpanded(RankingProduct category);
    void onCategoryCollapsed(RankingProduct category);
    void onSearchQueryChanged(String query);
    void onItemBound(RankingProductItem item, int index);
    void onLoadMore();
    void onError(Throwable e);
    void onDataEmpty();
    void onExpandStateChanged(RankingState expandState);
    void onTitleChanged(String title);
    void onTabChanged(int position);
    void onPageSelected(int page);
}
