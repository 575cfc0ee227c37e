/*
 * Sanselan image parser registered for the .psd extension and the PSD format; the constructor only
 * sets the inherited byteOrder to 77.
 */
package com.bank;

import org.apache.sanselan.ImageFormat;
import org.apache.sanselan.ImageInfo;
import org.apache.sanselan.ImageParser;
import org.apache.sanselan.common.byteSources.ByteSource;
import java.io.IOException;
import java.util.Map;

import org.apache.sanselan.ImageReadException;

public class PsdImageParser extends ImageParser {
    public static final String[] EXTENSIONS = {".psd"};

    public PsdImageParser() {
        this.byteOrder = 77;
    }

    @Override // com.bank.ImageParser
    public final ImageInfo getImageInfo(ByteSource byteSource, Map map) throws ImageReadException, IOException {
        return null;
    }

    @Override // com.bank.ImageParser
    public final String[] getExtensions() {
        // Returns the shared static array itself, while getFormats builds a new one-element array
        // on each call.
        return EXTENSIONS;
    }

    @Override // com.bank.ImageParser
    public final ImageFormat[] getFormats() {
        return new ImageFormat[]{ImageFormat.IMAGE_FORMAT_PSD};
    }
}
