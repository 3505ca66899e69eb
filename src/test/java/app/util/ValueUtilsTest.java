/*
 * Checks ValueUtils formatting and conversion: comma grouping of whole numbers, currency with two
 * decimals from numbers and strings, and how mismatched types are converted or refused.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueUtilsTest {

    @Test
    public void amountsAreGroupedAndCurrencyKeepsTwoDecimals() {
        assertEquals("1,234,567", ValueUtils.formatWholeNumber(1234567L));
        assertEquals("1,234.50", ValueUtils.formatCurrency(1234.5));
        assertEquals("0.50", ValueUtils.formatCurrency("0.5"));
        assertEquals("", ValueUtils.formatCurrency(""));
    }

    @Test
    public void valuesOfTheWrongTypeAreRefused() {
        // A fractional double is truncated toward zero, so 3.9 gives 3.
        assertEquals(3, ValueUtils.asInt(3.9));
        assertEquals(false, ValueUtils.asBoolean(null));
        // A string is not parsed into a boolean; asBoolean throws ClassCastException.
        assertThrows(ClassCastException.class, () -> ValueUtils.asBoolean("true"));
    }
}
