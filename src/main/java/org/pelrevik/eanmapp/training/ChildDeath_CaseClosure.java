/*
 * Declares an activity class with no members of its own.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;

public class ChildDeath_CaseClosure extends Activity {

}
