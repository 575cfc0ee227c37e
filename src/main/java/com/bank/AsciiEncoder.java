/*
 * Encodes characters from space to '^' as 6-bit values, packing each group of four into three
 * codewords appended to the context. After each full group it checks the next four characters and
 * ends the run early if they cannot all follow. At the end it appends the value 31 and then either
 * flushes the leftovers packed or rewinds the position so those characters are encoded plainly.
 * The encoding state is reset to 0 on every exit.
 */
package com.bank;

public final class AsciiEncoder implements SymbolEncoder {
    @Override
    public final void encode(EncodingContext context) {
        StringBuilder buffer = new StringBuilder();
        String message = context.message;
        StringBuilder codewords = context.codewords;
        while (context.hasMore()) {
            char c = context.currentChar();
            // Characters 32 to 63 are already 6-bit values and are stored unchanged.
            if (c >= ' ' && c <= '?') {
                buffer.append(c);
            } else {
                if (c < '@' || c > '^') {
                    EncodingRules.reportIllegalCharacter(c);
                    throw null;
                }
                // Characters 64 to 94 drop to 0 to 30, so 'A' becomes 1.
                buffer.append((char) (c - '@'));
            }
            context.position++;
            if (buffer.length() >= 4) {
                codewords.append(unpackCodewords(buffer));
                buffer.delete(0, 4);
                // Only when the next four characters can all continue this run does the loop go
                // on; otherwise the state switches back and the loop stops.
                if (EncodingRules.lookAhead(message, context.position, 4) != 4) {
                    context.newEncodingState = 0;
                    break;
                }
            }
        }
        // Value 31 is appended after the loop, so the buffer holds at most three leftover values
        // plus this one.
        buffer.append((char) 31);
        // End of data: flush the remaining values or fall back to plain characters
        try {
            int length = buffer.length();
            if (length == 0) {
                return;
            }
            // Only the 31 is buffered: it is dropped when the rest of the message fits in the
            // symbol's remaining capacity and that capacity is at most 2.
            if (length == 1) {
                context.updateSymbolInfo(codewords.length());
                int available = context.symbolInfo.dataCapacity - codewords.length();
                int remaining = message.length() - context.skipAtEnd - context.position;
                if (remaining > available) {
                    context.updateSymbolInfo(codewords.length() + 1);
                    available = context.symbolInfo.dataCapacity - codewords.length();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (length > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int restChars = length - 1;
            String encoded = unpackCodewords(buffer);
            // Two or fewer leftovers at the end of input default to plain characters, unless after
            // sizing the symbol 3 or more capacity remains, in which case they are packed.
            boolean restAsPlain = !context.hasMore() && restChars <= 2;
            if (restChars <= 2) {
                context.updateSymbolInfo(codewords.length() + restChars);
                if (context.symbolInfo.dataCapacity - codewords.length() >= 3) {
                    context.updateSymbolInfo(codewords.length() + encoded.length());
                    restAsPlain = false;
                }
            }
            if (restAsPlain) {
                context.symbolInfo = null;
                // Rewinds over the leftovers and clears the symbol size, so the caller encodes
                // those characters again in another mode.
                context.position -= restChars;
            } else {
                codewords.append(encoded);
            }
        } finally {
            context.newEncodingState = 0;
        }
    }

    // Packs up to four 6-bit values into up to three bytes
    public static String unpackCodewords(StringBuilder buffer) {
        // Values 1, 2, 3 and 4 pack to 0x420C4, giving 0x04, 0x20 and 0xC4; one value yields 1
        // byte, two yield 2, and three or four yield 3.
        int length = buffer.length();
        if (length != 0) {
            char first = buffer.charAt(0);
            char second = length >= 2 ? buffer.charAt(1) : (char) 0;
            char third = length >= 3 ? buffer.charAt(2) : (char) 0;
            char fourth = length >= 4 ? buffer.charAt(3) : (char) 0;
            int packed = (first << 18) + (second << 12) + (third << 6) + fourth;
            char high = (char) ((packed >> 16) & 255);
            char middle = (char) ((packed >> 8) & 255);
            char low = (char) (packed & 255);
            StringBuilder result = new StringBuilder(3);
            result.append(high);
            if (length >= 2) {
                result.append(middle);
            }
            if (length >= 3) {
                result.append(low);
            }
            return result.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }
}
