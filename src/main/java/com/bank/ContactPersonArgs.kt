/*
 * When invoked, writes the contact-person screen's arguments into a Bundle, leaving out each null
 * value so its key stays absent.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.PersonalInfoDomain

/**
 * Arguments of [ContactPersonFragment]; null values are not written.
 */
class ContactPersonArgs(
    private val isBackStep: Boolean?,
    private val title: String?,
    private val fields: List<PersonalInfoDomain>?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        isBackStep?.let { bundle.putBoolean(ContactPersonFragment.EXTRA_IS_BACK_STEP, it) }
        title?.let { bundle.putString(ContactPersonFragment.EXTRA_TITLE, it) }
        // Copied into an ArrayList because the Bundle call requires one.
        fields?.let { bundle.putParcelableArrayList(ContactPersonFragment.EXTRA_FIELDS, ArrayList(it)) }
    }
}
