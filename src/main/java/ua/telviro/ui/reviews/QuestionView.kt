/*
 * Question form of the review view: it supplies the answer label strings and forwards the sign-in
 * event to the base class.
 */
package ua.telviro.ui.reviews

import android.content.Context
import android.util.AttributeSet
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.data.auth.AuthController

class QuestionView : AbstractReviewView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val addCommentsText: Int get() {
        return R.string.add_answer
    }

    override val hideCommentsText: Int get() {
        return R.string.hide_answers
    }

    @Subscribe
    override fun onSignedInEventEvent(event: AuthController.SignedInEvent) {
        onSignedInEventEvent()
    }
}
