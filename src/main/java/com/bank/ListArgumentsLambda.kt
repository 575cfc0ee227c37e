/*
 * Serves three uses chosen by kind: 0 adds one payment schedule row per item to a lazy list, 1
 * puts the items in a bundle under contact_person_list, and any other kind under cert_list.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyListScope
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplTranchesTableItem
import ua.telviro.ui.bnpl.profile.details.view.schedul.PaymentScheduleItem

class ListArgumentsLambda(private val items:MutableList<*>?, private val kind:Int): (Any) -> Any {

    override fun invoke(p1: Any): Any {

        when (kind){
            // Kind 0 needs a non-null list of BnplTranchesTableItem, and only the row at index 0
            // gets first set.
            0 -> return (p1 as LazyListScope).items(items!!.size) { index -> PaymentScheduleItem(item = items[index] as BnplTranchesTableItem, index = index, first = index == 0) }
            // For both bundle kinds, a null list leaves the bundle untouched.
            1 ->
                 if (items!= null) {

                     (p1 as Bundle).putParcelableArrayList("contact_person_list", ArrayList(items as Collection<Parcelable?>))

                 }
            else -> if (items!= null) {

                (p1 as Bundle).putParcelableArrayList("cert_list", ArrayList(items as Collection<Parcelable?>))
            }
        }

        return Unit

    }


}
