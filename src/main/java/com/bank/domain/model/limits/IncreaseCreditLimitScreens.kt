/*
 * Step identifiers that IncreaseCreditLimit.screen compares against its step string to choose a
 * screen variant. Any other value yields NotFound.
 */
package com.bank.domain.model.limits

const val WAITING_PERMISSION = "waiting_permission"
const val WAITING_FINAL_DECISION = "waiting_final_decision"
const val SUBMIT_AMOUNT = "submit_amount"
const val PERSONAL_INFO = "personal_info"
const val WAITING_DECISION = "waiting_decision"
const val NEED_GEO = "need_geo"
const val WORK_INFO = "work_info"
const val MORE_INFO = "more_info"
