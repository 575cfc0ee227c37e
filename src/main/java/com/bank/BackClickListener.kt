/*
 * Back-button tap handler that disables the view, triggers the activity's back handling, then
 * schedules re-enabling.
 */
package com.bank

import android.view.View
import androidx.fragment.app.Fragment

public class BackClickListener(val fragment: Fragment) :
   View.OnClickListener {
   public override fun onClick(view: View) {
      ViewUtils.disable(view)
      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity.
      this.fragment.requireActivity().onBackPressed()
      // The view stays disabled for 400 ms, so repeated quick taps cannot trigger several back
      // presses.
      view.postDelayed(BackClickDebounceReset(view), 400L)
   }
}
