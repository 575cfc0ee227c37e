/*
 * Reads and writes a tag value made of four-byte integers in the field's byte order. parseValue
 * returns an Integer when the count is one and an int array otherwise. encodeValue accepts an
 * Integer, int array or Integer array and turns it into bytes.
 */
package com.bank;

import org.apache.sanselan.util.Debug;
import org.apache.sanselan.ImageWriteException;

public final class IntArrayTagInfo extends ImageChunk {
    @Override // com.bank.ImageChunk
    public final Object parseValue(TagField field) {
        int count = field.count;
        int byteOrder = field.byteOrder;
        TagFieldType fieldType = field.fieldType;
        // A count of one decodes the integer from the field's value-offset bytes rather than from
        // getValueBytes.
        if (count == 1) {
            String typeName = fieldType.name;
            return new Integer(ByteConversions.toInt(0, byteOrder, field.valueOffsetBytes));
        }
        String description = new StringBuffer().append("").append(this.name).append(" (").append(fieldType.name).append(")").toString();
        byte[] valueBytes = getValueBytes(field);
        int valueCount = field.count;
        int expectedLength = valueCount * 4;
        // Each value needs four bytes, so a count of 3 needs at least 12 bytes. A shorter buffer
        // prints a message and returns null instead of throwing.
        if (!(valueBytes.length >= expectedLength)) {
            System.out.println(new StringBuffer().append(description).append(": expected length: ").append(expectedLength).append(", actual length: ").append(valueBytes.length).toString());
            return null;
        }
        int[] values = new int[valueCount];
        for (int index = 0; index < valueCount; index++) {
            // Value i starts at byte offset i * 4.
            values[index] = ByteConversions.toInt(index * 4, byteOrder, valueBytes);
        }
        return values;
    }

    @Override // com.bank.ImageChunk
    public final byte[] encodeValue(int byteOrder, Object value) throws ImageWriteException {
        if (value instanceof Integer) {
            Integer number = (Integer) value;
            int[] values = new int[1];
            values[0] = number.intValue();
            return ByteConversions.toBytes(byteOrder, values);
        } else if (!(value instanceof int[])) {
            if (value instanceof Integer[]) {
                Integer[] boxed = (Integer[]) value;
                int[] values = new int[boxed.length];
                for (int index = 0; index < values.length; index++) {
                    // A null element in an Integer array throws when unboxed.
                    values[index] = boxed[index].intValue();
                }
                return ByteConversions.toBytes(byteOrder, values);
            }
            // Any other value type reaches this point and is rejected, with the value and its type
            // in the message.
            throw new ImageWriteException(new StringBuffer().append("Invalid data: ").append(value).append(" (").append(Debug.getType(value)).append(")").toString());
        } else {
            return ByteConversions.toBytes(byteOrder, (int[]) value);
        }
    }

    public IntArrayTagInfo(int tag, int length, String name) {
        super(tag, length, name);
    }
}
