/*
 * Contract for building an Intent from a Context, an int, an ImageSource, a
 * PigmentReviewProductEntity and a flag. A static helper can reset that flag before calling create
 * on the given factory.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import kr.co.dralero.valrazo.domain.pigment.model.PigmentReviewProductEntity;
import review.ImageSource;

public interface ReviewIntentFactory2 {

    Intent create(Context context, int number, ImageSource imageSource, PigmentReviewProductEntity pigmentReviewProductEntity, boolean flag);

    public abstract class ReviewIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(ReviewIntentFactory2 reviewIntentFactory2, Context context, int number, ImageSource imageSource, PigmentReviewProductEntity pigmentReviewProductEntity, boolean flag, int mask, Object handler) {
            // Only bit 16 is tested, and it makes flag false. number, imageSource and the entity
            // are passed unchanged whatever the mask holds, so mask 16 differs from mask 0 only in
            // flag. A non-null handler always throws.
            if (handler == null) {
                return reviewIntentFactory2.create(context, number, imageSource, pigmentReviewProductEntity, (mask & 16) != 0 ? false : flag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
