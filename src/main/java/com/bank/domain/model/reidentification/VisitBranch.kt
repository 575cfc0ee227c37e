/*
 * Stateless singleton screen for a branch visit; its step always yields null.
 */
package com.bank.domain.model.reidentification

object VisitBranch : ReIdentificationScreen() {
    override val step: String?
        get() = null
}
