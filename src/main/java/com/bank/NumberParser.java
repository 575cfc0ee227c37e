package com.bank;

public final class NumberParser {
  public static final String MIN_LONG_DIGITS = String.valueOf(Long.MIN_VALUE).substring(1);
  public static final String MAX_LONG_STRING = String.valueOf(Long.MAX_VALUE);

  public static double parseDoubleSafe(String text) throws NumberFormatException {
	if ("2.2250738585072012e-308".equals(text)) {
	  return Double.MIN_NORMAL;
	}
	return Double.parseDouble(text);
  }

  public static int parseIntFast(String text) {
	// text must be non-empty; index 0 is read before any length check.
	char ch = text.charAt(0);
	int len = text.length();
	boolean negative = ch == '-';
	int i = 1;
	if (negative) {
	  // A '-' followed by up to 9 digits always fits in an int. Longer input, or a lone '-', goes
	  // to Integer.parseInt.
	  if (len == 1 || len > 10) {
		return Integer.parseInt(text);
	  }
	  ch = text.charAt(1);
	  i = 2;
	} else if (len > 9) {
	  return Integer.parseInt(text);
	}
	// A leading '+' or any other non-digit is left to Integer.parseInt to accept or reject.
	if (ch > '9' || ch < '0') {
	  return Integer.parseInt(text);
	}
	int num = ch - '0';
	// Remaining digits; any other character is left to the JDK parser
	while (i < len) {
	  ch = text.charAt(i++);
	  if (ch > '9' || ch < '0') {
		return Integer.parseInt(text);
	  }
	  num = (num * 10) + (ch - '0');
	}
	return negative ? -num : num;
  }

  /**
   * Parses {@code len} (1 to 9) digits starting at {@code offset}.
   */
  public static int parseDigitsInt(char[] chars, int offset, int len) {
	int num = chars[offset + len - 1] - '0';
	// The cases fall through on purpose. For "123", 3 is read first, then 100 and 20 are added,
	// giving 123.
	switch (len) {
	  case 9:
		num += (chars[offset++] - '0') * 100000000;
	  case 8:
		num += (chars[offset++] - '0') * 10000000;
	  case 7:
		num += (chars[offset++] - '0') * 1000000;
	  case 6:
		num += (chars[offset++] - '0') * 100000;
	  case 5:
		num += (chars[offset++] - '0') * 10000;
	  case 4:
		num += (chars[offset++] - '0') * 1000;
	  case 3:
		num += (chars[offset++] - '0') * 100;
	  case 2:
		num += (chars[offset++] - '0') * 10;
	}
	return num;
  }

  public static long parseLongFast(String text) {
	// Nine characters or fewer fit in an int even with a sign.
	if (text.length() <= 9) { // definitely fits in int
	  return parseIntFast(text);
	}
	return Long.parseLong(text);
  }

  // Parses 10 to 18 digits as a high part followed by the last 9 digits
  public static long parseLongChars(char[] chars, int start, int length) {
	int len1 = length - 9;
	// For 12 digits, len1 is 3, so the first 3 digits are scaled by 10^9 and added to the last 9.
	return parseDigitsInt(chars, start, len1) * 1000000000L
		+ parseDigitsInt(chars, start + len1, 9);
  }
}
