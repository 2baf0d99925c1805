/*
 * Mutable MviState holding a single long time; equals, hashCode and toString all depend on that
 * value alone.
 */
package kr.co.dralero.valrazo.presentation.sample.view.homesamplesection;

import mvi.MviState;

public final class LastPlayTime implements MviState {

    public long time;

    public LastPlayTime(long time) {
        this.time = time;
    }

    public final long getTime() {
        return time;
    }

    /**
     * Changing time changes hashCode, so an instance already held in a hash-based collection
     * should not be updated in place.
     */
    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LastPlayTime)) return false;

        LastPlayTime lastPlayTime = (LastPlayTime) o;

        return time == lastPlayTime.time;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the value as (int)(time ^ (time >>> 32)); for example 1L hashes to
        // 1.
        return Long.hashCode(time);
    }

    @Override
    public String toString() {
        return "LastPlayTime(time=" + time + ")";
    }
}
