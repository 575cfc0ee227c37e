/*
 * Click listener that sets the fragment's flag to false and passes false to
 * BranchesFragment.clearFlag.
 */
package com.bank

import android.view.View

class ClearFlagClickListener(
  @JvmField val fragment: BranchesFragment
) : View.OnClickListener {
  override fun onClick(v: View) {
    val flag = false
    fragment.flag = flag
    BranchesFragment.clearFlag(fragment, flag)
  }
}
