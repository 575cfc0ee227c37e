/*
 * Entry points, each paired with the string value that identifies it.
 */
package com.bank

enum class TournamentEntryPoint(
  public val `value`: String
) {
  ContextChoose("context_choose"),
  JoinTournament("join_tournament"),
}
