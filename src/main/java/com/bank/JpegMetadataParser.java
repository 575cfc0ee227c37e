/*
 * Reads JPEG metadata in two passes over the same byte source: one gathers segments for EXIF, the
 * other gathers Photoshop resource segments for IPTC records. The EXIF pass keeps segments whose
 * first four bytes match the EXIF identifier, strips a six-byte header and hands the rest to
 * ExifParser. The IPTC pass walks each resource segment's blocks, decodes text records from blocks
 * with id 1028, and turns them into sorted name/value items. Either part may be absent; both are
 * combined into one result, or null is returned when neither is found.
 */
package com.bank;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.sanselan.ImageReadException;

public class JpegMetadataParser extends ImageParser implements JpegSegmentConstants, ImageInfoProvider {
    public static final String[] extensions = {".jpg", ".jpeg"};

    public JpegMetadataParser() {
        this.byteOrder = 77;
    }

    @Override
    public final String[] getExtensions() {
        return extensions;
    }

    @Override
    public final ImageFormat[] getSupportedFormats() {
        return new ImageFormat[]{ImageFormat.JPEG};
    }

    @Override
    public final ImageInfo parseMetadata(ByteSource byteSource, Map params) throws ImageReadException, IOException {
        // exifSegments is handed to the collector and read back after the reader finishes, so it
        // holds the gathered segments.
        int[] exifMarkers = {65505};
        ArrayList exifSegments = new ArrayList<>();
        SegmentCollector segmentCollector = new SegmentCollector(this, exifMarkers, exifSegments, this);
        new JpegSegmentReader().read(byteSource, segmentCollector);
        byte[] exifRawData;
        if (exifSegments.size() >= 1) {
            ArrayList segments = new ArrayList<>();
            for (int i2 = 0; i2 < exifSegments.size(); i2++) {
                JpegSegment segment = (JpegSegment) exifSegments.get(i2);
                byte[] bytes = segment.data;
                byte[] identifier = JpegSegmentConstants.EXIF_IDENTIFIER;
                // Only the first four bytes are compared with EXIF_IDENTIFIER. Segments with null
                // or shorter data are passed over, and a mismatch at any of the four stops the
                // check without adding the segment.
                if (bytes != null && bytes.length >= 4) {
                    int i = 0;
                    while (true) {
                        if (i >= 4) {
                            segments.add(segment);
                            break;
                        }
                        if (bytes[i] != identifier[i]) {
                            break;
                        }
                        i++;
                    }
                }
            }
            // When no segment matched, exifRawData stays null and the EXIF part is skipped.
            if (segments.size() >= 1) {
                // Exactly one matching segment is accepted; two or more abort the whole parse,
                // IPTC part included, with an exception.
                if (segments.size() > 1) {
                    throw new ImageReadException("Sanselan currently can't parse EXIF metadata split across multiple APP1 segments.  Please send this image to the Sanselan project.");
                }
                byte[] rawData = ((JpegSegment) segments.get(0)).data;
                // skip the 6-byte EXIF header
                exifRawData = BaseObject.subBytes(6, rawData.length - 6, rawData);
            } else {
                exifRawData = null;
            }
        } else {
            exifRawData = null;
        }
        ExifMetadata jpegMetadata;
        if (exifRawData == null) {
            jpegMetadata = null;
        } else {
            // A null params is replaced by a new map, but a non-null one is changed in place, so
            // the caller's map gains READ_THUMBNAILS = TRUE unless it already has that key.
            Map params2 = params == null ? new HashMap() : params;
            if (!params2.containsKey("READ_THUMBNAILS")) {
                params2.put("READ_THUMBNAILS", Boolean.TRUE);
            }
            // ExifParser works on the stripped bytes through an in-memory source, and its result
            // is cast to ExifMetadata.
            jpegMetadata = (ExifMetadata) new ExifParser().parseMetadata(new ByteArraySource(exifRawData), params2);
        }
        // A second, separate pass over byteSource with a different marker list, so the source is
        // read twice.
        int[] iptcMarkers = {65517};
        ArrayList iptcSegments = new ArrayList<>();
        SegmentCollector iptcCollector = new SegmentCollector(this, iptcMarkers, iptcSegments, this);
        new JpegSegmentReader().read(byteSource, iptcCollector);
        PlaceholderView metadata;
        if (iptcSegments.size() >= 1) {
            int i = 0;
            ValueWrapper psvp = null;
            while (i < iptcSegments.size()) {
                JpegSegment segment = (JpegSegment) iptcSegments.get(i);
                new IptcParser();
                byte[] photoshopIdentifier = JpegSegmentConstants.PHOTOSHOP_IDENTIFIER;
                byte[] bytes = segment.data;
                ValueWrapper segmentValue;
                // A candidate must start with the 14-byte Photoshop identifier and hold at least
                // 18 bytes, which is room for that identifier plus the 4-byte block signature
                // checked next at offset 14; other segments give a null value.
                if (BaseObject.compareBytes(bytes, 0, photoshopIdentifier, 14) && 18 <= bytes.length) {
                    byte[] blockSignature = JpegSegmentConstants.RESOURCE_BLOCK_SIGNATURE;
                    if (BaseObject.compareBytes(bytes, 14, blockSignature, 4)) {
                        BinaryParser iptcParser = new IptcParser();
                        Object strictValue;
                        if (params == null) {
                            strictValue = null;
                        } else {
                            strictValue = params.get("STRICT");
                        }
                        boolean strict;
                        // STRICT and VERBOSE count only when mapped to Boolean objects; null
                        // params, missing keys or other types leave both false.
                        if (strictValue != null && strictValue instanceof Boolean) {
                            strict = (Boolean) strictValue;
                        } else {
                            strict = false;
                        }
                        Object verboseValue;
                        if (params == null) {
                            verboseValue = null;
                        } else {
                            verboseValue = params.get("VERBOSE");
                        }
                        boolean verbose;
                        if (verboseValue != null && verboseValue instanceof Boolean) {
                            verbose = (Boolean) verboseValue;
                        } else {
                            verbose = false;
                        }
                        ArrayList records = new ArrayList<>();
                        ArrayList blocks = new ArrayList<>();
                        // The reader starts at byte 0, so the identifier compared above is read
                        // again and checked in full before any blocks are parsed.
                        BinaryInputReader reader = new BinaryInputReader(bytes);
                        // 77 ('M') marks big-endian byte order
                        int byteOrder = reader.byteOrder;
                        if (!BaseObject.bytesEqual(reader.readBytes("App13 Segment missing identification string", 14, false, true), photoshopIdentifier)) {
                            throw new ImageReadException("Not a Photoshop App13 Segment");
                        }
                        // Each block holds a 4-byte signature, 2-byte type, length-prefixed name,
                        // 4-byte size and data. A null signature read ends the block list, while a
                        // signature that is present but wrong throws.
                        while (true) {
                            byte[] signature = reader.readBytes("App13 Segment missing identification string", 4, false, false);
                            if (signature == null) {
                                break;
                            }
                            if (!BaseObject.bytesEqual(signature, blockSignature)) {
                                throw new ImageReadException("Invalid Image Resource Block Signature");
                            }
                            InputStream input = reader.inputStream;
                            int typeByte0 = input.read();
                            int typeByte1 = input.read();
                            if (typeByte0 < 0 || typeByte1 < 0) {
                                throw new ImageReadException("Image Resource Block missing type");
                            }
                            int blockType;
                            // The type bytes combine according to byteOrder. With 77 the first
                            // byte is high: bytes 0x01, 0x02 give 258, while the other branch
                            // gives 513; bytes 0x04, 0x04 give 1028 either way.
                            if (byteOrder == 77) {
                                blockType = ((typeByte0 & 0xff) << 8) + (typeByte1 & 0xff);
                            } else {
                                blockType = (typeByte0 & 0xff) + ((typeByte1 & 0xff) << 8);
                            }
                            if (verbose) {
                                DebugLog.printValue("blockType",
                                        new StringBuffer().append(blockType).append(" (0x").append(Integer.toHexString(blockType))
                                        .append(")").toString());
                            }
                            int nameLength = reader.readByte("Image Resource Block missing name length");
                            if (verbose && nameLength > 0) {
                                DebugLog.printValue("blockNameLength",
                                        new StringBuffer().append(nameLength).append(" (0x").append(Integer.toHexString(nameLength))
                                        .append(")").toString());
                            }
                            // The length byte plus the name is padded to an even count: length 0
                            // reads one pad byte (2 in all), length 3 needs none (4), and length 4
                            // reads one (6). A null name read ends the block list.
                            if (nameLength == 0) {
                                reader.readByte("Image Resource Block has invalid name");
                            } else {
                                if (reader.readBytes("Invalid Image Resource Block name", nameLength, verbose, strict) == null) {
                                    break;
                                }
                                if (nameLength % 2 == 0) {
                                    reader.readByte("Image Resource Block missing padding byte");
                                }
                            }
                            int sizeByte0 = input.read();
                            int sizeByte1 = input.read();
                            int sizeByte2 = input.read();
                            int sizeByte3 = input.read();
                            if (sizeByte0 < 0 || sizeByte1 < 0 || sizeByte2 < 0 || sizeByte3 < 0) {
                                throw new ImageReadException("Image Resource Block missing size");
                            }
                            int blockSize;
                            if (byteOrder == 77) {
                                blockSize = ((sizeByte0 & 0xff) << 24) + ((sizeByte1 & 0xff) << 16) + ((sizeByte2 & 0xff) << 8)
                                        + (sizeByte3 & 0xff);
                            } else {
                                // Little-endian size: bytes 0x10, 0x00, 0x00, 0x00 give 16 here
                                // but 0x10000000 in the big-endian branch.
                                blockSize = (sizeByte0 & 0xff)
                                        + (((sizeByte3 & 0xff) << 24) + ((sizeByte2 & 0xff) << 16) + ((sizeByte1 & 0xff) << 8));
                            }
                            if (verbose) {
                                DebugLog.printValue("blockSize",
                                        new StringBuffer().append(blockSize).append(" (0x").append(Integer.toHexString(blockSize))
                                        .append(")").toString());
                            }
                            // A size with the top bit set reads as negative, and no block may
                            // exceed the whole segment; strict mode throws, otherwise parsing
                            // stops and keeps the blocks read so far.
                            if (blockSize < 0 || blockSize > bytes.length) {
                                if (strict) {
                                    throw new ImageReadException("Invalid Image Resource Block data");
                                }
                                break;
                            }
                            byte[] blockData = reader.readBytes("Invalid Image Resource Block data", blockSize, verbose, strict);
                            if (blockData == null) {
                                break;
                            }
                            blocks.add(new ImageResourceBlock(blockType, blockData));
                            // Odd-sized data is followed by one pad byte, so a size of 5 consumes
                            // 6 bytes before the next signature.
                            if (blockSize % 2 != 0) {
                                reader.readByte("Image Resource Block missing padding byte");
                            }
                        }
                        // Records are taken only from blocks with id 1028, but blocks of every id
                        // are still kept in the wrapper.
                        for (int j = 0; j < blocks.size(); j++) {
                            ImageResourceBlock block = (ImageResourceBlock) blocks.get(j);
                            // IPTC resource block
                            if (block.id == 1028) {
                                ArrayList blockRecords = new ArrayList<>();
                                int index = 0;
                                // index walks the block data record by record. The loop ends,
                                // keeping the records found so far, at the end of the data, at a
                                // marker byte other than 28, or at an extended-size record.
                                while (true) {
                                    int next = index + 1;
                                    byte[] data = block.data;
                                    if (next < data.length) {
                                        int tagMarker = data[index] & 0xff;
                                        if (verbose) {
                                            DebugLog.printValue("tagMarker",
                                                    new StringBuffer().append(tagMarker).append(" (0x")
                                                    .append(Integer.toHexString(tagMarker)).append(")").toString());
                                        }
                                        if (tagMarker != 28) {
                                            if (verbose) {
                                                System.out.println("Unexpected record tag marker in IPTC data.");
                                            }
                                        } else {
                                            int typeIndex = index + 2;
                                            int recordNumber = data[next] & 0xff;
                                            if (verbose) {
                                                DebugLog.printValue("recordNumber",
                                                        new StringBuffer().append(recordNumber).append(" (0x")
                                                        .append(Integer.toHexString(recordNumber)).append(")").toString());
                                            }
                                            // Records with a number other than 2 skip only their
                                            // two header bytes, with no size or body read, and
                                            // scanning resumes right after them.
                                            if (recordNumber != 2) {
                                                index = typeIndex;
                                                continue;
                                            }
                                            // A record-2 header needs 5 bytes from index: marker,
                                            // number, type and two size bytes.
                                            if (index + 5 > data.length) {
                                                throw new ImageReadException("Invalid IPTC record header");
                                            }
                                            int recordType = data[typeIndex] & 0xff;
                                            if (verbose) {
                                                DebugLog.printValue("recordType",
                                                        new StringBuffer().append(recordType).append(" (0x")
                                                        .append(Integer.toHexString(recordType)).append(")").toString());
                                            }
                                            // The size is read in iptcParser's byte order. A value
                                            // above 32767 has its top bit set and marks an
                                            // extended dataset; its low 15 bits become
                                            // dataFieldCountLength, which is used only in the
                                            // verbose log.
                                            int recordSize = BaseObject.readShort(index + 3, iptcParser.byteOrder, data);
                                            index += 5;
                                            int extended;
                                            if (recordSize > 32767) {
                                                extended = 1;
                                            } else {
                                                extended = 0;
                                            }
                                            int dataFieldCountLength = recordSize & 0x7fff;
                                            if (extended != 0 && verbose) {
                                                DebugLog.printLine(new StringBuffer("extendedDataset. dataFieldCountLength: ")
                                                        .append(dataFieldCountLength).toString());
                                            }
                                            if (extended == 0) {
                                                // The size must fit in the bytes left after the
                                                // header. For header 28, 2, 5 at index 0 with a size
                                                // that reads as 3, index becomes 5 and then 8 after
                                                // the 3-byte body.
                                                if (recordSize < 0 || recordSize > data.length - index) {
                                                    throw new ImageReadException("Invalid IPTC record size");
                                                }
                                                byte[] recordData = BaseObject.subBytes(index, recordSize, data);
                                                index += recordSize;
                                                // Type 0 records are dropped. Others are decoded as
                                                // ISO-8859-1 text and typed from IptcTypes.byCode,
                                                // or given an "Unknown" type that carries the code
                                                // when the table lacks it.
                                                if (recordType == 0) {
                                                    if (verbose) {
                                                        System.out.println(new StringBuffer("ignore record version record! ")
                                                                .append(blockRecords.size()).toString());
                                                    }
                                                } else {
                                                    String value = new String(recordData, "ISO-8859-1");
                                                    Integer integer = new Integer(recordType);
                                                    HashMap typesByCode = IptcTypes.byCode;
                                                    IptcType type = !typesByCode.containsKey(integer) ? new IptcType(recordType, "Unknown")
                                                            : (IptcType) typesByCode.get(integer);
                                                    blockRecords.add(new TypedValue2(type, value));
                                                }
                                                continue;
                                            }
                                        }
                                    }
                                    records.addAll(blockRecords);
                                    break;
                                }
                            }
                        }
                        // The value pairs the IPTC records with every resource block read from
                        // this segment.
                        segmentValue = new ValueWrapper(records, blocks);
                    } else {
                        segmentValue = null;
                    }
                } else {
                    segmentValue = null;
                }
                // Throws when this segment and the one just before it both produce a value.
                if (segmentValue != null && psvp != null) {
                    throw new ImageReadException("Jpeg contains more than one Photoshop App13 segment.");
                }
                i++;
                psvp = segmentValue;
            }
            // After the loop, psvp holds the value from the last segment processed, and that value
            // supplies the IPTC items.
            if (psvp != null) {
                metadata = new PlaceholderView();
                // Sorting a copy leaves the wrapper's record list in read order. Items whose type
                // code is 0 are left out, and the rest become name/value entries.
                ArrayList clonedItems = new ArrayList<>((ArrayList) psvp.value);
                Collections.sort(clonedItems, TypedValue2.EMPTY);
                for (int i3 = 0; i3 < clonedItems.size(); i3++) {
                    TypedValue2 item = (TypedValue2) clonedItems.get(i3);
                    IptcType type = item.type;
                    if (type.code != 0) {
                        String value = item.value;
                        String name = type.name;
                        ImageMetadata.Item entry = new ImageMetadata.Item(name, value);
                        metadata.items.add(entry);
                    }
                }
            } else {
                metadata = null;
            }
        } else {
            metadata = null;
        }
        // Returns null only when both parts are absent; otherwise either argument may still be
        // null.
        if (jpegMetadata == null && metadata == null) {
            return null;
        }
        return new ImageMetadataResult(metadata, jpegMetadata);
    }
}
