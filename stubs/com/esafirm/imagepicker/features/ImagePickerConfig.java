/*
 * Stand-in for the esafirm image picker's ImagePickerConfig (com.esafirm.imagepicker), which no
 * registry serves: the picker settings the project only holds and passes on; it sets none.
 */
package com.esafirm.imagepicker.features;

public class ImagePickerConfig {
}
