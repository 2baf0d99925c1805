package kr.co.dralero.valrazo.presentation.community.freewrite.view;

/**
 * HiltCommunityBoardListActivity.inject() casts generatedComponent() to this type and calls it.
 */
public interface CommunityBoardListActivityComponent {
  void injectCommunityBoardListActivity(CommunityBoardListActivity communityBoardListActivity);
}
