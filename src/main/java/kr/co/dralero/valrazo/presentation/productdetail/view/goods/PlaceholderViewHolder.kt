package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The goods tab's holder for a row type it does not show: an empty view, never bound. */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
