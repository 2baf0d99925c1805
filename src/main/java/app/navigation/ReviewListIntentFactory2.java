/*
 * Contract for building an Intent from a Context, numbers, three flags, a list, an ImageSource and
 * a PigmentReviewProductEntity. A static helper applies mask-selected defaults, then calls create
 * on the given factory.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import kr.co.dralero.valrazo.domain.pigment.model.PigmentReviewProductEntity;
import review.ImageSource;

public interface ReviewListIntentFactory2 {

    Intent create(Context context, int number, Integer extraNumber, boolean firstFlag, ArrayList list, ImageSource imageSource, boolean secondFlag, PigmentReviewProductEntity pigmentReviewProductEntity, boolean thirdFlag);

    public abstract class ReviewListIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(ReviewListIntentFactory2 reviewListIntentFactory2, Context context, int number, Integer extraNumber, boolean firstFlag, ArrayList list, ImageSource imageSource, boolean secondFlag, PigmentReviewProductEntity pigmentReviewProductEntity, boolean thirdFlag, int mask, Object handler) {
            // Bit 4 nulls extraNumber, bits 8 and 256 make firstFlag and thirdFlag false, and bit
            // 64 makes secondFlag true. list, imageSource and the entity are never replaced. Mask
            // 320 (64 plus 256) yields secondFlag true and thirdFlag false. A non-null handler
            // always throws.
            if (handler == null) {
                return reviewListIntentFactory2.create(context, number, (mask & 4) != 0 ? null : extraNumber, (mask & 8) != 0 ? false : firstFlag, list, imageSource, (mask & 64) != 0 ? true : secondFlag, pigmentReviewProductEntity, (mask & 256) != 0 ? false : thirdFlag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
