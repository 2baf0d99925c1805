/*
 * Immutable holder of three available point counts and their sum, fixed at construction. Equality,
 * hash and string form use only the three counts. Because totalPoint follows from them, leaving it
 * out keeps equals and hashCode consistent.
 */
package app.user;

public final class UserReviewPoints {
    public final int availableOrganicPoint;
    public final int availablePhotoPoint;
    public final int availableShoppingPoint;
    /**
     * This field is derived rather than passed in, and is computed once in the constructor.
     */
    public final int totalPoint;

    public UserReviewPoints(int availableOrganicPoint, int availablePhotoPoint, int availableShoppingPoint) {
        this.availableOrganicPoint = availableOrganicPoint;
        this.availablePhotoPoint = availablePhotoPoint;
        this.availableShoppingPoint = availableShoppingPoint;
        // Plain int addition, which wraps on overflow. For example, 100, 50 and 30 give 180.
        this.totalPoint = availableOrganicPoint + availablePhotoPoint + availableShoppingPoint;
    }

    public final int getAvailableOrganicPoint() {
        return this.availableOrganicPoint;
    }

    public final int getAvailableShoppingPoint() {
        return this.availableShoppingPoint;
    }

    public final int getTotalPoint() {
        return this.totalPoint;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserReviewPoints)) {
            return false;
        }
        UserReviewPoints userReviewPointsEntity = (UserReviewPoints) obj;
        return this.availableOrganicPoint == userReviewPointsEntity.availableOrganicPoint && this.availablePhotoPoint == userReviewPointsEntity.availablePhotoPoint && this.availableShoppingPoint == userReviewPointsEntity.availableShoppingPoint;
    }

    public int hashCode() {
        // Counts 1, 2 and 3 hash to (1*31+2)*31+3 = 1026.
        return (((Integer.hashCode(this.availableOrganicPoint) * 31) + Integer.hashCode(this.availablePhotoPoint)) * 31) + Integer.hashCode(this.availableShoppingPoint);
    }

    public String toString() {
        return "UserReviewPointsEntity(availableOrganicPoint=" + this.availableOrganicPoint + ", availablePhotoPoint=" + this.availablePhotoPoint + ", availableShoppingPoint=" + this.availableShoppingPoint + ')';
    }
}
