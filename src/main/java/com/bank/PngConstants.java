/*
 * Collects PNG chunk type codes, each built by BaseObject.fourCc from the chunk's four-character
 * name, together with the eight-byte signature that opens a PNG stream.
 */
package com.bank;

public interface PngConstants {
    public static final int IEND_CHUNK = BaseObject.fourCc('I', 'E', 'N', 'D');
    public static final int IHDR_CHUNK = BaseObject.fourCc('I', 'H', 'D', 'R');
    /**
     * Letter case is part of each chunk name: in PNG a lowercase first letter marks an ancillary
     * chunk and an uppercase one a critical chunk.
     */
    public static final int ICCP_CHUNK = BaseObject.fourCc('i', 'C', 'C', 'P');
    public static final int TEXT_CHUNK = BaseObject.fourCc('t', 'E', 'X', 't');
    public static final int ZTXT_CHUNK = BaseObject.fourCc('z', 'T', 'X', 't');
    public static final int PHYS_CHUNK = BaseObject.fourCc('p', 'H', 'Y', 's');
    public static final int PLTE_CHUNK = BaseObject.fourCc('P', 'L', 'T', 'E');
    public static final int IDAT_CHUNK = BaseObject.fourCc('I', 'D', 'A', 'T');
    public static final int GAMA_CHUNK = BaseObject.fourCc('g', 'A', 'M', 'A');
    public static final int ITXT_CHUNK = BaseObject.fourCc('i', 'T', 'X', 't');
    /**
     * Java bytes are signed, so any signature byte above 127 is written as a negative value.
     */
    public static final byte[] PNG_SIGNATURE = {-119, 80, 78, 71, 13, 10, 26, 10};
}
