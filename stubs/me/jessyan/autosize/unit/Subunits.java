/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: the
 * secondary units that layouts may use.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
