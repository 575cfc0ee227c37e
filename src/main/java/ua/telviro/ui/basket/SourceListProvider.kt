/*
 * Declares one method that hands a Source.SourceList to whoever asks.
 */
package ua.telviro.ui.basket

import ua.telviro.data.rest.entities.api2.Source

interface SourceListProvider {
    fun getSourceList(): Source.SourceList
}
