/*
 * Base segment: isVertexNode tests the runtime type, and lineTo passes x on with y fixed at zero.
 */
package com.bank;

import androidx.annotation.NonNull;

public class PathSegment {
    public boolean isVertexNode() {
        return this instanceof VertexNode;
    }

    public void lineTo(float x, float y, float round, @NonNull PathBuilder target) {
        target.lineTo(x, 0.0f);
    }
}
