/*
 * Sanselan parser registration for BMP input: it reports the .bmp extension and the BMP image
 * format, and getImageInfo returns null for every byte source and parameter map.
 */
package com.bank;

import org.apache.sanselan.ImageFormat;
import org.apache.sanselan.ImageInfo;
import org.apache.sanselan.common.byteSources.ByteSource;
import java.io.IOException;
import java.util.Map;

import org.apache.sanselan.ImageReadException;

public class BmpImageParser extends BaseImageParser {
    /**
     * getAcceptedExtensions hands out this same shared array, so writing into the returned array
     * changes it for every instance.
     */
    public static final String[] extensions = {".bmp"};

    public BmpImageParser() {
        // 'I'
        byteOrder = 73;
    }

    @Override
    public final String[] getAcceptedExtensions() {
        return extensions;
    }

    @Override
    public final ImageFormat[] getAcceptedTypes() {
        // A new one-element array is built on each call.
        return new ImageFormat[]{ImageFormat.IMAGE_FORMAT_BMP};
    }

    @Override
    public final ImageInfo getImageInfo(ByteSource byteSource, Map params) throws ImageReadException, IOException {
        return null;
    }
}
