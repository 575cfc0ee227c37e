/*
 * Pairs an info map with per-parameter maps; a non-null label makes next a copy passed through
 * withAllEnabled with no label, so the chain ends one step later.
 */
package com.bank

internal class ParameterizedInfo(
  val info: FlaggedValueMap?,
  val parametersInfo: List<FlaggedValueMap?>,
  val label: String?,
) {
  constructor() : this(null, emptyList(), null)

  val next: ParameterizedInfo? = if (label != null) {
    ParameterizedInfo(info?.withAllEnabled(), parametersInfo.map { param ->
      param?.withAllEnabled()
    }, null)
  } else {
    null
  }
}
