/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize): scales the display metrics so that the
 * design width fills the screen, for each unit that is adapted (dp, sp, and pt, in, mm through xdpi).
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        UnitsManager units = config.getUnitsManager();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = (float) metrics.widthPixels / config.getDesignWidthInDp();
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * 160);
        }
        if (units.isSupportSP()) {
            float fontScale = config.isExcludeFontScale() ? 1 : resources.getConfiguration().fontScale;
            metrics.scaledDensity = density * fontScale;
        }
        if (units.getSupportSubunits() == Subunits.PT) {
            metrics.xdpi = density * 72f;
        } else if (units.getSupportSubunits() == Subunits.IN) {
            metrics.xdpi = density;
        } else if (units.getSupportSubunits() == Subunits.MM) {
            metrics.xdpi = density * 25.4f;
        }
    }
}
