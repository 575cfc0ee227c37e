/*
 * Abstract base that implements DataSource and adds no members of its own.
 */
package com.bank;

public abstract class AbstractDataSource implements DataSource {}
