/*
 * Holds the nullable logo list that profile mapping reads through other?.mpsLogo.
 */
package com.bank.data.network.model.profile

data class OtherRemote(
    val mpsLogo: List<MPSLogoRemote>?
)
