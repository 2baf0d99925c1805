/*
 * Returns a new UserReviewPolicy each call via its no-argument constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class UserReviewPolicyFactory implements Factory {
    public static UserReviewPolicy create() {
        return new UserReviewPolicy();
    }
}
