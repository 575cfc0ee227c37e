/*
 * Implements ComponentSource without adding any members of its own.
 */
package com.bank;

public final class EmptyComponent implements ComponentSource {
}
