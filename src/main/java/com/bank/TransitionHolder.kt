/*
 * Bundles a state machine with its enter, exit and optional error actions.
 */
package com.bank

internal class TransitionHolder<Input>(
  override val state: StateMachine,
  override val enterAction: StateMachine.EnterAction,
  override val exitAction: StateMachine.ExitAction,
  override val errorAction: ErrorHandlerFactory?,
) : StateMachineInterface
