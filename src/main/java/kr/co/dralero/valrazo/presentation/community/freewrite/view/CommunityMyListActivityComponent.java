package kr.co.dralero.valrazo.presentation.community.freewrite.view;

/**
 * HiltCommunityMyListActivity.inject() casts generatedComponent() to this type and calls it.
 */
public interface CommunityMyListActivityComponent {

  void injectCommunityMyListActivity(CommunityMyListActivity communityMyListActivity);
}
