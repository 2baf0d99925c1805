package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import event.EventAlertData
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import app.R

/** An announced event's result for the member: whether they won, and the winners' nicknames. */
class EventAlertDialog(private val context: Context, private val data: EventAlertData) {

    fun show() {
        AlertDialogBuilder(context)
            .setTitle(if (data.isWinner) R.string.events_winner_you_won else R.string.events_winner_not_won)
            .setMessage(data.winners.mapNotNull { it.nickname }.joinToString(", "))
            .show()
    }
}
