/*
 * An AuthScreen variant holding nullable display data. Only stepName has no default, so callers
 * must pass it, even if the value is null.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class SelfieInfoScreen(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val isBackStep: Boolean? = null,
    val notes: List<Note>? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen() {
    /**
     * Prints all seven properties in declaration order, in the same format as a data-class
     * toString.
     */
    override fun toString(): String {
        return "SelfieInfoScreen(" +
                "title=$title, " +
                "description=$description, " +
                "image=$image, " +
                "isBackStep=$isBackStep, " +
                "notes=$notes, " +
                "designInfo=$designInfo, " +
                "stepName=$stepName)"
    }
}
