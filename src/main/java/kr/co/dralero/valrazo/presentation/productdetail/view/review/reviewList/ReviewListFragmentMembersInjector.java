/*
 * Writes ten dependencies straight into ReviewListFragment's fields, so those fields must be
 * visible from this package. The setters share no state, so they may run in any order and any
 * number of times. The last call for a field wins.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList;

import dao.UserDao;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactory;
import app.navigation.MultiStringIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.ProductListIntentFactory;
import app.navigation.CreateReviewPhotoGallerySlideIntent;
import app.navigation.StringIntentFactoryD;
import app.navigation.StringListIntentFactory;

/**
 * One static setter per injected field on ReviewListFragment. Each one overwrites its field
 * without a null check, so passing null leaves that field null. Field names are shorter than some
 * of the parameter types, for example searchIntentFactory holds a CreateReviewPhotoGallerySlideIntent and
 * stringIntentFactory holds a StringIntentFactoryD.
 */
public abstract class ReviewListFragmentMembersInjector {
  /**
   * Takes the same GoodsIntentFactory type that the banner's members injector sets on its
   * fragment.
   */
  public static void injectGoodsIntentFactory(ReviewListFragment fragment, GoodsIntentFactory goodsIntentFactory) {
    fragment.goodsIntentFactory = goodsIntentFactory;
  }

  public static void injectProductListIntentFactory(ReviewListFragment fragment, ProductListIntentFactory productListIntentFactory) {
    fragment.productListIntentFactory = productListIntentFactory;
  }

  public static void injectIntIntentFactory(ReviewListFragment fragment, IntIntentFactory intIntentFactory) {
    fragment.intIntentFactory = intIntentFactory;
  }

  public static void injectStringListIntentFactory(ReviewListFragment fragment, StringListIntentFactory stringListIntentFactory) {
    fragment.stringListIntentFactory = stringListIntentFactory;
  }

  public static void injectSearchIntentFactory(ReviewListFragment fragment, CreateReviewPhotoGallerySlideIntent searchIntentFactory) {
    fragment.searchIntentFactory = searchIntentFactory;
  }

  public static void injectOptionalIntentFactory(ReviewListFragment fragment, OptionalIntentFactory optionalIntentFactory) {
    fragment.optionalIntentFactory = optionalIntentFactory;
  }

  public static void injectMultiStringIntentFactory(ReviewListFragment fragment, MultiStringIntentFactory multiStringIntentFactory) {
    fragment.multiStringIntentFactory = multiStringIntentFactory;
  }

  /**
   * BrazeTracker and UserDao are the only two parameters here whose types come from outside
   * app.navigation.
   */
  public static void injectBrazeTracker(ReviewListFragment fragment, BrazeTracker brazeTracker) {
    fragment.brazeTracker = brazeTracker;
  }

  public static void injectStringIntentFactory(ReviewListFragment fragment, StringIntentFactoryD stringIntentFactory) {
    fragment.stringIntentFactory = stringIntentFactory;
  }

  /**
   * This UserDao is dao.UserDao, while the banner's members injector takes di.UserDao. The two
   * fragments' userDao fields therefore hold different types.
   */
  public static void injectUserDao(ReviewListFragment fragment, UserDao userDao) {
    fragment.userDao = userDao;
  }
}
