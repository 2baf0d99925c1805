package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the recommendations of a herb (a recommendation's "more"): its id, its category's id and name.
 */
public interface RecommendationHerbIntentFactory {
    Intent create(Context context, int herbId, int herbCategoryId, String herbCategoryName);
}
