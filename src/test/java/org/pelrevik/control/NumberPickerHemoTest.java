/*
 * Robolectric test that NumberPickerHemo's minus button stops at zero, checked on both getValue
 * and the text in valueText.
 */
package org.pelrevik.control;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NumberPickerHemoTest {

    @Test
    public void minusStopsAtZeroAfterStepsOfATenth() {
        NumberPickerHemo picker = new NumberPickerHemo(RuntimeEnvironment.getApplication(), null);
        picker.setValue(0);
        for (int i = 0; i < 3; i++) {
            picker.increment.performClick();
        }
        // Four minus taps against three plus taps would go one step below zero, so the value must
        // stop at 0 and the field must read "0", not a negative number.
        for (int i = 0; i < 4; i++) {
            picker.decrement.performClick();
        }
        assertEquals(0.0, picker.getValue(), 0);
        assertEquals("0", picker.valueText.getText().toString());
    }
}
