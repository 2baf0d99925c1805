/*
 * Immutable wrapper around a single boolean agreement flag, with equality, hash and string form
 * based on that flag alone.
 */
package app.user;

public final class PushSubscription {
    public final boolean isEventBenefitAgreed;

    public PushSubscription(boolean isEventBenefitAgreed) {
        this.isEventBenefitAgreed = isEventBenefitAgreed;
    }

    public final boolean isEventBenefitAgreed() {
        return this.isEventBenefitAgreed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushSubscription)) {
            return false;
        }
        return this.isEventBenefitAgreed == ((PushSubscription) obj).isEventBenefitAgreed;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values ever occur.
     */
    public int hashCode() {
        return Boolean.hashCode(this.isEventBenefitAgreed);
    }

    public String toString() {
        return "PushSubscriptionEntity(isEventBenefitAgreed=" + this.isEventBenefitAgreed + ')';
    }
}
