/*
 * Sealed root type of every screen model in this package.
 */
package com.bank.domain.model.reidentification

sealed class ReIdentificationScreen {
    /**
     * SelfiePermissions and VisitBranch always return null here.
     */
    abstract val step: String?
}
