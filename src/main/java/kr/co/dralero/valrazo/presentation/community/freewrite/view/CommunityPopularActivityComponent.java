package kr.co.dralero.valrazo.presentation.community.freewrite.view;

/**
 * HiltCommunityPopularActivity.inject() casts generatedComponent() to this type and calls it.
 */
public interface CommunityPopularActivityComponent {

  void injectCommunityPopularActivity(CommunityPopularActivity communityPopularActivity);
}
