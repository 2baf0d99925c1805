/*
 * Subclass of BaseRecipientEditTextView that adds no behavior and offers only the
 * context-and-attributes constructor that layout inflation calls.
 */
package kr.co.dralero.valrazo.presentation.search;

import android.content.Context;
import android.util.AttributeSet;

import recipient.BaseRecipientEditTextView;

public class SRCHCustomRecipientEditTextView extends BaseRecipientEditTextView {

    public SRCHCustomRecipientEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
