/*
 * A single function object whose behaviour depends on index. When index is 0, it fills the Bundle
 * argument with three string extras taken from first, second and third.
 */
package com.bank

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import ua.telviro.data.rest.entities.kvc.KvcLandingResponse
import ua.telviro.ui.campaigns.landing.kvc.addSections

class LandingScreenLambda(
    val first: Any?,
    val index: Int,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? =
      when (index) {
        // For any other index, it adds landing sections to the LazyListScope argument. A wrong
        // argument type for the chosen branch throws ClassCastException.
        0 -> {
          (it as Bundle).run {
            putString("EXTRA_RATE", first as String?)
            putString("EXTRA_DEPO_TERM", second as String?)
            putString("EXTRA_DEPO_LENGTH", third as String?)
          }
          Unit
        }
        else ->
            addSections(
                first as KvcLandingResponse,
                second as (String) -> Unit,
                third as Context,
                it as LazyListScope,
            )
      }
}
