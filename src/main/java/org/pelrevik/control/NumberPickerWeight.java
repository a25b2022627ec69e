/*
 * Shows a decimal between 30 and 200 in steps of 0.1 as a stepper: a minus button, an editable
 * text box and a plus button. The text box takes typed input. An InputFilterMinMax rejects any
 * edit that would leave text outside 0 to 200, and a TextWatcher copies each edit into value while
 * the box has focus. Buttons and a long-press repeat loop on the Handler step value and rewrite
 * the text. The text is formatted with English symbols, so the separator is a dot that
 * Double.parseDouble reads back. changed and getValue work as in the other pickers.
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

public class NumberPickerWeight extends LinearLayout
{
    /**
     * Repeat interval in milliseconds for a held button. At 0.1 per step, a one-second hold gives
     * about 20 steps, or roughly 2.
     */
    private final long REPEAT_DELAY = 50;
    private final int ELEMENT_HEIGHT = 40;
    private final int ELEMENT_WIDTH = 40;
    /**
     * Floor for button steps only; setValue accepts anything from 0, and the filter lets typed
     * text go down to 0.
     */
    private final int MINIMUM=30;
    private final int MAXIMUM=200;
    private final int TEXT_SIZE = 20;
    private final int ICON_TEXT_SIZE = 20;
    /**
     * Default step. Floating-point sums of 0.1 drift slightly, which getValue rounds away.
     */
    private Double incr_val = 0.1;
    /**
     * Bound to the constructing thread's looper, so repeat steps run on the UI thread when the
     * view is built from a layout.
     */
    private Handler repeatUpdateHandler = new Handler();
    ImageButton increment;
    ImageButton decrement;
    public Double value;
    public EditText valueText;
    private boolean autoIncrement = false;
    private boolean autoDecrement = false;
    public boolean changed=false;
    public NumberPickerWeight( Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams elementPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams edttextPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        this.initDecrementButton(context);
        this.initValueEditText(context);
        this.initIncrementButton(context);

        // Vertical orientation from the XML attributes puts plus above the box; otherwise minus
        // sits on the left.
        if(this.getOrientation() == LinearLayout.VERTICAL) {
            this.addView(increment, elementPara);
            this.addView(valueText, edttextPara);
            this.addView(decrement, elementPara);
        } else {
            this.addView(decrement, elementPara);
            this.addView(valueText, edttextPara);
            this.addView(increment, elementPara);
        }
    }

    private void initIncrementButton(final Context context) {

        this.increment = new ImageButton(context);

        this.increment.setBackgroundResource(R.drawable.plus);
        this.increment.setMaxWidth(36);
        this.increment.setMaxHeight(36);
        this.increment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                NumberPickerWeight.this.increment();
            }
        });

        this.increment.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                autoIncrement = true;
                // Starts the repeat loop; returning false lets the framework still deliver a click
                // on release, adding one more step.
                repeatUpdateHandler.post( new RepetetiveUpdater() );
                return false;
            }
        });

        this.increment.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Clearing the flag on lift or cancel is what ends the loop. Returning false keeps
                // the button's normal click and long-click handling.
                if( (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && autoIncrement ){
                    autoIncrement = false;
                }
                return false;
            }
        });
    }

    private void initValueEditText(Context context) {
        this.value=0.0;
        this.valueText = new EditText(context);
        this.valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,TEXT_SIZE);
        this.valueText.setBackgroundResource(R.drawable.custom_edit_txt_background);

        this.valueText.setWidth(100);

        this.valueText.setTextColor(Color.BLUE);
        final int maxLengthofEditText = 5;
        // Filters run in array order: the length filter caps the text at 5 characters, such as
        // 199.9. The min-max filter then checks the number the edit would produce.
        this.valueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText), new InputFilterMinMax(0, 200)});

        // This text is replaced by the formatted value further down, so the box starts at 0.
        this.valueText.setText("29");
        this.valueText.setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Parses the text on each key event; an empty or unparseable box keeps the
                // previous value.
                double backupValue = value;
                try {
                    value = Double.parseDouble(((EditText)v).getText().toString());
                } catch (NumberFormatException nfe) {
                    value = backupValue;
                }
                return false;
            }
        });

        this.valueText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Only edits made while the box is focused are copied into value; text set while
                // it is unfocused is not parsed back. A failed parse, such as the empty text after
                // clearing, leaves value as it was.
                if (valueText.hasFocus()) {
                    try {
                        value = Double.parseDouble(s.toString());
                    } catch (NumberFormatException nfe) {
                    }
                }
            }
        });

        this.valueText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                // Gaining focus wipes the box and sets value to 0 so the user types a fresh
                // number. The filter accepts this because an empty result is allowed.
                if(b){
                    ((EditText)view).selectAll();

                    if(valueText.getText().toString().length()>0)
                    {
                        valueText.setText(null);
                        value=0.0;
                    }
                }else
                {
                    ((EditText)view).selectAll();
                    // Leaving the box empty restores 29 in both text and value. Otherwise value
                    // already holds what the watcher last parsed.
                    if(valueText.getText().toString().isEmpty()) {
                        valueText.setText("29");
                        value=29.0;
                    }
                }
            }
        });
        this.valueText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // English symbols keep the decimal point a dot whatever the device locale, so the watcher
        // and onKey can parse the text back.
        this.valueText.setText(new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value));
        // The decimal flag lets the keyboard offer a point, so a value such as 72.5 can be typed.
        this.valueText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void initDecrementButton(final Context context) {

        this.decrement = new ImageButton(context);
        this.decrement.setBackgroundResource(R.drawable.minus);
        this.decrement.setMaxWidth(36);
        this.decrement.setMaxHeight(36);
        this.decrement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NumberPickerWeight.this.decrement();
            }
        });

        this.decrement.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                autoDecrement = true;
                repeatUpdateHandler.post( new RepetetiveUpdater() );
                return false;
            }
        });

        this.decrement.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if( (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && autoDecrement ){
                    autoDecrement = false;
                }
                return false;
            }
        });
    }

    /**
     * One step per run, reposted every REPEAT_DELAY ms while a flag is set. A run with both flags
     * false posts nothing and the chain ends.
     */
    class RepetetiveUpdater implements Runnable {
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

    public void increment(){

        // Tested before adding, so the last step can pass 200: 199.95 + 0.1 gives about 200.05.
        if(value<MAXIMUM){
            value=value+incr_val;
            this.valueText.setText(new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value));
            changed=true;
        }
    }

    public void decrement(){

        // Same test before subtracting: from 30.05 one step gives about 29.95, and at 30 or below
        // taps do nothing.
        if(value>MINIMUM){
            value=value-incr_val;
            this.valueText.setText(new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value));
            changed=true;
        }
    }

    // Rejects edits whose resulting text is not a number within [min, max]
    public class InputFilterMinMax implements InputFilter {

        private int min;
        int max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Returning null accepts the edit as typed; returning empty text drops the inserted
         * characters. With 0 and 200, a box holding 20 rejects a typed 5 because 205 is out of
         * range, but keeps a typed 0 because 200 is in range.
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Tests the text as it would read after the edit.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // An empty result is accepted so the box can be cleared, as the focus listener
                // does.
                if (result.isEmpty())
                    return null;
                // A result such as 72. parses as 72.0 and is allowed, but a lone point does not
                // parse, so the catch rejects it.
                double input = Double.parseDouble(result);

                if (isInRange(min, max, input))
                {
                    return null;
                }
            } catch (NumberFormatException nfe) { }
            return "";
        }

        private boolean isInRange(int a, int b, double c) {
            // Bounds are inclusive and may come in either order: (0, 200) and (200, 0) both accept
            // 0 and 200.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    public double getValue() {
        // Two-decimal rounding hides drift from adding 0.1 again and again: a value read as
        // 70.09999999999999 times 100 rounds to 7010 and returns 70.1.
        return Math.round(value*100.0)/100.0;
    }

    public void setIncrVal(double incr_val) {
        this.incr_val = incr_val;
    }

    public void setValue(double value) {

        // Clamps values above 200 to 200. Values below 0 are ignored, but anything from 0 up is
        // accepted. A value under 30 can therefore be set, and decrement then does nothing until
        // increment lifts it above 30. An accepted value resets changed.
        if(value>MAXIMUM)
        {
            value=MAXIMUM;
        }
        if(value>=0){
            changed=false;
            this.value = value;
            this.valueText.setText(new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(this.value));
        }
    }
}
