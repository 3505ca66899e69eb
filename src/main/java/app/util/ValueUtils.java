/*
 * Static helpers that drop nulls from a collection, format numbers with thousands grouping, and
 * convert loosely typed values to boolean, int or long, reading null as false or zero.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ValueUtils {
    /**
     * Returns a copy without null values.
     */
    public static <T> List<T> filterNonNull(@NonNull final Collection<T> lots) {
        // Sized to the input so the list never has to grow; the source's iteration order is kept.
        final List<T> filtered = new ArrayList<>(lots.size());

        for (final T lot : lots) {
            if (lot != null) {
                filtered.add(lot);
            }
        }

        return filtered;
    }

    public static String formatWholeNumber(double amount) {
        // ",###" groups thousands and shows no fraction digits, with DecimalFormat's default
        // half-even rounding; e.g. 1234567 gives "1,234,567" and 1234.5 gives "1,234". Separators
        // follow the default locale.
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        return decimalFormat.format(amount);
    }

    public static String formatWholeNumber(int amount) {
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        return decimalFormat.format(amount);
    }

    public static String formatWholeNumber(long amount) {
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        return decimalFormat.format(amount);
    }

    public static String formatCurrency(final double amount) {
        // Always two decimals and at least one integer digit; e.g. 0.5 gives "0.50" and 1234.567
        // gives "1,234.57".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        return decimalFormat.format(amount);
    }

    public static String formatCurrency(final String amount) {
        // Null or empty input gives "" without parsing. Any other text that is not a number makes
        // Double.parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(amount)) {
            return "";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
            return decimalFormat.format(Double.parseDouble(amount));
        }
    }

    public static boolean asBoolean(final Object value) {
        if (value == null) {
            return false;
        } else if (value instanceof Boolean){
            // Anything other than null or a Boolean throws, including the string "true".
            return (Boolean)value;
        }
        else {
            throw new ClassCastException(value.getClass().getName() + " can not be converted to boolean");
        }
    }

    public static int asInt(final Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Number){
            // intValue truncates toward zero, so 3.9 gives 3; a Long outside the int range keeps
            // only its low 32 bits.
            return ((Number)value).intValue();
        }
        else {
            throw new ClassCastException(value.getClass().getName() + " can not be converted to int");
        }
    }

    public static long asLong(final Object value) {
        if (value == null) {
            return 0L;
        } else if (value instanceof Number){
            // Same rule as asInt: strings are not parsed, so "5" throws rather than giving 5.
            return ((Number)value).longValue();
        }
        else {
            throw new ClassCastException(value.getClass().getName() + " can not be converted to long");
        }
    }
}
