/*
 * Suspending extension that turns the view model's message LiveData into a search flow, filters
 * templates by each pattern and publishes the matches sorted by name. Each new pattern cancels
 * filtering still running for the previous one, sets busy, and emits its list. Debounce then
 * passes a list on only after 400 ms without a newer one, so a burst of typing publishes just its
 * last result. Collecting suspends for as long as the flow keeps running.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest

suspend fun TemplatesViewModel.subscribeForFilter() {
    // If message already holds a value, asFlow emits it first, so filtering runs at once for the
    // current pattern.
    message.asFlow()
        .transformLatest { searchPattern: String? ->
            busy.value = true
            emit(templates.filter { template: Template ->
                when {
                    // A null or blank pattern keeps every template.
                    searchPattern == null -> {
                        true
                    }
                    searchPattern.isBlank() -> {
                        true
                    }
                    // Name matching ignores case; for example, "rent" matches "Monthly Rent".
                    template.name.lowercase().contains(searchPattern.lowercase()) -> {
                        true
                    }
                    else -> {
                        when (val params: TemplateParams = template.params) {
                            is TemplateParams.IbanParams -> {
                                // Spaces are stripped before matching, so "12 34" finds receiver
                                // id "991234".
                                if (params.receiverId.contains(searchPattern.replace(" ", ""))) {
                                    true
                                } else {
                                    params.receiverCode.contains(searchPattern.replace(" ", ""))
                                }
                            }
                            is TemplateParams.MobileRefillParams -> {
                                // Keeps only digits, so "+38 (050)" becomes "38050"; a pattern
                                // without digits matches nothing here, since contains("") would
                                // otherwise be true.
                                searchPattern.replace("[^0-9]".toRegex(), "")
                                    .let { normalizedSearch: String ->
                                        if (normalizedSearch.isEmpty()) {
                                            false
                                        } else {
                                            params.phoneNumber.contains(normalizedSearch)
                                        }
                                    }
                            }
                            is TemplateParams.P2PParams -> {
                                params.receiverId.contains(searchPattern.replace(" ", ""))
                            }
                            is TemplateParams.MobileP2PParams -> {
                                searchPattern.replace("[^0-9]".toRegex(), "")
                                    .let { normalizedSearch: String ->
                                        if (normalizedSearch.isEmpty()) {
                                            false
                                        } else {
                                            params.phoneNumber.contains(normalizedSearch)
                                        }
                                    }
                            }
                            is TemplateParams.TransferParams -> {
                                // Transfer ids are matched against the pattern exactly as typed,
                                // spaces included.
                                params.receiverId.contains(searchPattern)
                            }
                            is TemplateParams.OtherCardTopup -> {
                                params.senderId.contains(searchPattern.replace(" ", ""))
                            }
                            is TemplateParams.UtilitiesParams -> {
                                // A null plasticID never matches.
                                params.plasticID?.contains(searchPattern) ?: false
                            }
                        }
                    }
                }
            })
        }
        .buffer(1)
        .debounce(400L)
        .collect { filtered ->
            templatesState.value = filtered.sortedBy { it.name }
            // Busy is cleared only here, so a list dropped by debounce leaves it true until a
            // later list is collected.
            busy.value = false
        }
}
