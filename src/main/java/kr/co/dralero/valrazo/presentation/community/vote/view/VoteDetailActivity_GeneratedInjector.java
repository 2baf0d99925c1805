package kr.co.dralero.valrazo.presentation.community.vote.view;

/**
 * Hilt_VoteDetailActivity.inject() casts its component to this type and calls it.
 */
public interface VoteDetailActivity_GeneratedInjector {
  void injectVoteDetailActivity(VoteDetailActivity voteDetailActivity);
}
