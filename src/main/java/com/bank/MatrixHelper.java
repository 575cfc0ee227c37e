/*
 * Static bit helpers built on ZXing types. drawAlignmentPattern draws a square target of rings and
 * corner marks. correctBits packs bits into words, passes them with a Reed-Solomon field chosen by
 * word size to BackAction, and unpacks them again. stuffBits splits a bit stream into words and
 * inserts stuff bits.
 */
package com.bank;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitArray;

public final class MatrixHelper {

    private MatrixHelper() {
    }

    public static final int[] EMPTY_ARRAY = {};

    /**
     * Draws rings centred on (leftTopX, leftTopX) at every even radius below leftTopY, then six
     * corner marks. With leftTopX 5 and leftTopY 3, radius 0 sets (5,5) and radius 2 outlines
     * 3..7. The marks go to (2,2), (3,2), (2,3), (8,2), (8,3) and (8,7).
     */
    public static void drawAlignmentPattern(BitMatrix patternWriter, int leftTopX, int leftTopY) {
        for (int squareIndex = 0; squareIndex < leftTopY; squareIndex += 2) {
            for (int itemIndex = leftTopX - squareIndex; itemIndex <= leftTopX + squareIndex; itemIndex++) {
                patternWriter.set(itemIndex, leftTopX - squareIndex);
                patternWriter.set(itemIndex, leftTopX + squareIndex);
                patternWriter.set(leftTopX - squareIndex, itemIndex);
                patternWriter.set(leftTopX + squareIndex, itemIndex);
            }
        }
        patternWriter.set(leftTopX - leftTopY, leftTopX - leftTopY);
        int tranTopRightX = leftTopX - leftTopY + 1;
        patternWriter.set(tranTopRightX, leftTopX - leftTopY);
        patternWriter.set(leftTopX - leftTopY, tranTopRightX);
        int tranTopLeftX = leftTopX + leftTopY;
        patternWriter.set(tranTopLeftX, leftTopX - leftTopY);
        patternWriter.set(tranTopLeftX, tranTopRightX);
        patternWriter.set(tranTopLeftX, tranTopLeftX - 1);
    }

    public static BitArray correctBits(BitArray decoderResult, int numECWords, int tableSize) {
        int numDataWords = decoderResult.size / tableSize;

        ReedSolomonField gf;
        switch (tableSize) {
            case 4:
                gf = ReedSolomonField.FIELD_4_BITS;
                break;
            case 6:
                gf = ReedSolomonField.FIELD_6_BITS;
                break;
            case 8:
                gf = ReedSolomonField.FIELD_8_BITS;
                break;
            case 10:
                gf = ReedSolomonField.FIELD_10_BITS;
                break;
            case 12:
                gf = ReedSolomonField.FIELD_12_BITS;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + tableSize);
        }

        BackAction rs = new BackAction(gf);
        // numECWords acts as a total bit count. It sets the word slots (numECWords / tableSize)
        // and the leading zero padding (numECWords % tableSize). With 20 and 6 the result is 2
        // zero bits plus three 6-bit words, exactly 20 bits.
        int dataWordsPerBlock = numECWords / tableSize;
        int[] dataWords = new int[dataWordsPerBlock];
        int length = decoderResult.size / tableSize;
        int index = 0;
        // Bits are packed most significant first. The input must hold no more words than dataWords
        // has slots, or the store below goes out of bounds.
        for (int wordNum = 0; wordNum < length; wordNum++) {
          int dataWord = 0;
          for (int bitIndex = 0; bitIndex < tableSize; bitIndex++) {
            dataWord |= (decoderResult.get(wordNum * tableSize + bitIndex) ? (1 << tableSize - bitIndex - 1) : 0);
          }
          dataWords[wordNum] = dataWord;
        }
        // The first argument is the number of word slots left after the packed input words.
        rs.encode(dataWordsPerBlock - numDataWords, dataWords);

        int extraBits = numECWords % tableSize;
        BitArray result = new BitArray();
        result.appendBits(0, extraBits);

        while (index < dataWordsPerBlock) {
            result.appendBits(dataWords[index], tableSize);
            index++;
        }
        return result;
    }

    public static BitArray stuffBits(BitArray bits, int wordSize) {
        BitArray out = new BitArray();

        int n = bits.size;
        // mask covers every bit except the lowest. For wordSize 4 it is 1110, so 1111 is written
        // as 1110 and 0000 as 0001. In both cases count steps back one, so the displaced bit
        // starts the next word.
        int mask = (1 << wordSize) - 2;
        for (int count = 0; count < n; count += wordSize) {
            int value = 0;
            for (int index = 0; index < wordSize; index++) {
                // Positions past the end of the input read as 1, which pads the last word.
                if (count + index >= n || bits.get(count + index)) {
                    value |= 1 << (wordSize - 1 - index);
                }
            }
            if ((value & mask) == mask) {
                out.appendBits(value & mask, wordSize);
                count--; // Decrease count, compensate for the stuff bit
            } else if ((value & mask) == 0) {
                out.appendBits(value | 1, wordSize);
                count--;
            } else {
                out.appendBits(value, wordSize);
            }
        }

        return out;
    }
}
