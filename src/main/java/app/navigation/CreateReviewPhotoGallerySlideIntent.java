/*
 * Contract for building an Intent from a Context, several strings and integers, and a list. A
 * static helper replaces the arguments chosen by a bitmask with defaults, then calls create on the
 * given factory.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface CreateReviewPhotoGallerySlideIntent {

    Intent create(Context context, String firstValue, Integer firstNumber, Integer secondNumber, String secondValue, Integer thirdNumber, String thirdValue, String fourthValue, String fifthValue, List list);

    public abstract class SearchIntentDefaults {
        // Uses the default value for every argument whose bit is set in mask.
        public static Intent create(CreateReviewPhotoGallerySlideIntent createReviewPhotoGallerySlideIntent, Context context, String firstValue, Integer firstNumber, Integer secondNumber, String secondValue, Integer thirdNumber, String thirdValue, String fourthValue, String fifthValue, List list, int mask, Object handler) {
            // Bit 8 gives secondNumber Integer 0 rather than null, and bits 2, 4, 32, 64, 128 and
            // 256 null out their arguments. secondValue and context are passed through whatever
            // the mask holds. Mask 520 (8 plus 512) sends secondNumber 0 and list null. A non-null
            // handler always throws.
            if (handler == null) {
                return createReviewPhotoGallerySlideIntent.create(context, (mask & 2) != 0 ? null : firstValue, (mask & 4) != 0 ? null : firstNumber, (mask & 8) != 0 ? Integer.valueOf(0) : secondNumber, secondValue, (mask & 32) != 0 ? null : thirdNumber, (mask & 64) != 0 ? null : thirdValue, (mask & 128) != 0 ? null : fourthValue, (mask & 256) != 0 ? null : fifthValue, (mask & 512) != 0 ? null : list);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
    }
}
