package kr.co.dralero.valrazo.presentation.community.freewrite.view;

/**
 * HiltCommunityBoardListActivity.inject() casts q() to this type and calls it.
 */
public interface CommunityBoardListActivityComponent {
  void injectCommunityBoardListActivity(CommunityBoardListActivity communityBoardListActivity);
}
