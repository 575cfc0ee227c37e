package ua.telviro.ui.tools;

/**
 * Text helpers for user input.
 */
public final class TextTools {

    private TextTools() {
    }

    /**
     * Keeps only the digits of a typed phone number: "(050) 123-45-67" gives "0501234567".
     */
    public static String clearPhoneNumber(String phone) {
        if (phone == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder(phone.length());
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
