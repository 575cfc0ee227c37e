/*
 * Holds branch and ATM lists together; all joins them, branches first, in one untyped list.
 */
package com.bank.domain.usecase.branchesandatms

import com.bank.domain.model.atms.Atms
import com.bank.domain.model.branches.Branches

data class BranchesAndAtms(
    val branches: List<Branches>,
    val atms: List<Atms>
) {
    val all: List<Any> get() = mutableListOf<Any>().apply { addAll(branches + atms) }
}
