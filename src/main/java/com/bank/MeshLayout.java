/*
 * Pairs a front group and a back group of primitives with a stride. shared records whether both
 * groups are the same object.
 */
package com.bank;

public final class MeshLayout {
    public final PrimitiveGroup back;
    public final PrimitiveGroup front;
    public final boolean shared;
    public final int stride;

    public static final class Primitive {
        public final int count;
        public final int mode;
        public final float[] positions;
        public final float[] texCoords;

        public Primitive(float[] texCoords, int mode, float[] positions, int count) {
            this.mode = mode;
            // texCoords must be 1.5 times as long as positions; for example, 4 positions need 6
            // texCoords. The lengths are widened to long so the products cannot overflow.
            Assertions.check(((long) texCoords.length) * 2 == ((long) positions.length) * 3);
            this.texCoords = texCoords;
            this.positions = positions;
            this.count = count;
        }
    }

    public static final class PrimitiveGroup {
        public final Primitive[] primitives;

        public PrimitiveGroup(Primitive... primitives) {
            this.primitives = primitives;
        }
    }

    public MeshLayout(PrimitiveGroup front, PrimitiveGroup back, int stride) {
        this.front = front;
        this.back = back;
        this.stride = stride;
        // Reference equality: two distinct groups with equal contents still give false.
        this.shared = front == back;
    }
}
