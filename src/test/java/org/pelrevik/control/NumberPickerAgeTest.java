/*
 * Drives the NumberPickerAge control inside a Robolectric activity. Its increment and decrement
 * buttons step the value by one from the forms' starting 9. Text typed into its field is held to
 * what the control accepts.
 */
package org.pelrevik.control;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The woman's age picker of the registration forms: the forms start it at 9 ("not entered") and
 * accept 10 to 49.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerAgeTest {

    @Test
    public void plusStepsInsideTheFormsAgeRangeAndTypingStaysInIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberPickerAge age = new NumberPickerAge(activity, null);
        age.setValue(9);

        age.increment.performClick();
        assertEquals(10.0, age.getValue(), 0);
        assertEquals("10", age.valueText.getText().toString());

        // From 48, the first plus tap reaches 49 and the second leaves it there, so the upper
        // bound stops the value.
        age.setValue(48);
        age.increment.performClick();
        age.increment.performClick();
        assertEquals(49.0, age.getValue(), 0);
        age.decrement.performClick();
        assertEquals(48.0, age.getValue(), 0);

        // With the field emptied, a first 5 is kept. A second 5 would make 55, above 49, so the
        // text stays "5" and getValue follows the text.
        age.valueText.setText("");
        age.valueText.append("5");
        age.valueText.append("5");
        assertEquals("5", age.valueText.getText().toString());
        assertEquals(5.0, age.getValue(), 0);
    }
}
