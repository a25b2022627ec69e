/*
 * Robolectric tests of NumberPickerWeight's plus button: one tap adds a tenth, the value stops at
 * the top of the range, and the field is written with a dot whatever the default locale is.
 */
package org.pelrevik.control;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NumberPickerWeightTest {

    @Test
    public void plusRaisesByTheStepAndStopsAtTheMaximum() {
        NumberPickerWeight picker = new NumberPickerWeight(RuntimeEnvironment.getApplication(), null);
        picker.setValue(50);
        picker.increment.performClick();
        assertEquals(50.1, picker.getValue(), 0.001);
        assertEquals("50.1", picker.valueText.getText().toString());
        // Setting 250 and tapping plus must land on 200, so the picker pulls an out-of-range value
        // down to its maximum instead of keeping it.
        picker.setValue(250);
        picker.increment.performClick();
        assertEquals(200.0, picker.getValue(), 0.001);
    }

    @Test
    public void aFractionalStepStaysInTheFieldOnADeviceWithADecimalComma() {
        Locale device = Locale.getDefault();
        // The German default locale formats decimals with a comma, yet the field must still read
        // "50.1". The finally block puts the old default back so later tests in the same JVM see
        // the locale they expect.
        Locale.setDefault(Locale.GERMANY);
        try {
            NumberPickerWeight picker = new NumberPickerWeight(RuntimeEnvironment.getApplication(), null);
            picker.setValue(50);
            picker.increment.performClick();
            assertEquals("50.1", picker.valueText.getText().toString());
        } finally {
            Locale.setDefault(device);
        }
    }
}
