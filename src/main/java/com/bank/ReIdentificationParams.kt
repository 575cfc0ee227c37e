/*
 * Groups the re-identification activity with a DeclinedPermissionsFragment so both travel as one
 * value.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

class ReIdentificationParams(
    val activity: ReIdentificationActivity,
    val launcher: DeclinedPermissionsFragment
)
