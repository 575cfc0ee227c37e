/*
 * Writes a screen's arguments into a Bundle, using one of three key layouts chosen by `mode`. The
 * four untyped fields are cast to whatever that mode expects, so a wrong type fails with a cast
 * exception when the bundle is filled. Mode 0 also assigns the close listener to the fragment.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo

class ArgumentsBundleWriter4(val field3: String?, val field1: Any?, val field2: Any?, val field4: Any?, val mode: Int) : Function1<Bundle, Unit> {
    /**
     * Puts docUrl in field3, fragment in field1, listener in field2 and design in field4, and
     * selects mode 0.
     */
    constructor(fragment: ContractFragment, listener: ContractFragment.OnCloseListener, docUrl: String, design: Design) : this(docUrl, fragment, listener, design, 0)

    override fun invoke(bundle: Bundle) {
        when(mode){
            0->{
                (field1 as ContractFragment).listener = field2 as ContractFragment.OnCloseListener
                bundle.putString(/* key */"doc_url", /* value */field3)
                bundle.putParcelable(/* key */"EXTRA_SCREEN_DESIGN", /* value */field4 as Design?)
            }
            1->{
                // Mode 1 writes a key only when its value is non-null, so a missing value leaves
                // the key absent.
                field3?.let { bundle.putString(/* key */ "title", /* value */it) }
                (field1 as String?)?.let { bundle.putString(/* key */ "description", /* value */it) }
                (field2 as DesignInfo?)?.let {
                    bundle.putParcelable(
                        /* key */ "EXTRA_DESIGN_INFO",
                        /* value */ it
                    )
                }
                (field4 as String?)?.let { bundle.putString(/* key */ "EXTRA_IMAGE", /* value */it) }
            }
            else->{
                // Any mode other than 0 or 1 writes every key, even null ones. field4 must be a
                // non-null list here, or the cast throws.
                bundle.putString(/* key */ "EXTRA_TITLE", /* value */field3)
                bundle.putString(/* key */ "EXTRA_TEXT", /* value */field1 as String?)
                bundle.putString(/* key */ "EXTRA_IMAGE", /* value */field2 as String?)
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // an ArrayList.
                bundle.putParcelableArrayList(
                    /* key */ "EXTRA_BUTTONS",
                    /* value */ArrayList(field4 as List<Parcelable>)
                )
            }
        }
    }
}
