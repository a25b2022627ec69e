/*
 * Builds a compound numeric input from a minus button, an editable text field and a plus button,
 * placed in a row or, when the layout is vertical, stacked with plus on top. The number lives in
 * the public field value. The buttons step it by incr_val, the key and text listeners reparse it
 * from typed text, and setValue replaces it from calling code. A long press sets an auto flag and
 * posts RepetetiveUpdater, which steps and reposts itself until a touch-up or cancel clears the
 * flag. Typed text must fit three characters and pass InputFilterMinMax, which accepts only edits
 * that leave a whole number from 1 to 200.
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

public class NumberPickerFhr extends LinearLayout {
    ImageButton decrement;
    ImageButton increment;
    public EditText valueText;

    /**
     * Milliseconds between steps while a button is held, passed to postDelayed, which gives about
     * 20 steps per second.
     */
    private final long REPEAT_DELAY = 50;

    private final int ELEMENT_HEIGHT = 40;
    private final int ELEMENT_WIDTH  = 40;
    private final int MINIMUM        = 100;
    private final int MAXIMUM        = 200;
    private final int TEXT_SIZE      = 20;
    private final int ICON_TEXT_SIZE = 20;

    /**
     * Amount each increment or decrement adds or subtracts; setIncrVal replaces it.
     */
    private Double incr_val     = 1.0d;
    /**
     * Current number; writing it directly does not update valueText, while setValue updates both.
     */
    public  Double value;
    /**
     * Created with the looper of the thread that constructs the view, so the repeat runnables run
     * on that thread.
     */
    private Handler repeatUpdateHandler = new Handler();
    /**
     * Read by each RepetetiveUpdater run; set by a long click and cleared by the matching button's
     * touch-up or cancel.
     */
    private boolean autoIncrement = false;
    private boolean autoDecrement = false;
    /**
     * Set true by a successful button step and false by setValue; typed text leaves it alone.
     */
    public  boolean changed       = false;

    public NumberPickerFhr(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LayoutParams elementParams;
        LayoutParams edtParams;
        elementParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        edtParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // All three children must exist before the addView calls below use them.
        initDecrementButton(context);
        initValueEditText(context);
        initIncrementButton(context);

        // The orientation is the one the LinearLayout constructor read from the XML attributes;
        // with none given it is horizontal, giving minus, field, plus.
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
                // Starts the repeat loop; from here each RepetetiveUpdater schedules the next one
                // until the flag is cleared.
                repeatUpdateHandler.post( new RepetetiveUpdater() );
                return false;
            }
        });

        increment.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP or ACTION_CANCEL ends the repeat.
                if( (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) && autoIncrement ){
                    autoIncrement = false;
                }
                // Returning false lets the button handle the touch as well, so its click and
                // long-click detection keep working.
                return false;
            }
        });
    }

    private void initValueEditText(final Context context) {
        // value starts at 0, below the floor of 100 that decrement checks, so decrement does
        // nothing until value passes 100, while increment steps 0 to 1.
        value = 0d;
        valueText = new EditText(context);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
        valueText.setBackgroundResource(R.drawable.custom_edit_txt_background);
        valueText.setWidth(100);
        valueText.setTextColor(Color.BLUE);
        int maxLengthofEditText = 3;
        // Filters run in array order: the length limit first, then the range check. For example,
        // typing 1 after "20" gives "201", which fits three characters but exceeds 200 and is
        // dropped.
        valueText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLengthofEditText),new InputFilterMinMax(1, 200)});

        valueText.setOnKeyListener( new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reparses the text on every key event; if it is empty or not a number, the
                // previous value is kept.
                double backupValue = value;
                try {
                    value = Double.parseDouble(((EditText) v).getText().toString());
                } catch (NumberFormatException e) {
                    value = backupValue;
                }
                // Returning false leaves the key to the EditText's own handling, so typing still
                // changes the text.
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
                // Only edits made while the field has focus update value, so text set by the
                // buttons or setValue while unfocused is not parsed back; a parse failure, such as
                // on empty text, leaves value as it was.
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
                    // After selecting the whole text, the field is cleared when it reads exactly
                    // "59", so typing starts from empty.
                    if(valueText.getText().toString().equalsIgnoreCase("59")) {
                        valueText.setText(null);
                    }
                }else{
                    ((EditText) v).selectAll();
                    if(valueText.getText().toString().isEmpty()) {
                        // Leaving the field empty puts "100" back into the text and into value.
                        valueText.setText("100");
                        value = 100d;
                    }
                }
            }
        });

        valueText.setGravity(Gravity.CENTER);
        // "##.#" shows at most one decimal and no trailing zero, so 150.0 shows as "150" and
        // 150.26 as "150.3"; the decimal separator comes from the default locale.
        valueText.setText( new DecimalFormat("##.#").format(value));
        // Digit-only input type, so the keyboard offers no decimal point or sign.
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
        // The bound is checked before adding: with a step of 1 the value stops at 200, but with a
        // step of 1.5 from 199.5 it reaches 201.
        if( value<200 ){
            value = value+incr_val;
            // setText fires afterTextChanged, which reparses the same text only if the field has
            // focus.
            valueText.setText( new DecimalFormat("##.#").format(value));
            changed = true;
        }
    }

    public void decrement(){
        // At exactly 100 nothing happens; from 100.5 with a step of 1 the value goes to 99.5,
        // since the check comes before the subtraction.
        if( value>100 ){
            value = value-incr_val;
            valueText.setText( new DecimalFormat("##.#").format(value));
            changed = true;
        }
    }

    public double getValue(){
        // Rounds to two decimals: 150.456 becomes 15045.6, rounds to 15046, and returns 150.46.
        return Math.round( value*100d )/100d;
    }

    public void setIncrVal(double newVal){
        incr_val=newVal;
    }

    public void setValue(double newVal){
        // Values above 200 are clamped, so setValue(250) shows "200"; negative values leave value
        // and changed as they were; 0 to 100 are accepted, though decrement will not step below
        // 100.
        if(newVal >200){
            newVal = 200;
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
         * Checks the flags on each run; increment wins if both are set, and once both are false
         * nothing is reposted, which ends the loop.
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

    // Accepts an edit only if the text it produces is a number between min and max
    public class InputFilterMinMax implements InputFilter {
        private int min;
        int max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Returns null to keep the edit and "" to drop the inserted text; for a deletion the
         * source is empty, so returning "" still removes the range and deletions always take
         * effect.
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // dest is the whole current text and source the inserted text; an insertion is
                // checked as it replaces dest[dstart, dend), and a deletion checks dest.
                int input = Integer.parseInt(start == end ? dest.toString()
                        : dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()));
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            // Reached when the text is not a whole number or is out of range; typing 0 into an
            // empty field parses to 0, below 1, and is dropped.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // The bounds can be given in either order: isInRange(1, 200, c) and isInRange(200, 1,
            // c) both accept 1 through 200.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
