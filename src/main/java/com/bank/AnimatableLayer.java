/*
 * Extends the ContentSigner contract with access to the layer's LayerModel.
 */
package com.bank;

public interface AnimatableLayer
        extends ContentSigner {
    public LayerModel getLayerModel();
}
