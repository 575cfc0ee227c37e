package com.bank;

import org.apache.sanselan.common.byteSources.ByteSource;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * A {@link ByteSource} based on a {@link File}, read through a {@link RandomAccessFile}.
 */
public final class FileDataSource extends ByteSource {

    public final File file;

    /**
     * Creates a new byte source based on the given file.
     *
     * @param file The file to create the byte source from.
     */
    public FileDataSource(File file) {
        // The file name is handed to the superclass. A null file throws here.
        super(file.getName());
        this.file = file;
    }

    @Override
    public final InputStream openStream() throws IOException {
        // Opens a new stream on each call. The caller must close it.
        return new BufferedInputStream(new FileInputStream(file));
    }

    @Override
    public final long getLength() {
        // File.length gives 0 for a missing file rather than throwing.
        return file.length();
    }

    @Override
    public final byte[] readBytes(int off, int len) throws IOException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            byte[] data = new byte[len];
            raf.seek(off);
            // read may return fewer bytes than asked, so the loop continues until len bytes are
            // read. With len 0, nothing is read and an empty array returns.
            for (int r, n = 0; n < len; n += r) {
                r = raf.read(data, n, len - n);
                // End of file returns -1. Failing here keeps a short file from yielding a partly
                // zero-filled array.
                if (r < 1) {
                    throw new IOException("Could not read value from file");
                }
            }
            return data;
        } finally {
            // A close failure is only logged. The bytes already read are still returned, and an
            // earlier exception still propagates.
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Exception ex) {
                Logger3.log(ex);
            }
        }
    }

}
