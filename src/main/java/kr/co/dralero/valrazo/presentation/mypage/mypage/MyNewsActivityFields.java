/*
 * Static setters that each store one value into a field of a given MyNewsActivity, so those fields
 * must be reachable from this package. Values are assigned as passed, with no null check or copy,
 * and calling a setter again overwrites the earlier value.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import app.navigation.AlarmIntentFactory;
import app.navigation.ContextIntentFactoryV;
import app.navigation.CreateValraZoPlusContentIntent;
import app.navigation.FilterIntentFactory2;
import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.ReportListIntentFactory;

public abstract class MyNewsActivityFields {

  public static void setReportListIntentFactory(MyNewsActivity myNewsActivity,
      ReportListIntentFactory reportListIntentFactory) {
    myNewsActivity.reportListIntentFactory = reportListIntentFactory;
  }

  /**
   * The object is stored as given; this setter builds no intent itself.
   */
  public static void setCreateValraZoPlusContentIntent(MyNewsActivity myNewsActivity,
      CreateValraZoPlusContentIntent createValraZoPlusContentIntent) {
    myNewsActivity.createValraZoPlusContentIntent = createValraZoPlusContentIntent;
  }

  /**
   * Stores a ContextIntentFactoryV into the field named contextIntentFactory; the parameter type
   * and the field name differ.
   */
  public static void setContextIntentFactory(MyNewsActivity myNewsActivity, ContextIntentFactoryV v) {
    myNewsActivity.contextIntentFactory = v;
  }

  /**
   * Same GoodsIntentFactory type that ProductRequestHistoryActivityFields stores as
   * createProductDetailIntent.
   */
  public static void setGoodsIntentFactory(MyNewsActivity myNewsActivity, GoodsIntentFactory goodsIntentFactory
  ) {
    myNewsActivity.goodsIntentFactory = goodsIntentFactory;
  }

  public static void setAlarmIntentFactory(MyNewsActivity myNewsActivity, AlarmIntentFactory alarmIntentFactory
  ) {
    myNewsActivity.alarmIntentFactory = alarmIntentFactory;
  }

  public static void setIntIntentFactory(MyNewsActivity myNewsActivity, IntIntentFactory intIntentFactory) {
    myNewsActivity.intIntentFactory = intIntentFactory;
  }

  public static void setOptionalIntentFactory(MyNewsActivity myNewsActivity,
      OptionalIntentFactory optionalIntentFactory) {
    myNewsActivity.optionalIntentFactory = optionalIntentFactory;
  }

  /**
   * A FilterIntentFactory2 goes into filterIntentFactory.
   */
  public static void setFilterIntentFactory(MyNewsActivity myNewsActivity, FilterIntentFactory2 filterIntentFactory2
  ) {
    myNewsActivity.filterIntentFactory = filterIntentFactory2;
  }
}
