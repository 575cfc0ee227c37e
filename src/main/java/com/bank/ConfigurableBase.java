/*
 * Subclass of ConfigBase that adds no members or behavior.
 */
package com.bank;

public class ConfigurableBase extends ConfigBase {
}
