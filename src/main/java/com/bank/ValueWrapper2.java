/*
 * Holds one Object whose role depends on what was stored: a char array for chunked BigDecimal
 * parsing, an array of SequenceableSource children treated as one composite source, Kotlin
 * Annotations, a settings cache File, or an AuthFragment. Most instance methods cast value to the
 * type they need, so each method must be called on a wrapper built for it. A mismatch throws
 * ClassCastException, except in readSettingsCache, which catches it and returns null.
 */
package com.bank;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public class ValueWrapper2 implements Annotated, SequenceableSource, LazyValue, ValueProvider {
    /**
     * Set once by a constructor; its run-time type decides which methods can be used.
     */
    public final Object value;

    public ValueWrapper2(Object value) {
        this.value = value;
    }

    public ValueWrapper2(@NotNull Annotations annotations) {
        this.value = annotations;
    }

    public ValueWrapper2(ArrayList first, ArrayList second) {
        this.value = first;
    }

    /**
     * Points at the settings JSON file inside the store's files directory. The file need not exist
     * yet; readSettingsCache checks for it.
     */
    public ValueWrapper2(FileStore fileStore) {
        this.value = new File(fileStore.filesDir, "com.crashlytics.settings.json");
    }

    public static BigDecimal parseBigDecimal(char[] chars) {
        int len = chars.length;

        try {
            // Inputs under 500 chars go straight to the BigDecimal constructor. Longer ones are
            // parsed in pieces, with len / 10 as the largest piece: a 1200-char input is split
            // until each range is at most 120 chars.
            if (len < 500) {
                return new BigDecimal(chars);
            } else {
                ValueWrapper2 parser = new ValueWrapper2(chars);
                return parser.parseBigDecimalChunked(len / 10);
            }
        } catch (NumberFormatException e) {
            String desc = e.getMessage();
            if (desc == null) {
                desc = "Not a valid number representation";
            }
            String valueToConvert;
            // Long inputs are cut to their first 1000 chars in the message. For example, a
            // 1500-char input shows those chars followed by "(truncated, full length is 1500
            // chars)".
            if (chars.length <= 1000) {
                valueToConvert = new String(chars);
            } else {
                valueToConvert = new StringBuilder()
                        .append(new String(Arrays.copyOfRange(chars, 0, 1000)))
                        .append("(truncated, full length is ")
                        .append(chars.length)
                        .append(" chars)")
                        .toString();
            }
            // Each NumberFormatException, from the constructor or the chunked parser, is rethrown
            // as a new one. It carries the input text and the original message, or a fixed reason
            // when that message is null.
            throw new NumberFormatException("Value \""
                    + valueToConvert
                    + "\" can not be represented as `java.math.BigDecimal`, reason: "
                    + desc);
        }
    }

    /**
     * Repeats passes until no child advances or every child reports Long.MIN_VALUE. In each pass a
     * child loads if its next position equals the overall minimum, or is a real position at or
     * before playbackPositionUs. Example: children at 100, 250 and MIN_VALUE with playback at 200
     * give a minimum of 100, so only the first child loads. Returns true if any pass made
     * progress.
     */
    @Override
    public boolean continueLoading(long playbackPositionUs) {
        boolean handledDiscontinuity = false;
        while (true) {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break; // Don't read from any source as they have all fully buffered.
            }
            boolean madeProgress = false;

            for (SequenceableSource mediaSource : (SequenceableSource[]) value) {
                long mediaSourceNextLoadPositionUs = mediaSource.getNextLoadPositionUs();
                boolean isSourceReadyToLoadNextFragment =
                        mediaSourceNextLoadPositionUs == nextLoadPositionUs ||
                                (mediaSourceNextLoadPositionUs != Long.MIN_VALUE &&
                                        mediaSourceNextLoadPositionUs <= playbackPositionUs);

                if (isSourceReadyToLoadNextFragment) {
                    madeProgress |= mediaSource.continueLoading(playbackPositionUs);
                }
            }

            handledDiscontinuity |= madeProgress;
            if (!madeProgress) {
                break; // Not making progress, so stop trying.
            }
        }

        return handledDiscontinuity;
    }

    /**
     * Minimum over the children not at Long.MIN_VALUE; for example, 300, MIN_VALUE and 120 give
     * 120. With no children, or all at MIN_VALUE, the result is MIN_VALUE, which continueLoading
     * takes to mean everything is buffered.
     */
    @Override
    public long getNextLoadPositionUs() {
        SequenceableSource[] children = (SequenceableSource[]) value;
        long min = Long.MAX_VALUE;
        for (SequenceableSource child : children) {
            long next = child.getNextLoadPositionUs();
            if (next != Long.MIN_VALUE) {
                min = Math.min(min, next);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    /**
     * Same minimum rule as getNextLoadPositionUs, applied to buffered positions.
     */
    @Override
    public long getBufferedPositionUs() {
        SequenceableSource[] children = (SequenceableSource[]) value;
        long min = Long.MAX_VALUE;
        for (SequenceableSource child : children) {
            long next = child.getBufferedPositionUs();
            if (next != Long.MIN_VALUE) {
                min = Math.min(min, next);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    /**
     * Returns true as soon as one child is loading; an empty array gives false.
     */
    @Override
    public boolean isLoading() {
        for (SequenceableSource child : (SequenceableSource[]) value) {
            if (child.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the position to every child in array order.
     */
    @Override
    public void reevaluateBuffer(long positionUs) {
        for (SequenceableSource child : (SequenceableSource[]) value) {
            child.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    @NotNull
    public Annotations getAnnotations() {
        return (Annotations) value;
    }

    /**
     * One scan records where the sign, decimal point and exponent marker sit, and counts every
     * other char after the point and before the marker toward scale. The integer and fraction
     * ranges are then built through toBigDecimalRange and added. Example "-12.345e2": the sign
     * makes intPartStart 1, the point at 3 leads to scale 3, and the exponent 2 cuts scale to 1.
     * "12" becomes 1200 and "345" becomes 34.5, and the sum 1234.5 is set to scale 1 and negated
     * to -1234.5.
     */
    public BigDecimal parseBigDecimalChunked(int timeoutMicros) {
        var chars = (char[]) value;
        int scale = 0;
        int intPartStart = 0;
        int intPartEnd = -1;
        int fracPartStart = -1;
        int exponentStart = -1;
        int length = chars.length;
        boolean negative = false;
        boolean hasSign = false;
        boolean hasExponentSign = false;

        for (int i = 0; i < length; i++) {
            char c = chars[i];
            switch (c) {
                case 'e':
                case 'E':
                    if (exponentStart >= 0) {
                        throw new NumberFormatException("Multiple exponent markers");
                    }
                    exponentStart = i;
                    break;
                case '-':
                    // A sign before the marker is the number's own sign and moves the digit start
                    // past it. After the marker only its presence is noted, since the exponent
                    // text is later parsed whole, sign included.
                    if (exponentStart < 0) {
                        if (hasSign) {
                            throw new NumberFormatException("Multiple signs in number");
                        }
                        intPartStart = i + 1;
                        negative = true;
                        hasSign = true;
                    } else {
                        if (hasExponentSign) {
                            throw new NumberFormatException("Multiple signs in exponent");
                        }
                        hasExponentSign = true;
                    }
                    break;
                case '+':
                    if (exponentStart < 0) {
                        if (hasSign) {
                            throw new NumberFormatException("Multiple signs in number");
                        }
                        intPartStart = i + 1;
                        hasSign = true;
                    } else {
                        if (hasExponentSign) {
                            throw new NumberFormatException("Multiple signs in exponent");
                        }
                        hasExponentSign = true;
                    }
                    break;
                case '.':
                    if (fracPartStart >= 0) {
                        throw new NumberFormatException("Multiple decimal points");
                    }
                    intPartEnd = i;  // integer part ends before decimal point
                    fracPartStart = i;
                    break;
                default:
                    if (fracPartStart >= 0 && exponentStart == -1) {
                        scale++;
                    }
                    break;
            }
        }

        int explicitExponent = 0;
        if (exponentStart >= 0) {
            // Everything after the marker is parsed as an int, so a missing or non-numeric
            // exponent throws NumberFormatException from parseInt.
            String exponentValue = new String(chars, exponentStart + 1, length - exponentStart - 1);
            explicitExponent = Integer.parseInt(exponentValue);
            long adjustedScale = scale - (long) explicitExponent;
            if (adjustedScale > Integer.MAX_VALUE || adjustedScale < Integer.MIN_VALUE) {
                throw new NumberFormatException("Scale out of range: " + adjustedScale + " while adjusting scale " + scale + " to exponent " + explicitExponent);
            }
            scale = (int) adjustedScale;
            length = exponentStart;
        }

        BigDecimal result;

        if (fracPartStart >= 0) {
            int intLen = intPartEnd - intPartStart;
            BigDecimal intPart = toBigDecimalRange(intPartStart, intLen, explicitExponent, timeoutMicros);
            int fracLen = length - fracPartStart - 1;
            BigDecimal fracPart = toBigDecimalRange(fracPartStart + 1, fracLen, explicitExponent - fracLen, timeoutMicros);
            result = intPart.add(fracPart);
        } else {
            int allLen = length - intPartStart;
            result = toBigDecimalRange(intPartStart, allLen, explicitExponent, timeoutMicros);
        }

        if (scale != 0) {
            result = result.setScale(scale);
        }

        return negative ? result.negate() : result;
    }

    /**
     * Splits a range longer than timeoutMicros into a first part of len / 2 and the rest. The
     * first part's point moves right by the rest's length so the digits line up. Example: "123456"
     * with a limit of 4 gives 123 moved to 123000 plus 456, totalling 123456; each part recurses
     * until it fits.
     */
    public BigDecimal toBigDecimalRange(final int offset, final int len, final int scale, final int timeoutMicros) {
        // Splits long ranges in halves and adds the parts
        if (len > timeoutMicros) {
            final int len1 = len / 2;
            final BigDecimal bd1 = toBigDecimalRange(offset, len1, scale + len - len1, timeoutMicros);
            final BigDecimal bd2 = toBigDecimalRange(offset + len1, len - len1, scale, timeoutMicros);
            return bd1.add(bd2);
        }
        // An empty range gives BigDecimal.ZERO without reading the array. Any other range is read
        // as a number and moved right by scale places.
        return len == 0L ? BigDecimal.ZERO : new BigDecimal((char[]) value, offset, len).movePointRight(scale);
    }

    /**
     * Reads the cached settings file into a JSONObject. A missing file gives null, after an
     * optional verbose log; any exception while reading or parsing is logged as an error and also
     * gives null.
     */
    public JSONObject readSettingsCache() {
        JSONObject settingsJson = null;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fis = null;

        try {
            File settingsCacheFile = (File) value;
            if (settingsCacheFile.exists()) {
                fis = new FileInputStream(settingsCacheFile);
                settingsJson = new JSONObject(ConnectivityChecker.streamToString(fis));
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            }

            return settingsJson;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;

        } finally {
            // Runs on every path, so the stream is closed after success or failure; it receives
            // null when no file was opened.
            ConnectivityChecker.closeOrLog(fis, "Error while closing settings cache file.");
        }
    }

    /**
     * Casts value to AuthFragment on each call, then forwards to its view model's openSettings.
     */
    public void openSettingsScreen() {
        ((AuthFragment) value).getViewModel().openSettings();
    }
}
