package kr.co.dralero.valrazo.presentation.custom

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/** A flexbox layout of one row that does not wrap: its items scroll sideways. */
class HorizontalFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
