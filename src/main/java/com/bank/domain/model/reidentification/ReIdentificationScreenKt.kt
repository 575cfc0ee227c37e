/*
 * Top-level string constants naming re-identification steps; JvmName sets the Java class that
 * holds them.
 */
@file:JvmName("ReIdentificationScreenKt")

package com.bank.domain.model.reidentification

/**
 * Being const, each value is inlined at every Kotlin use site.
 */
const val launch_diya = "launch_diya"

const val selfieLiveness = "selfie_liveness"

const val personal_info = "personal_info"

const val reIdentification = "reIdentification"

const val errorReIdentification = "errorReIdentification"

const val work_info = "work_info"

const val waiting_check_documents = "waiting_check_documents"

const val visit_branch = "visit_branch"

const val sign_documents = "sign_documents"
