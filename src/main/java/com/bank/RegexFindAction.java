/*
 * Defers a regex search: invoke calls find on the stored input from startIndex and returns the
 * first match found there, or null if there is none.
 */
package com.bank;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class RegexFindAction implements Function0 {
  public final Regex regex;
  public final String input;
  public final int startIndex;

  public RegexFindAction(Regex regex, String input, int startIndex) {
    this.regex = regex;
    this.input = input;
    this.startIndex = startIndex;
  }

  @Override
  public final Object invoke() {
    Regex.Companion companion = Regex.Companion;
    return regex.find(input, startIndex);
  }
}
