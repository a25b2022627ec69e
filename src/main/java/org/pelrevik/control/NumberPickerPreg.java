/*
 * Shows a number from 0 to 9 as a stepper: a minus button, a text box the user cannot focus, and a
 * plus button inside this LinearLayout. A tap steps the shared value field by incr_val and
 * rewrites the text. A long press starts a RepetetiveUpdater that keeps stepping on the Handler
 * every REPEAT_DELAY ms until the finger lifts. The changed flag marks a button step since the
 * last setValue call, and getValue returns value rounded to two decimals.
 */
package org.pelrevik.control;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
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

import org.pelrevik.eanmapp.training.GlobalVariable;
import org.pelrevik.eanmapp.training.R;

public class NumberPickerPreg extends LinearLayout
{
    private final long REPEAT_DELAY = 10;
    private final int ELEMENT_HEIGHT = 40;
    private final int ELEMENT_WIDTH = 40;
    private final int MAXIMUM = 9;
    private final int MINIMUM = 0;
    private final int TEXT_SIZE = 20;
    private final int ICON_TEXT_SIZE = 20;
    /**
     * Step size used by both buttons; setIncrVal replaces it.
     */
    private Double incr_val = 1.0;
    /**
     * Created on the constructing thread, so the repeat loop runs on that thread's looper, which
     * is the UI thread when the view is built from a layout.
     */
    private Handler repeatUpdateHandler = new Handler();
    ImageButton increment;
    ImageButton decrement;
    /**
     * Current number, read by getValue. Every method that changes it also rewrites valueText to
     * match.
     */
    public Double value;
    public EditText valueText;
    private boolean autoIncrement = false;
    private boolean autoDecrement = false;
    /**
     * Set by each button step and cleared by setValue, so a caller can tell a user step from a
     * value set in code.
     */
    public boolean changed=false;
    public NumberPickerPreg( Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams elementPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams edttextPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        this.initDecrementButton(context);
        this.initValueEditText(context);
        this.initIncrementButton(context);

        // Orientation comes from the XML attributes read by super. Vertical puts plus above the
        // box; otherwise minus is on the left.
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

    private GlobalVariable getApplicationContext()
    {

        return null;
    }

    private void initIncrementButton(final Context context) {

        this.increment = new ImageButton(context);

        this.increment.setBackgroundResource(R.drawable.plus);

        this.increment.setMaxWidth(36);
        this.increment.setMaxHeight(36);
        this.increment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                NumberPickerPreg.this.increment();
            }
        });

        this.increment.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                // Starts the repeat loop, which keeps going until the touch listener below clears
                // the flag.
                autoIncrement = true;
                repeatUpdateHandler.post( new RepetetiveUpdater() );
                // Returning false leaves the long press unconsumed, so the framework still
                // delivers a click on release, which adds one more step.
                return false;
            }
        });

        this.increment.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Clearing the flag is what stops the loop: the next RepetetiveUpdater run sees
                // false and posts nothing. Returning false keeps the button's own click and
                // long-click handling.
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
        // With focus and clicks off, the box only shows the value and the buttons are the way to
        // change it.
        this.valueText.setFocusable(false);
        this.valueText.setFocusableInTouchMode(false);
        this.valueText.setClickable(false);
        this.valueText.setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Re-parses the whole text on each key event. Text that is not a number, such as
                // an empty box, keeps the previous value.
                double backupValue = value;
                try {
                    value = Double.parseDouble(((EditText)v).getText().toString());
                } catch (NumberFormatException nfe) {
                    value = backupValue;
                }
                return false;
            }
        });

        this.valueText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On gaining focus a lone 0 is cleared so typing starts fresh; on losing focus an
                // empty box gets 0 back. Neither branch changes value.
                if(b){
                    ((EditText)view).selectAll();
                    if(valueText.getText().toString().equalsIgnoreCase("0"))
                        valueText.setText(null);
                }else
                {
                    ((EditText)view).selectAll();
                    if(valueText.getText().toString().isEmpty())
                        valueText.setText("0");
                }
            }
        });
        this.valueText.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // Shows the starting 0.0 as 0, since the pattern drops a zero fraction. The default locale
        // is used, so the decimal separator follows the device.
        this.valueText.setText(new DecimalFormat("##.#").format(value));
        this.valueText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void initDecrementButton(final Context context) {

        this.decrement = new ImageButton(context);
        this.decrement.setBackgroundResource(R.drawable.minus);
        this.decrement.setMaxWidth(36);
        this.decrement.setMaxHeight(36);
        this.decrement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NumberPickerPreg.this.decrement();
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
     * Each run does one step and posts a new copy of itself; increment wins if both flags are set.
     * A run with both flags false posts nothing, which ends the chain.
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

        // The bound is tested before adding, so with step 1 the value goes from 8 to 9 and further
        // taps do nothing. A step that does not fit the range can land past it, e.g. 8.5 + 1 =
        // 9.5.
        if(value<MAXIMUM){
            value=value+incr_val;
            this.valueText.setText(new DecimalFormat("##.#").format(value));
            changed=true;
        }
    }

    public void decrement(){

        // Same test before subtracting: at 0 taps do nothing, while from 0.5 a step of 1 gives
        // -0.5.
        if(value>MINIMUM){
            value=value-incr_val;
            this.valueText.setText(new DecimalFormat("##.#").format(value));
            changed=true;
        }
    }

    public double getValue() {
        // Rounding to two decimals hides drift from repeated floating-point steps, e.g.
        // 2.9999999999999996 times 100 rounds to 300 and returns 3.0.
        return Math.round(value*100.0)/100.0;
    }

    public void setIncrVal(double incr_val) {
        // Takes effect on the next step. The value is stored as given, with no range check.
        this.incr_val = incr_val;
    }

    public void setValue(double value) {

        // Values above 9 are clamped to 9, so setValue(12) shows 9. Values below 0 are ignored,
        // leaving value, text and changed as they were. An accepted value resets changed to false.
        if(value>MAXIMUM)
        {
            value=MAXIMUM;
        }
        if(value>=MINIMUM){
            changed=false;
            this.value = value;
            this.valueText.setText(new DecimalFormat("##.#").format(this.value));
        }
    }
}
