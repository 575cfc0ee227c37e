/*
 * Hosts CardSkinsFragment. The fragment is shown only on first creation and only when the
 * launching intent carries extras, which become its arguments. Otherwise nothing is added.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins

import android.os.Bundle
import com.bank.ErrorHandlingActivity

class CardSkinsActivity : ErrorHandlingActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      val args = getIntent().extras
      if (args != null) {
        val fragment = CardSkinsFragment()
        fragment.arguments = args
        showFragment(fragment)
      }
    }
  }

  public companion object
}
