/*
 * Injection contract that HiltSampleGoodsRequestBase.inject calls to fill a
 * SampleGoodsRequestActivity.
 */
package kr.co.dralero.valrazo.presentation.sample.view.list;

public interface SampleGoodsRequestActivityComponent {

    void inject(
            SampleGoodsRequestActivity instance
    );

}
