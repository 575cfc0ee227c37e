/*
 * Empty class that only carries the data-binding @BindingBuildInfo annotation.
 */
package ua.telviro;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
