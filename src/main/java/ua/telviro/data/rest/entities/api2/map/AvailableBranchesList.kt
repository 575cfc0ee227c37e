/*
 * Wraps one response's branch list with its miniprofiler data.
 */
package ua.telviro.data.rest.entities.api2.map

import ua.telviro.data.rest.entities.api2.Miniprofiler

data class AvailableBranchesList(
    val items: List<AvailableBranch>,
    val miniprofiler: Miniprofiler
)
