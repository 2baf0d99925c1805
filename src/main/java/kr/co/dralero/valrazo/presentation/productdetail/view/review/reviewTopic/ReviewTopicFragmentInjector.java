package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic;

/**
 * Entry point through which a component injects ReviewTopicFragment's fields.
 */
public interface ReviewTopicFragmentInjector {
    void inject(ReviewTopicFragment reviewTopicFragment);
}
