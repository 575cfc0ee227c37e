/*
 * Sends one Any argument to one of eight fixed actions chosen by index and returns that action's
 * result as Any. Each branch casts the argument to the type it needs, so an argument of the wrong
 * type throws ClassCastException.
 */
package com.bank

import android.os.Bundle
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.ContactsDao_Impl
import ua.telviro.data.rest.entities.api2.freebank.BankUserInfoState
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.rest.entities.api2.reviews.ReviewList
import ua.telviro.ui.freebank.name_suggest.SuggestUserNameViewModel
import ua.telviro.ui.profile.compose.views.applyTitleTestTags
import ua.telviro.ui.profile.compose.views.semanticsCardTestTag
import ua.telviro.ui.profile.compose.views.enableResourceIdTestTagsContentTitle

class FunctionRouter(val index: Int) : (Any) -> Any {
    /**
     * Any index other than 0 to 6, negative ones included, takes the else branch and calls
     * SuggestUserNameViewModel.withRejectState.
     */
    override fun invoke(arg: Any): Any = when (index) {
        0 -> { applyTitleTestTags(arg as SemanticsPropertyReceiver) }
        // Only checks the argument's type and returns Unit; it does nothing else.
        1 -> { arg as Placeable.PlacementScope; Unit }
        // Writes true under the key "user_phone" into the given bundle.
        2 -> { (arg as Bundle).putBoolean("user_phone", true); Unit }
        3 -> { semanticsCardTestTag(arg as SemanticsPropertyReceiver) }
        4 -> { enableResourceIdTestTagsContentTitle(arg as SemanticsPropertyReceiver) }
        5 -> { ContactsDao_Impl.runGetAllContactWithSavedCard(arg as SQLiteConnection) }
        6 -> { ReviewList.describeReview(arg as Review) }
        else -> { SuggestUserNameViewModel.withRejectState(arg as BankUserInfoState) }
    }
}
