/*
 * Static setters that write goodsIntentFactory and userDao straight into a
 * ReviewRecommendBannerFragment. Each call overwrites the field's previous value.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.recommendBanner;

import di.UserDao;

import app.navigation.GoodsIntentFactory;

public abstract class ReviewRecommendBannerMembersInjector {
  public static void injectGoodsIntentFactory(ReviewRecommendBannerFragment fragment, GoodsIntentFactory goodsIntentFactory) {
    fragment.goodsIntentFactory = goodsIntentFactory;
  }

  public static void injectUserDao(ReviewRecommendBannerFragment fragment, UserDao userDao) {
    fragment.userDao = userDao;
  }
}
