/*
 * Immutable value holding four int counters, with equality, hash and string form based on all
 * four. The constructor takes the counters in a different order from the field declarations, and
 * equals, hashCode and toString all follow constructor order.
 */
package app.user;

public final class CommerceUserStats {
    public final int downloadedCouponCount;
    public final int inProgressOrderGoodsCount;
    public final int pointBalance;
    public final int wishedGoodsCount;

    /**
     * Arguments are the in-progress count, points, coupons and wishes, in that order. Swapping two
     * ints compiles without error, so callers must keep this order.
     */
    public CommerceUserStats(int inProgressOrderGoodsCount, int pointBalance, int downloadedCouponCount, int wishedGoodsCount) {
        this.inProgressOrderGoodsCount = inProgressOrderGoodsCount;
        this.pointBalance = pointBalance;
        this.downloadedCouponCount = downloadedCouponCount;
        this.wishedGoodsCount = wishedGoodsCount;
    }

    public final int getDownloadedCouponCount() {
        return this.downloadedCouponCount;
    }

    public final int getInProgressOrderGoodsCount() {
        return this.inProgressOrderGoodsCount;
    }

    public final int getPointBalance() {
        return this.pointBalance;
    }

    /**
     * Compares all four counters, so equal stats also give equal hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommerceUserStats)) {
            return false;
        }
        CommerceUserStats commerceUserStatsEntity = (CommerceUserStats) obj;
        return this.inProgressOrderGoodsCount == commerceUserStatsEntity.inProgressOrderGoodsCount && this.pointBalance == commerceUserStatsEntity.pointBalance && this.downloadedCouponCount == commerceUserStatsEntity.downloadedCouponCount && this.wishedGoodsCount == commerceUserStatsEntity.wishedGoodsCount;
    }

    /**
     * Folds the counters in constructor order with multiplier 31, and the int math wraps on
     * overflow. For example, counts 1, 2, 3 and 4 hash to 31810.
     */
    public int hashCode() {
        return (((((Integer.hashCode(this.inProgressOrderGoodsCount) * 31) + Integer.hashCode(this.pointBalance)) * 31) + Integer.hashCode(this.downloadedCouponCount)) * 31) + Integer.hashCode(this.wishedGoodsCount);
    }

    public String toString() {
        return "CommerceUserStatsEntity(inProgressOrderGoodsCount=" + this.inProgressOrderGoodsCount + ", pointBalance=" + this.pointBalance + ", downloadedCouponCount=" + this.downloadedCouponCount + ", wishedGoodsCount=" + this.wishedGoodsCount + ')';
    }
}
