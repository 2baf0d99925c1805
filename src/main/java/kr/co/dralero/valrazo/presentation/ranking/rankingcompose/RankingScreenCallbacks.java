package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme;
import rankingproduct.RankingProduct;
import sq.BrandProduct;

/**
 * Events the ranking screen reports to its host (the ranking detail's route implements it).
 */
public interface RankingScreenCallbacks {
    void onMainThemeChange(String name);
    void onTabClick(RankingTheme tab, RankingTheme.Node category);
    void onBrandClick(BrandProduct brandProduct);
    void onProductClick(RankingProduct detail);
    void onGoodClick(RankingProduct detail);
    void onBannerClick();
    void onSortClick();
    /** The brand ranking's brand search. */
    void onBrandSearchClick();
    void onCategoryClick(int page);
    void onCategoryCodeChange(String code);
    void onAttributeClick(int page);
    void onThemeClick(RankingTheme theme, int index);
    void onSearchProductClick();
    void onProductImpression(RankingProduct detail);
    void onError(Throwable throwable);
}
