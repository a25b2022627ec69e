/*
 * Builds a compound decimal input from a minus button, an editable field and a plus button, in a
 * row or stacked plus-field-minus when vertical. The public field value holds a number kept
 * between 0 and 15. The buttons step it by 0.1 and clamp the result, the key and text listeners
 * reparse typed text, and setValue sets it from code. A long press sets an auto flag and posts
 * RepetetiveUpdater, which steps every 50 ms until touch-up or cancel clears the flag. Typed text
 * is limited to four characters and to decimals from 0 to 15, and display uses a "." separator in
 * every locale.
 */
package org.pelrevik.control;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.pelrevik.eanmapp.training.R;

public class NumberPickerHemo extends LinearLayout {

    ImageButton decrement;
    ImageButton increment;
    public EditText valueText;

    /**
     * Milliseconds between steps while a button is held.
     */
    private final long REPEAT_DELAY = 50;

    private final int ELEMENT_HEIGHT = 40;
    private final int ELEMENT_WIDTH  = 40;
    private final float MINIMUM      = 0;
    private final int MAXIMUM        = 15;
    private final int TEXT_SIZE      = 20;
    private final int ICON_TEXT_SIZE = 20;

    /**
     * Default step; three steps from 0 give 0.30000000000000004, shown as "0.3" and returned by
     * getValue as 0.3.
     */
    private Double incr_val     = 0.1d;
    /**
     * Current number; writing it directly leaves valueText unchanged, while setValue updates both.
     */
    public  Double value        = 0d;
    /**
     * Uses the constructing thread's looper, so the repeat runnables run on that thread.
     */
    private Handler repeatUpdateHandler = new Handler();
    /**
     * Read by RepetetiveUpdater; set on a long click and cleared by the button's touch-up or
     * cancel.
     */
    private boolean autoIncrement = false;
    private boolean autoDecrement = false;
    /**
     * True after a button step and false after setValue; typing does not change it.
     */
    public  boolean changed       = false;

    public NumberPickerHemo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LayoutParams elementParams;
        LayoutParams edtParams;
        elementParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        edtParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The children must all exist before the addView calls below.
        initDecrementButton(context);
        initValueEditText(context);
        initIncrementButton(context);

        // The orientation is whatever the XML attributes set during the LinearLayout constructor;
        // without one it is horizontal.
        if(this.getOrientation()==LinearLayout.VERTICAL){
            addView(increment, elementParams);
            addView(valueText, edtParams);
            addView(decrement, elementParams);
        } else {
            addView(decrement, elementParams);
            addView(valueText, edtParams);
            addView(increment, elementParams);
        }
    }

    private void initIncrementButton(final Context context) {
        increment = new ImageButton(context);
        increment.setBackgroundResource(R.drawable.plus);
        increment.setMaxWidth(36);
        increment.setMaxHeight(36);
        increment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                increment();
            }
        });
        increment.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                autoIncrement = true;
                // Posts the first step; later steps are posted by RepetetiveUpdater itself.
                repeatUpdateHandler.post( new RepetetiveUpdater() );
                return false;
            }
        });

        increment.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger lift or a cancelled gesture stops the repeat.
                if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) && autoIncrement ){
                    autoIncrement = false;
                }
                // Returning false keeps the button's own click and long-click handling active.
                return false;
            }
        });
    }

    private void initValueEditText(final Context context) {
        value = 0d;
        valueText = new EditText(context);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
        valueText.setBackgroundResource(R.drawable.custom_edit_txt_background);
        valueText.setWidth(100);
        valueText.setTextColor(Color.BLUE);
        int maxLengthofEditText = 4;
        // Four characters fit "12.5" or "15.0"; the range filter then drops results above 15, so
        // "15.5" is rejected.
        valueText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLengthofEditText),new InputFilterMinMax(0, 15)});

        valueText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reparses on every key event; a failed parse keeps the previous value.
                double backupValue = value;
                try {
                    value = Double.parseDouble(((EditText) v).getText().toString());
                } catch (NumberFormatException e) {
                    value = backupValue;
                }
                return false;
            }
        });

        valueText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only focused edits reach value; empty text or a lone point fails to parse and
                // leaves value as it was.
                if (valueText.hasFocus()) {
                    try {
                        value = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });

        valueText.setGravity(Gravity.CENTER);
        // Locale.ENGLISH fixes the separator to ".", which is what Double.parseDouble in the
        // listeners and filter reads back.
        valueText.setText( new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value));
        // The decimal flag lets the keyboard offer a point.
        valueText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void initDecrementButton(final Context context) {
        decrement = new ImageButton(context);
        decrement.setBackgroundResource(R.drawable.minus);
        decrement.setMaxWidth(36);
        decrement.setMaxHeight(36);
        decrement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                decrement();
            }
        });

        decrement.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                autoDecrement = true;
                repeatUpdateHandler.post( new RepetetiveUpdater() );
                return false;
            }
        });

        decrement.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) && autoDecrement ){
                    autoDecrement = false;
                }
                return false;
            }
        });
    }

    public void increment(){
        // Steps up while below 15, and the result is clamped at the maximum.
        if( value<MAXIMUM ){
            // For example, 14.95 plus 0.1 gives 15.05, which is clamped to 15.
            value = Math.min(value+incr_val, MAXIMUM);
            valueText.setText( new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value));
            changed = true;
        }
    }

    public void decrement(){
        // Steps down while above 0, and the result is clamped at 0: repeated 0.1 steps may leave
        // a remainder just above 0, such as 1e-16.
        if( value>0 ){
            // For example, 0.05 minus 0.1 gives -0.05, which is clamped to 0.
            value = Math.max(value-incr_val, 0);
            valueText.setText( new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value));
            changed = true;
        }
    }

    public double getValue(){
        // Rounds to two decimals, which removes step drift: 0.30000000000000004 becomes
        // 30.000000000000004, rounds to 30, and returns 0.3.
        return Math.round( value*100d )/100d;
    }

    public void setIncrVal(double newVal){
        incr_val=newVal;
    }

    public void setValue(double newVal){
        // setValue(20) shows "15"; a negative argument is ignored entirely, leaving value and
        // changed unchanged.
        if(newVal >15){
            newVal = 15;
        }
        if (newVal >= 0){
            changed = false;
            value=newVal;
            valueText.setText( new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value));
        }
    }

    // Keeps stepping while a button is held after a long click
    class RepetetiveUpdater implements Runnable {
        /**
         * Steps once per call; increment wins if both flags are set, and with both false nothing
         * is reposted, so the loop stops.
         */
        public void run() {

            if( autoIncrement ){
                increment();
                repeatUpdateHandler.postDelayed( new RepetetiveUpdater(), REPEAT_DELAY );
            } else if( autoDecrement ){
                decrement();
                repeatUpdateHandler.postDelayed( new RepetetiveUpdater(), REPEAT_DELAY );
            }

        }
    }

    // Accepts an edit only if the text as it would read after the edit is a number between min and max
    public class InputFilterMinMax implements InputFilter {
        private int min;
        int max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Returns null to keep an edit and "" to drop the inserted text; a deletion has an empty
         * source, so "" still removes the range and deletions always take effect.
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Lets the field be emptied; the listeners then keep the previous value because ""
                // does not parse.
                if (result.isEmpty())
                    return null;
                // "1." parses as 1.0, so a trailing point can be typed, while a lone "." throws
                // and the edit is dropped.
                double input = Double.parseDouble(result);
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            // Reached for unparsable or out-of-range text, such as "16" or ".".
            return "";
        }

        private boolean isInRange(int a, int b, double c) {
            // c is a double, so decimals such as 14.9 are compared against the int bounds
            // directly; the bounds may be given in either order.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
