package kr.co.dralero.valrazo.presentation.sample.view.review;

/**
 * inject is invoked once per activity, guarded by the injected flag of HiltSampleGoodsReviewWriteBase.
 */
public interface SampleGoodsReviewWriteActivityComponent {

    void inject(
            SampleGoodsReviewWriteActivity instance
    );

}
