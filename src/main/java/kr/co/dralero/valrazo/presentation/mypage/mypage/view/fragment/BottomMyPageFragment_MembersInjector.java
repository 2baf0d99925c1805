/*
 * Static setters that each write one injected value straight into a field of a
 * BottomMyPageFragment, most of them intent factory types from the navigation packages, plus an
 * InternalLinkManager, a BrazeTracker, an ApplicationUtil and a review URL string. Each setter
 * touches only its own field and returns nothing, so they can run in any order, a repeat call
 * overwrites the earlier value, and null is stored as is. The fields must be visible to this
 * class, which shares the fragment's package.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

import app.navigation.AlarmIntentFactory;
import navigation.CouponBoxIntentFactory;
import app.navigation.CreateFreeTrialIntent;
import navigation.EventApplyHistoryIntentFactory;
import navigation.EventProfileIntentFactory;
import navigation.FaqIntentFactory;
import navigation.FavoriteBrandIntentFactory;
import navigation.FavoriteIngredientIntentFactory;
import navigation.FavoriteProductIntentFactory;
import navigation.FollowingIntentFactory;
import app.navigation.InquiryIntentFactory;
import app.navigation.MainTabIntentFactory;
import navigation.ModifyUserInformationIntentFactory;
import navigation.MyItemPickIntentFactory;
import app.navigation.OptionalIntentFactory;
import navigation.OrderCatalogIntentFactory;
import navigation.PointListIntentFactory;
import navigation.ProductDetailIntentFactory;
import navigation.ProductHistoryIntentFactory;
import navigation.ProductRequestHistoryIntentFactory;
import navigation.ProductRequestIntentFactory;
import navigation.QuestionIntentFactory;
import app.navigation.ReviewListIntentFactory;
import app.navigation.ScrapIntentFactory;
import navigation.SettingIntentFactory;
import navigation.SimpleWebIntentFactory;
import navigation.SubscribingEditorIntentFactory;
import app.navigation.VoteIntentFactory;
import navigation.VoteMyQuestionIntentFactory;
import navigation.WishListIntentFactory;

/**
 * Abstract and made only of static methods, so it is used without ever being instantiated.
 */
public abstract class BottomMyPageFragment_MembersInjector {
  /**
   * The method name carries the field name, subscribingEditorIntent in
   * injectSubscribingEditorIntent, a pattern every setter in this class follows.
   */
  public static void injectSubscribingEditorIntent(BottomMyPageFragment instance,
      SubscribingEditorIntentFactory subscribingEditorIntent) {
    instance.subscribingEditorIntent = subscribingEditorIntent;
  }

  public static void injectVoteIntent(BottomMyPageFragment instance, VoteIntentFactory voteIntent) {
    instance.voteIntent = voteIntent;
  }

  /**
   * voteMyQuestionIntent is a separate field from voteIntent, with its own factory type, so each
   * needs its own call.
   */
  public static void injectVoteMyQuestionIntent(BottomMyPageFragment instance,
      VoteMyQuestionIntentFactory voteMyQuestionIntent) {
    instance.voteMyQuestionIntent = voteMyQuestionIntent;
  }

  public static void injectWishListIntent(BottomMyPageFragment instance,
      WishListIntentFactory wishListIntent) {
    instance.wishListIntent = wishListIntent;
  }

  /**
   * The InternalLinkManager type is also stored by the WithdrawalReasonActivity injector under the
   * same field name, and by the ValraZoSimpleWebActivity injector under linkHandler.
   */
  public static void injectInternalLinkManager(BottomMyPageFragment instance,
      InternalLinkManager internalLinkManager) {
    instance.internalLinkManager = internalLinkManager;
  }

  /**
   * Same MainTabIntentFactory type and field name mainIntent as in the WithdrawalReasonActivity
   * injector.
   */
  public static void injectMainIntent(BottomMyPageFragment instance, MainTabIntentFactory mainIntent) {
    instance.mainIntent = mainIntent;
  }

  public static void injectMyBraze(BottomMyPageFragment instance, BrazeTracker myBraze) {
    instance.myBraze = myBraze;
  }

  /**
   * The only plain String here: any value, empty or null included, is stored unchanged, with no
   * parsing or check.
   */
  public static void injectMyReviewUrl(BottomMyPageFragment instance, String myReviewUrl) {
    instance.myReviewUrl = myReviewUrl;
  }

  /**
   * ApplicationUtil is stored like the factories, by direct field assignment with no wrapping.
   */
  public static void injectApplicationUtil(BottomMyPageFragment instance,
      ApplicationUtil applicationUtil) {
    instance.applicationUtil = applicationUtil;
  }

  public static void injectInquiryIntent(BottomMyPageFragment instance,
      InquiryIntentFactory inquiryIntent) {
    instance.inquiryIntent = inquiryIntent;
  }

  /**
   * alarmIntent holds an AlarmIntentFactory from app.navigation, while couponBoxIntent below takes
   * one from the navigation package; both are assigned the same way.
   */
  public static void injectAlarmIntent(BottomMyPageFragment instance,
      AlarmIntentFactory alarmIntent) {
    instance.alarmIntent = alarmIntent;
  }

  public static void injectCouponBoxIntent(BottomMyPageFragment instance,
      CouponBoxIntentFactory couponBoxIntent) {
    instance.couponBoxIntent = couponBoxIntent;
  }

  public static void injectEventApplyHistoryIntent(BottomMyPageFragment instance,
      EventApplyHistoryIntentFactory eventApplyHistoryIntent) {
    instance.eventApplyHistoryIntent = eventApplyHistoryIntent;
  }

  public static void injectEventProfileIntent(BottomMyPageFragment instance,
      EventProfileIntentFactory eventProfileIntent) {
    instance.eventProfileIntent = eventProfileIntent;
  }

  public static void injectFaqIntent(BottomMyPageFragment instance, FaqIntentFactory faqIntent) {
    instance.faqIntent = faqIntent;
  }

  /**
   * The three favourite setters take three distinct factory types, one per field.
   */
  public static void injectFavoriteBrandIntent(BottomMyPageFragment instance,
      FavoriteBrandIntentFactory favoriteBrandIntent) {
    instance.favoriteBrandIntent = favoriteBrandIntent;
  }

  public static void injectFavoriteIngredientIntent(BottomMyPageFragment instance,
      FavoriteIngredientIntentFactory favoriteIngredientIntent) {
    instance.favoriteIngredientIntent = favoriteIngredientIntent;
  }

  public static void injectFavoriteProductIntent(BottomMyPageFragment instance,
      FavoriteProductIntentFactory favoriteProductIntent) {
    instance.favoriteProductIntent = favoriteProductIntent;
  }

  public static void injectFollowingIntent(BottomMyPageFragment instance,
      FollowingIntentFactory followingIntent) {
    instance.followingIntent = followingIntent;
  }

  /**
   * Takes a CreateFreeTrialIntent, which the event list fragments' injectors store under
   * createFreeTrialIntent; here the field is freeTrialIntent.
   */
  public static void injectFreeTrialIntent(BottomMyPageFragment instance,
      CreateFreeTrialIntent freeTrialIntent) {
    instance.freeTrialIntent = freeTrialIntent;
  }

  public static void injectModifyUserInformationIntent(BottomMyPageFragment instance,
      ModifyUserInformationIntentFactory modifyUserInformationIntent) {
    instance.modifyUserInformationIntent = modifyUserInformationIntent;
  }

  public static void injectMyItemPickIntent(BottomMyPageFragment instance,
      MyItemPickIntentFactory myItemPickIntent) {
    instance.myItemPickIntent = myItemPickIntent;
  }

  public static void injectOrderCatalogIntent(BottomMyPageFragment instance,
      OrderCatalogIntentFactory orderCatalogIntent) {
    instance.orderCatalogIntent = orderCatalogIntent;
  }

  /**
   * pointListIntent, like each field here, is left untouched by every other setter.
   */
  public static void injectPointListIntent(BottomMyPageFragment instance,
      PointListIntentFactory pointListIntent) {
    instance.pointListIntent = pointListIntent;
  }

  public static void injectProductDetailIntent(BottomMyPageFragment instance,
      ProductDetailIntentFactory productDetailIntent) {
    instance.productDetailIntent = productDetailIntent;
  }

  public static void injectProductHistoryIntent(BottomMyPageFragment instance,
      ProductHistoryIntentFactory productHistoryIntent) {
    instance.productHistoryIntent = productHistoryIntent;
  }

  /**
   * productRequestHistoryIntent and productRequestIntent are distinct fields with distinct types;
   * this one holds the ProductRequestHistoryIntentFactory.
   */
  public static void injectProductRequestHistoryIntent(BottomMyPageFragment instance,
      ProductRequestHistoryIntentFactory productRequestHistoryIntent) {
    instance.productRequestHistoryIntent = productRequestHistoryIntent;
  }

  public static void injectProductRequestIntent(BottomMyPageFragment instance,
      ProductRequestIntentFactory productRequestIntent) {
    instance.productRequestIntent = productRequestIntent;
  }

  public static void injectQuestionIntent(BottomMyPageFragment instance,
      QuestionIntentFactory questionIntent) {
    instance.questionIntent = questionIntent;
  }

  public static void injectReviewListIntent(BottomMyPageFragment instance,
      ReviewListIntentFactory reviewListIntent) {
    instance.reviewListIntent = reviewListIntent;
  }

  public static void injectScrapIntent(BottomMyPageFragment instance,
      ScrapIntentFactory scrapIntent) {
    instance.scrapIntent = scrapIntent;
  }

  public static void injectSettingIntent(BottomMyPageFragment instance,
      SettingIntentFactory settingIntent) {
    instance.settingIntent = settingIntent;
  }

  /**
   * Stores an OptionalIntentFactory, not the CreateReviewWriteIntent type that the
   * EventWinnerListFragment injector stores under createReviewWriteIntent.
   */
  public static void injectReviewWriteIntent(BottomMyPageFragment instance,
      OptionalIntentFactory reviewWriteIntent) {
    instance.reviewWriteIntent = reviewWriteIntent;
  }

  /**
   * Like the rest, this setter neither reads nor returns the earlier field value.
   */
  public static void injectSimpleWebIntent(BottomMyPageFragment instance,
      SimpleWebIntentFactory simpleWebIntent) {
    instance.simpleWebIntent = simpleWebIntent;
  }
}
