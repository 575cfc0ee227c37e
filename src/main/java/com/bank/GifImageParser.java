package com.bank;

import java.io.IOException;
import java.util.Map;

import org.apache.sanselan.ImageReadException;

/**
 * Claims the .gif extension and GIF type. getImageInfo always returns null, so callers must handle
 * a null result.
 */
public class GifImageParser extends BaseImageParser {
    public static final String[] extensions = {".gif"};

    /**
     * Sets the byte order code to 73, the character 'I'.
     */
    public GifImageParser() {
        // 'I'
        byteOrder = 73;
    }

    @Override
    public final String[] getAcceptedExtensions() {
        return extensions;
    }

    @Override
    public final ImageFormat[] getAcceptedTypes() {
        return new ImageFormat[]{ImageFormat.GIF};
    }

    @Override
    public final ImageInfo getImageInfo(ByteSource byteSource, Map params) throws ImageReadException, IOException {
        return null;
    }
}
