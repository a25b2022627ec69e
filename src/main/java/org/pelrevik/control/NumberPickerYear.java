/*
 * Shows a whole count from 0 to 30 in steps of 1 as a stepper: a minus button, a text box the user
 * cannot focus, and a plus button in this LinearLayout. A tap steps value and rewrites the text.
 * Holding a button starts a RepetetiveUpdater chain on the Handler that steps every REPEAT_DELAY
 * ms until the finger lifts. changed marks a button step since the last setValue, and getValue
 * returns value rounded to two decimals.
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

import org.pelrevik.eanmapp.training.R;

public class NumberPickerYear extends LinearLayout
{
    /**
     * Repeat interval in milliseconds while a button is held. At step 1, a hold can sweep the
     * whole 0 to 30 range in about a third of a second.
     */
    private final long REPEAT_DELAY = 10;
    private final int ELEMENT_HEIGHT = 40;
    private final int ELEMENT_WIDTH = 40;
    private final int MINIMUM=0;
    private final int MAXIMUM=30;
    private final int TEXT_SIZE = 20;
    private final int ICON_TEXT_SIZE = 20;
    /**
     * Step for both buttons, replaceable through setIncrVal.
     */
    private Double incr_val = 1.0;
    /**
     * Tied to the looper of the thread that builds the view, so repeat steps run on that thread.
     */
    private Handler repeatUpdateHandler = new Handler();
    ImageButton increment;
    ImageButton decrement;
    public Double value;
    public EditText valueText;
    private boolean autoIncrement = false;
    private boolean autoDecrement = false;
    /**
     * True after any button step; setValue sets it back to false.
     */
    public boolean changed=false;
    public NumberPickerYear( Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams elementPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams edttextPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        this.initDecrementButton(context);
        this.initValueEditText(context);
        this.initIncrementButton(context);

        // Orientation comes from the XML attributes read by super. Vertical stacks plus, box,
        // minus from the top.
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
                NumberPickerYear.this.increment();
            }
        });

        this.increment.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                autoIncrement = true;
                // Starts the repeat loop; returning false means a click still fires on release,
                // adding one step.
                repeatUpdateHandler.post( new RepetetiveUpdater() );
                return false;
            }
        });

        this.increment.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Clearing the flag on lift or cancel stops the loop at its next run. Returning
                // false leaves the button's own handling in place.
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
        // With focus and clicks off, the box is display-only and the buttons drive the value.
        this.valueText.setFocusable(false);
        this.valueText.setFocusableInTouchMode(false);
        this.valueText.setClickable(false);
        this.valueText.setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Re-parses the text on each key event, keeping the old value if the text is not a
                // number.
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
                // On focus a lone 0 is cleared, and an empty box gets 0 back when focus leaves.
                // Neither branch touches value.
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
        // Formats with the default locale, and a zero fraction is dropped, so 0.0 shows as 0.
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
                NumberPickerYear.this.decrement();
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
     * Does one step and reposts itself; increment takes precedence if both flags are set. With
     * neither flag set it returns without posting, ending the chain.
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

        // Checked before adding: from 29 one step reaches 30 and stops. If setIncrVal sets the
        // step to 2, 29 goes to 31.
        if(value<MAXIMUM){
            value=value+incr_val;
            this.valueText.setText(new DecimalFormat("##.#").format(value));
            changed=true;
        }
    }

    public void decrement(){

        // Same check before subtracting: at 0 taps do nothing, while a step of 2 takes 1 to -1.
        if(value>MINIMUM){
            value=value-incr_val;
            this.valueText.setText(new DecimalFormat("##.#").format(value));
            changed=true;
        }
    }

    public double getValue() {
        // Rounds to two decimals, e.g. 4.999999999999999 times 100 rounds to 500 and returns 5.0.
        return Math.round(value*100.0)/100.0;
    }

    public void setIncrVal(double incr_val) {
        this.incr_val = incr_val;
    }

    public void setValue(double value) {

        // setValue(45) is clamped and shows 30. setValue(-3) is ignored and leaves value, text and
        // changed as they were.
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
