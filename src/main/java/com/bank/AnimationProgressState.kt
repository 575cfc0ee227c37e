/*
 * Compose state whose float value is paired with the composition, clip spec, iteration count and
 * speed it plays under.
 */
package com.bank

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State

@Stable
interface AnimationProgressState: State<Float> {
  val composition: AnimationComposition
  val clipSpec: DimensionProvider
  val iterationCount: Int
  val speed: Float
  val progress: Float
}
