package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * The sample goods request screen, showing the sample goods of a third-level category (0: all).
 */
public interface SampleGoodsRequestIntentFactory {
    Intent create(Context context, int thirdCategoryId);
}
