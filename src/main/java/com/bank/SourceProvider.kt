/*
 * Declares a single operation that supplies a Source on demand.
 */
package com.bank

public interface SourceProvider {

    public fun source(): Source

}
