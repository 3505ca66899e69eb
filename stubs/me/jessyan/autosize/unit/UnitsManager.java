/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize): which units are adapted.
 */
package me.jessyan.autosize.unit;

/**
 * Chained flags that AutoSizeCompat reads: dp and sp start adapted, and subunits start at NONE.
 */
public final class UnitsManager {

    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits subunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean support) {
        supportDP = support;
        return this;
    }

    public UnitsManager setSupportSP(boolean support) {
        supportSP = support;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits units) {
        subunits = units;
        return this;
    }

    public boolean isSupportDP() {
        return supportDP;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public Subunits getSupportSubunits() {
        return subunits;
    }
}
