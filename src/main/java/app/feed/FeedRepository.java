package app.feed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.paging.PageOption;
import io.reactivex.Single;
import app.reactive.SearchResult;

/**
 * Continuation-taking methods are suspend calls that return Object. The Single and SearchResult
 * methods return directly, with no continuation.
 */
public interface FeedRepository {
    Object fetchFeedHeader(Continuation continuation);

    Object fetchFeedItem(String id, Continuation continuation);

    Object fetchFeedPage(String id, int page, PageOption option, Continuation continuation);

    Flow observeFeed();

    Flow observeFeedPage(int page);

    Flow observeRanking(int id);

    Single feedPageFlow(Integer id, String key);

    Single feedSection(int id, Integer sectionId);

    Single rankingFeed();

    Single rankingFlow(int id);

    SearchResult rankingSnapshot(int id);

    Object refreshFeed(String id, Continuation continuation);
}
