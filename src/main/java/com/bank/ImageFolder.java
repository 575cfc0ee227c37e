/*
 * Mutable holder pairing a folder name with a list of images.
 */
package com.bank;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;

public final class ImageFolder {
    public String folderName;
    public ArrayList<Image> images;
}
