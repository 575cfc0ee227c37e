/*
 * Declares a SourceElement that can also supply an AbstractCallback data source.
 */
package com.bank

interface DataSourceProvider : SourceElement {

    fun getDataSource(): AbstractCallback
}
