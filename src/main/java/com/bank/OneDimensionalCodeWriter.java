package com.bank;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.EnumMap;

/**
 * <p>Encapsulates functionality and implementation that is common to one-dimensional barcodes.</p>
 */
public abstract class OneDimensionalCodeWriter implements com.google.zxing.Writer {
    
    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height,
                               java.util.Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: "
                    + width + 'x' + height);
        }

        int margin = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            // The margin hint is parsed from its toString, so Integer and String values both work;
            // non-numeric text throws NumberFormatException.
            margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = encodeToModules(contents);
        int codeLength = code.length;
        // Example: 67 modules and margin 10 give contentWidth 77; width 200 gives multiple 2 and
        // leftPadding (200 - 134) / 2 = 33.
        int contentWidth = margin + codeLength;
        // A width smaller than contentWidth is raised to it, so multiple is always at least 1.
        int drawingWidth = Math.max(width, contentWidth);
        // A height of 0 still draws one row.
        int drawingHeight = Math.max(1, height);
        int multiple = drawingWidth / contentWidth;
        int leftPadding = (drawingWidth - (codeLength * multiple)) / 2;
        BitMatrix output = new BitMatrix(drawingWidth, drawingHeight);
        for (int i = 0, position = leftPadding; i < codeLength; i++, position += multiple) {
            if (code[i]) {
                output.setRegion(position, 0, multiple, drawingHeight);
            }
        }
        return output;
    }

    public int getDefaultMargin() {
      return 10;
    }

    public abstract boolean[] encodeToModules(String contents);

    /**
     * @param target encode black/white pattern into this array
     * @param pos position to start encoding at in {@code target}
     * @param pattern lengths of black/white runs to encode
     * @param startColor starting color
     * @return the number of elements added to target.
     */
    public static int fillRuns(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int numAdded = 0;
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos] = color;
                pos++;
            }
            numAdded += len;
            color = !color; // flip color after each segment
        }
        return numAdded;
    }
}
