/*
 * Static setters that store navigation factories into an AwardDetailSubTabFragment. The
 * SelectListIntentFactory goes into repository and the GoodsIntentFactory into dataSource, each
 * replacing the prior value.
 */
package kr.co.dralero.valrazo.presentation.award.view;

import app.navigation.GoodsIntentFactory;
import app.navigation.SelectListIntentFactory;

public abstract class AwardDetailSubTabFragmentFieldInjector {
  public static void injectRepository(AwardDetailSubTabFragment instance,
      SelectListIntentFactory selectListIntentFactory) {
    instance.repository = selectListIntentFactory;
  }

  public static void injectDataSource(AwardDetailSubTabFragment instance,
      GoodsIntentFactory goodsIntentFactory) {
    instance.dataSource = goodsIntentFactory;
  }
}
