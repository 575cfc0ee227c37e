/*
 * Keeps five values in final fields. Its hash code comes only from separator, tag and label,
 * through computeHash.
 */
package com.bank;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class LookupKey {

  public final ArrayList items;
  public final char separator;
  public final double weight;
  public final String label;
  public final String tag;

  public LookupKey(ArrayList items, char separator, double weight, String label, String tag) {
    this.items = items;
    this.separator = separator;
    this.weight = weight;
    this.label = label;
    this.tag = tag;
  }

  /**
   * label must be non-null because its hashCode is called directly. items and weight never affect
   * the result.
   */
  public static int computeHash(char separator, String tag, String label) {
    int partial = HashHelper.combine(separator * 31, 31, tag);
    return label.hashCode() + partial;
  }

  @Override
  public final int hashCode() {
    return computeHash(this.separator, this.tag, this.label);
  }
}
