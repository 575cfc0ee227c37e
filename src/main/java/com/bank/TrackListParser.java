/*
 * Parses a versioned payload, either deflate-compressed or stored as is, into a list of mesh
 * primitive groups. After the header check it walks length-prefixed sections and decodes only
 * sections carrying the mesh tag. Each mesh holds a float coordinate table, then bit-packed
 * vertices whose five components are zigzag-delta indices into that table. Primitives follow,
 * whose indices are zigzag-delta indices into the vertices. Any malformed value makes the whole
 * call return null instead of a partial list.
 */
package com.bank;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class TrackListParser {
    @Nullable
    public static ArrayList<MeshLayout.PrimitiveGroup> parseTrackList(ParsableByteArray data) {
        ParsableByteArray decompressed;
        // Only version 0 is accepted. Any other version returns null before anything else is read.
        int version = data.readUnsignedByte();
        if (version != 0) {
            return null;
        }
        // Skips the rest of the header. The int read next selects the payload encoding, and any
        // value not handled below returns null.
        data.skipBytes(7);
        int compressionType = data.readInt();
        // deflate-compressed payload
        if (compressionType == 1684433976) {
            decompressed = new ParsableByteArray();
            // nowrap true tells the Inflater to expect raw deflate data with no zlib header or
            // checksum.
            Inflater inflater = new Inflater(true);
            try {
                // inflate fills decompressed. On a false result the inflater is released and null
                // is returned. end() runs on every path, including a thrown exception, so the
                // native inflater memory is always freed.
                if (!PlaybackConstants.inflate(data, decompressed, inflater)) {
                    inflater.end();
                    return null;
                }
                inflater.end();
            } catch (Throwable th) {
                inflater.end();
                throw th;
            }
        // uncompressed payload
        } else if (compressionType != 1918990112) {
            return null;
        } else {
            // Uncompressed data is parsed in place, so the caller's array position advances as
            // sections are read.
            decompressed = data;
        }
        ArrayList<MeshLayout.PrimitiveGroup> meshes = new ArrayList<>();
        // start marks the beginning of the current section. end stays fixed at the payload limit.
        int start = decompressed.position;
        int end = decompressed.limit;
        while (start < end) {
            // The length is measured from the section start, so sectionEnd is start plus length.
            // For example, start 8 with length 120 gives 128. A zero or negative length, or one
            // that runs past end, returns null, which also guarantees that each pass moves
            // forward.
            int sectionEnd = decompressed.readInt() + start;
            if (sectionEnd <= start || sectionEnd > end) {
                return null;
            }
            // only mesh sections are parsed, all others are skipped
            if (decompressed.readInt() != 1835365224) {
                // A non-mesh section is skipped whole by jumping to its declared end.
                decompressed.setPosition(sectionEnd);
                start = sectionEnd;
                continue;
            }
            MeshLayout.PrimitiveGroup primitiveGroup = null;
            // Labelled block. Any break leaves primitiveGroup null, so one bad mesh makes the
            // whole result null.
            parse:
            {
                int coordinateCount = decompressed.readInt();
                // Limits the coordinate table to 10000 floats before the array is allocated.
                if (coordinateCount > 10000) {
                    break parse;
                }
                float[] coordinates = new float[coordinateCount];
                for (int i = 0; i < coordinateCount; i++) {
                    // Each coordinate is stored as the raw bits of an IEEE 754 float.
                    coordinates[i] = Float.intBitsToFloat(decompressed.readInt());
                }
                int vertexCount = decompressed.readInt();
                // Limits the vertex count to 32000 before allocating five floats per vertex.
                if (vertexCount > 32000) {
                    break parse;
                }
                double log2 = Math.log(2.0);
                // Index width is ceil(log2(2 * coordinateCount)), giving one bit more than the
                // count needs so the zigzag sign fits. For example, 300 coordinates give ceil(log2
                // 600) = 10 bits.
                int coordinateIndexBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / log2);
                byte[] bytes = decompressed.data;
                // Bit reader over the whole backing array, started at the current byte so the
                // packed indices continue right after the coordinate table.
                BitReader reader = new BitReader(bytes, bytes.length);
                reader.setBitPosition(decompressed.position * 8);
                float[] vertices = new float[vertexCount * 5];
                // One delta base per component, all starting at 0. They carry across vertices, so
                // each vertex's components are relative to the previous vertex.
                int[] previousIndices = new int[5];
                int vertexOffset = 0;
                for (int vertex = 0; vertex < vertexCount; vertex++) {
                    for (int component = 0; component < 5; component++) {
                        int previousIndex = previousIndices[component];
                        int encoded = reader.readBits(coordinateIndexBits);
                        // zigzag-encoded delta to the previous index of this component
                        int index = (encoded >> 1 ^ -(encoded & 1)) + previousIndex;
                        // An out-of-range index aborts the mesh rather than reading outside the
                        // table.
                        if (index >= coordinateCount || index < 0) {
                            break parse;
                        }
                        // Each vertex is five floats. Below, the first three become the position
                        // and the last two the texture coordinates.
                        vertices[vertexOffset] = coordinates[index];
                        previousIndices[component] = index;
                        vertexOffset++;
                    }
                }
                // align to the next byte boundary
                reader.setBitPosition(reader.bytePosition * 8 + reader.bitOffset + 7 & ~7);
                int primitiveCount = reader.readBits(32);
                MeshLayout.Primitive[] primitives = new MeshLayout.Primitive[primitiveCount];
                for (int p = 0; p < primitiveCount; p++) {
                    // Each primitive header is an 8-bit id, an 8-bit mode and a 32-bit index
                    // count, and the count is capped at 128000.
                    int primitiveId = reader.readBits(8);
                    int primitiveMode = reader.readBits(8);
                    int indexCount = reader.readBits(32);
                    if (indexCount > 128000) {
                        break parse;
                    }
                    // Uses the same width rule as the coordinate indices, but based on
                    // vertexCount.
                    int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
                    float[] positions = new float[indexCount * 3];
                    float[] textureCoordinates = new float[indexCount * 2];
                    // The delta base resets to 0 for each primitive, unlike previousIndices, which
                    // runs across all vertices.
                    int vertexIndex = 0;
                    for (int i = 0; i < indexCount; i++) {
                        int encoded = reader.readBits(vertexIndexBits);
                        // Zigzag delta from the previous vertex index in this primitive, decoded
                        // the same way as the coordinate indices.
                        vertexIndex = (encoded >> 1 ^ -(encoded & 1)) + vertexIndex;
                        if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                            break parse;
                        }
                        // Expands the indexed vertices into flat per-index arrays: three position
                        // floats and two texture floats for each index.
                        int positionOffset = i * 3;
                        int vertexStart = vertexIndex * 5;
                        positions[positionOffset] = vertices[vertexStart];
                        positions[positionOffset + 1] = vertices[vertexStart + 1];
                        positions[positionOffset + 2] = vertices[vertexStart + 2];
                        int textureOffset = i * 2;
                        textureCoordinates[textureOffset] = vertices[vertexStart + 3];
                        textureCoordinates[textureOffset + 1] = vertices[vertexStart + 4];
                    }
                    // Argument order is positions, id, texture coordinates, then mode.
                    primitives[p] = new MeshLayout.Primitive(positions, primitiveId, textureCoordinates, primitiveMode);
                }
                primitiveGroup = new MeshLayout.PrimitiveGroup(primitives);
            }
            // A null group means the block was left by a break, and the entire parse fails.
            if (primitiveGroup == null) {
                return null;
            }
            meshes.add(primitiveGroup);
            // The bit reader advanced its own position, not that of decompressed. The position is
            // therefore set to sectionEnd explicitly, ignoring any bytes the decoder did not
            // consume.
            decompressed.setPosition(sectionEnd);
            start = sectionEnd;
        }
        // Input with no mesh sections yields an empty list, not null.
        return meshes;
    }

    private TrackListParser() {
    }
}
