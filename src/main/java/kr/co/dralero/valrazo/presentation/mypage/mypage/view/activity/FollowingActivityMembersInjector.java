/*
 * Static helper that sets FollowingActivity's otherUserReviewIntent field to the given factory. It
 * replaces any previous value without checking it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import app.navigation.StringIntentFactoryD;

public abstract class FollowingActivityMembersInjector {
    public static void injectDependency(FollowingActivity followingActivity, StringIntentFactoryD stringIntentFactory) {
        followingActivity.otherUserReviewIntent = stringIntentFactory;
    }
}
