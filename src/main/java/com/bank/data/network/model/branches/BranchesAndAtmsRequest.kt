/*
 * Request model holding one flag, isCashIn, typed as String rather than Boolean.
 */
package com.bank.data.network.model.branches

data class BranchesAndAtmsRequest(
    val isCashIn: String
)
