/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize): the adaptation settings. The design width
 * is 360 dp unless the manifest's meta-data "design_width_in_dp" says otherwise.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean excludeFontScale;
    private onAdaptListener adaptListener;
    /**
     * The 360 dp fallback belongs to this stub; the library requires design_width_in_dp in the
     * manifest and fails at start without it.
     */
    private int designWidthInDp = 360;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        excludeFontScale = exclude;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        adaptListener = listener;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public onAdaptListener getOnAdaptListener() {
        return adaptListener;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    void setDesignWidthInDp(int width) {
        designWidthInDp = width;
    }
}
