package com.bank;

/**
 * Declares a final BaseComponent subclass implementing ComponentContract that adds no members.
 */
public final class PlaceholderView extends BaseComponent implements ComponentContract {
}
