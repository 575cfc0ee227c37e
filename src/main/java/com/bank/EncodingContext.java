/*
 * Holds the state of one encoding pass: the input converted to ISO-8859-1 characters, the read
 * position, the output codewords, the chosen symbol size and the next encoding state. Encoders
 * such as AsciiEncoder advance position and append codewords. They call updateSymbolInfo whenever
 * the output may outgrow the current symbol.
 */
package com.bank;

import java.nio.charset.StandardCharsets;

public final class EncodingContext {
    public SizeLimit minSymbols;
    public SizeLimit maxSymbols;
    public int position;
    public SymbolSize symbolInfo;
    public int skipAtEnd = 0;
    public final String message;
    public ShapeHint shape;
    public final StringBuilder codewords;
    public int newEncodingState = -1;

    public EncodingContext(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            char c = (char) (b & 255);
            // getBytes turns each unmappable character into '?', so a '?' whose source character
            // differs means the input cannot be represented; ISO-8859-1 uses one byte per
            // character, which keeps sb.length() aligned with text.
            if (c == '?' && text.charAt(sb.length()) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.message = sb.toString();
        this.shape = ShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(text.length());
    }

    public final char currentChar() {
        return this.message.charAt(this.position);
    }

    public final boolean hasMore() {
        // Characters counted by skipAtEnd at the tail are treated as already consumed.
        return this.position < this.message.length() - this.skipAtEnd;
    }

    public final void updateSymbolInfo(int length) {
        SymbolSize current = this.symbolInfo;
        // The symbol only ever grows: with a capacity of 8, a length of 5 keeps it, while a length
        // of 9 triggers a new lookup.
        if (current == null || length > current.dataCapacity) {
            this.symbolInfo = SymbolSize.lookup(length, this.shape, this.minSymbols, this.maxSymbols);
        }
    }

    public final void appendCodeword(char codeword) {
        this.codewords.append(codeword);
    }
}
