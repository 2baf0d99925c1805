/*
 * Renders an ad survey as a RecyclerView list in which position 0 is a header row with no text set
 * and position n binds question n-1. Each bind builds the row's widgets in code. The answers list
 * is read only to preset those widgets. Edits are reported through Listener.onAnswerChanged and
 * are never written into that list, so new questions or answers reach the rows only through the
 * setters.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import survey.ChoiceSelection
import survey.IngredientSelection
import survey.PolicyState
import survey.SurveyItem

/**
 * The survey's rows: a header row, then each question with its answer field (a text field, or one
 * button an option) and the message of its check. Answers go to [listener] by question index.
 */
class AdSurveyAdapter(
    private var questions: List<SurveyItem>,
    private var answers: List<PolicyState?>,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onFocusChanged(view: View, hasFocus: Boolean)
        fun onAnswerChanged(position: Int, answer: PolicyState?)
    }

    /**
     * Neither setter notifies the adapter, so the caller must trigger a refresh for the new
     * questions or answers to show.
     */
    fun setQuestions(questions: List<SurveyItem>) {
        this.questions = questions
    }

    fun setAnswers(answers: List<PolicyState?>) {
        this.answers = answers
    }

    /**
     * The count includes one extra row for the header, so three questions give four rows.
     */
    override fun getItemCount() = questions.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) HEADER else QUESTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(40, 40, 40, 20) }) {}
        else QuestionHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(40, 20, 40, 20)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions are shifted by one for the header, so position 1 binds question 0. The header
        // holder is left as created.
        if (holder is QuestionHolder) holder.bind(position - 1)
    }

    private inner class QuestionHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        /**
         * The index is updated on each bind so the holder's single watcher reports the question
         * this recycled row currently shows.
         */
        private var index = 0
        private val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit sends the whole current text, as an IngredientSelection, for the question
            // at index.
            override fun afterTextChanged(s: Editable?) = listener.onAnswerChanged(index, IngredientSelection(s?.toString()))
        }

        fun bind(index: Int) {
            this.index = index
            val question = questions[index]
            val answer = answers.getOrNull(index)
            val context = row.context
            // The row is rebuilt from scratch on each bind, which drops the previous question's
            // widgets together with their listeners.
            row.removeAllViews()
            row.addView(TextView(context).apply { text = "${index + 1}. ${question.title}" })
            if (question.type == SurveyItem.CHOICE) {
                row.addView(RadioGroup(context).apply {
                    question.options.orEmpty().forEach { option ->
                        addView(RadioButton(context).apply {
                            // RadioGroup needs a distinct id on each button to keep the buttons
                            // mutually exclusive.
                            id = View.generateViewId()
                            text = option
                            // A button is checked only when the saved answer is a ChoiceSelection
                            // with the same option text. It is set before the listener is
                            // attached, so presetting reports nothing.
                            isChecked = (answer as? ChoiceSelection)?.option == option
                            // Only the newly checked button reports; unchecking is ignored.
                            setOnCheckedChangeListener { _, checked -> if (checked) listener.onAnswerChanged(index, ChoiceSelection(option)) }
                        })
                    }
                })
            } else {
                row.addView(EditText(context).apply {
                    setText((answer as? IngredientSelection)?.text)
                    // The watcher is added after setText, so restoring a saved answer is not
                    // reported back as an edit.
                    addTextChangedListener(watcher)
                    setOnFocusChangeListener { view, hasFocus -> listener.onFocusChanged(view, hasFocus) }
                })
            }
            question.errorMessage?.let { message ->
                row.addView(TextView(context).apply { text = message; setTextColor(Color.RED) })
            }
        }
    }

    private companion object {
        const val HEADER = 0
        const val QUESTION = 1
    }
}
