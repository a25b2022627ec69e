/*
 * Builds a compound whole-number input from a minus button, an editable field and a plus button,
 * in a row or stacked plus-field-minus when the layout is vertical. The public field value holds
 * the number. The buttons step it between 10 and 99, the key and text listeners reparse it from
 * typed text, and setValue sets it from code and clears changed. A long press sets an auto flag
 * and posts RepetetiveUpdater, which steps every 50 ms until the button's touch-up or cancel
 * clears the flag. Typed text is limited to two characters and to edits whose resulting text is a
 * whole number from 1 to 99.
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

import org.pelrevik.eanmapp.training.R;

public class NumberPickerHage extends LinearLayout {
    ImageButton decrement;
    ImageButton increment;
    public EditText valueText;

    /**
     * Delay in milliseconds between repeated steps of a held button.
     */
    private final long REPEAT_DELAY = 50;

    private final int ELEMENT_HEIGHT = 40;
    private final int ELEMENT_WIDTH  = 40;
    private final int MINIMUM        = 10;
    private final int MAXIMUM        = 99;
    private final int TEXT_SIZE      = 20;
    private final int ICON_TEXT_SIZE = 20;

    /**
     * Step size for both buttons; setIncrVal replaces it.
     */
    private Double incr_val     = 1.0d;
    /**
     * Current number; assigning it directly does not refresh valueText, while setValue does.
     */
    public  Double value;
    /**
     * Bound to the constructing thread's looper, so every posted RepetetiveUpdater runs on that
     * thread.
     */
    private Handler repeatUpdateHandler = new Handler();
    /**
     * Polled by RepetetiveUpdater; a long click sets it and the plus button's touch-up or cancel
     * clears it.
     */
    private boolean autoIncrement = false;
    private boolean autoDecrement = false;
    /**
     * True after a button step and false after setValue; typing does not change it.
     */
    public  boolean changed       = false;

    public NumberPickerHage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LayoutParams elementParams;
        LayoutParams edtParams;
        elementParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        edtParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // The three children are created first because the addView calls below need all of them.
        initDecrementButton(context);
        initValueEditText(context);
        initIncrementButton(context);

        // The orientation comes from the XML attributes handled by the LinearLayout constructor;
        // horizontal is the default.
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
                // Posts the first step; each RepetetiveUpdater then posts the next while the flag
                // stays set.
                repeatUpdateHandler.post( new RepetetiveUpdater() );
                return false;
            }
        });

        increment.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP or ACTION_CANCEL stops the loop.
                if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) && autoIncrement ){
                    autoIncrement = false;
                }
                // Returning false lets the button process the touch too, keeping its click and
                // long-click handling.
                return false;
            }
        });
    }

    private void initValueEditText(final Context context) {
        // value starts at 0; decrement stays idle until value passes 10, while increment steps 0
        // to 1.
        value = 0d;
        valueText = new EditText(context);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
        valueText.setBackgroundResource(R.drawable.custom_edit_txt_background);
        valueText.setWidth(100);
        valueText.setTextColor(Color.BLUE);
        int maxLengthofEditText = 2;
        // The length limit runs before the range check; typing 0 into an empty field gives "0",
        // below 1, and is dropped, while "09" parses to 9 and is kept.
        valueText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLengthofEditText),new InputFilterMinMax(1, 99)});

        valueText.setOnKeyListener( new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reparses on every key event; empty or non-numeric text keeps the previous value.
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
                // Only focused edits reach value; a failed parse, as on empty text, leaves value
                // unchanged.
                if (valueText.hasFocus()) {
                    try {
                        value = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });

        valueText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                    // Selects all text and clears the field when it reads exactly "9", so typing
                    // starts from empty.
                    if(valueText.getText().toString().equalsIgnoreCase("9")) {
                        valueText.setText(null);
                    }
                }else{
                    ((EditText) v).selectAll();
                    if(valueText.getText().toString().isEmpty()) {
                        // Leaving the field empty puts "9" back into the text and into value.
                        valueText.setText("9");
                        value = 9d;
                    }
                }
            }
        });

        valueText.setGravity(Gravity.CENTER);
        // "##.#" drops a trailing zero, so 0.0 shows as "0" and 42.0 as "42"; the separator
        // follows the default locale.
        valueText.setText( new DecimalFormat("##.#").format(value));
        valueText.setInputType(InputType.TYPE_CLASS_NUMBER);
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
        // The limit is checked before adding, so a step of 1 stops at 99, but from 98.5 with a
        // step of 1.5 the value becomes 100.
        if( value<99 ){
            value = value+incr_val;
            valueText.setText( new DecimalFormat("##.#").format(value));
            changed = true;
        }
    }

    public void decrement(){
        // At 10 nothing happens; from 10.5 with a step of 1 the value drops to 9.5.
        if( value>10 ){
            value = value-incr_val;
            valueText.setText( new DecimalFormat("##.#").format(value));
            changed = true;
        }
    }

    public double getValue(){
        // Rounds to two decimals, for example 42.345 to 42.35 or 42.34 depending on the binary
        // value of the product 4234.5.
        return Math.round( value*100d )/100d;
    }

    public void setIncrVal(double newVal){
        incr_val=newVal;
    }

    public void setValue(double newVal){
        // setValue(120) shows "99"; negative input is ignored completely, and 0 to 10 are accepted
        // although decrement stops at 10.
        if(newVal >99){
            newVal = 99;
        }
        if (newVal >= 0){
            changed = false;
            value=newVal;
            valueText.setText( new DecimalFormat("##.#").format(value));
        }
    }

    // Keeps stepping while a button is held after a long click
    class RepetetiveUpdater implements Runnable {
        /**
         * Runs one step per call; increment takes priority if both flags are set, and with both
         * false no new runnable is posted, which ends the loop.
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

    // Accepts an edit only if the text it would produce is a number between min and max
    public class InputFilterMinMax implements InputFilter {
        private int min;
        int max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Returning null keeps the edit and "" drops the inserted text; a deletion has an empty
         * source, so "" still removes the range and deletions always go through.
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The check is made on the text as it would read after the edit.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString();
                // Throws on empty text, such as after deleting the last digit; the catch then
                // returns "", which for a deletion still empties the field.
                int input = Integer.parseInt(result);
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            // Reached for non-numeric or out-of-range results, for example "0" or "100".
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Bound order does not matter: (1, 99, c) and (99, 1, c) both accept 1 through 99.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
