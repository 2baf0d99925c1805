package app.feed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.g_2;

import app.paging.PageOption;
import app.reactive.RxSingle;
import app.reactive.SearchResult;

/**
 * Continuation-taking methods are suspend calls that return Object. The RxSingle and SearchResult
 * methods return directly, with no continuation.
 */
public interface FeedRepository {
    Object fetchFeedHeader(Continuation continuation);

    Object fetchFeedItem(String id, Continuation continuation);

    Object fetchFeedPage(String id, int page, PageOption option, Continuation continuation);

    g_2 observeFeed();

    g_2 observeFeedPage(int page);

    g_2 observeRanking(int id);

    RxSingle feedPageFlow(Integer id, String key);

    RxSingle feedSection(int id, Integer sectionId);

    RxSingle rankingFeed();

    RxSingle rankingFlow(int id);

    SearchResult rankingSnapshot(int id);

    Object refreshFeed(String id, Continuation continuation);
}
