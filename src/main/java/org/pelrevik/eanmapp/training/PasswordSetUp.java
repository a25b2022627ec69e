/*
 * Decides at launch between the login screen and first-time password setup. If the session is
 * already logged in, it shows a message and opens LoginScreen. Otherwise it shows a dialog that
 * asks for the new password twice and has a checkbox to show or mask both fields. When both
 * entries are non-empty and equal, the password is saved with createLoginSession and Home is
 * opened. The activity itself shows only a blank layout, and it never finishes itself in either
 * branch.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

public class PasswordSetUp extends Activity {
    Button setup, cancel;
    Dialog passsetup_dialog;
    String NEWPASS = "", CPASS = "";
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank);
        session = new SessionManager(getApplicationContext());

        // get user data from session
        HashMap<String, String> user = session.getUserDetails();
        // name
        String s = user.get("name");
        String ANM = user.get("pass");
        // The whole flow depends on the saved session state: a logged-in session skips setup
        // entirely.
        if (session.isLoggedIn()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_psu_true), Toast.LENGTH_LONG).show();
            Intent i1 = new Intent(PasswordSetUp.this, LoginScreen.class);
            // finish() is not called, so this activity stays on the back stack beneath
            // LoginScreen.
            startActivity(i1);
        } else {
            // Password Setup Screen Initialization
            passsetup_dialog = new Dialog(PasswordSetUp.this);
            passsetup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Only an outside touch is blocked; the dialog stays cancelable, so the back key can
            // still close it.
            passsetup_dialog.setCanceledOnTouchOutside(false);
            passsetup_dialog.setContentView(R.layout.password_setup);
            final EditText pass = (EditText) passsetup_dialog
                    .findViewById(R.id.login_newpass);
            final EditText cpass = (EditText) passsetup_dialog
                    .findViewById(R.id.login_confirmnewpass);
            Button setup = (Button) passsetup_dialog.findViewById(R.id.set_setup);
            Button cancel = (Button) passsetup_dialog.findViewById(R.id.set_cancel);
            final CheckBox show_pass = (CheckBox) passsetup_dialog
                    .findViewById(R.id.set_def_show);
            // Unchecked masks both fields with PasswordTransformationMethod and sets the
            // lb_ls_show label. Checked shows plain text with HideReturnsTransformationMethod and
            // sets the lb_ls_hide label.
            show_pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (!isChecked) {
                        show_pass.setText(getResources().getString(
                                R.string.lb_ls_show));
                        pass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                        cpass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                        cpass.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    } else {
                        show_pass.setText(getResources().getString(
                                R.string.lb_ls_hide));
                        pass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        cpass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        cpass.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    }
                }
            });
            setup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The new password is not trimmed, while the confirmation below is. For
                    // example, "abc " against "abc " compares "abc " with "abc" and reports a
                    // mismatch. A password of only spaces also passes this length check.
                    NEWPASS = pass.getText().toString().toString();
                    if (NEWPASS.length() == 0) {
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.lb_psu_penp),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // The confirmation is trimmed before its length check, so a confirmation
                        // of only spaces counts as empty.
                        CPASS = cpass.getText().toString().toString().trim();
                        if (CPASS.length() == 0) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    getResources().getString(
                                            R.string.lb_psu_pcnp),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The comparison is exact and case-sensitive.
                            if (NEWPASS.equals(CPASS)) {
                                Toast.makeText(
                                        getApplicationContext(),
                                        getResources().getString(
                                                R.string.lb_psu_matched),
                                        Toast.LENGTH_LONG).show();

                                // CPASS is stored, not NEWPASS; with the trimming above, the two
                                // are equal whenever this branch is reached.
                                session.createLoginSession(CPASS, "1234");

                                Intent i1 = new Intent(PasswordSetUp.this,
                                        Home.class);
                                // The dialog is not dismissed and this activity is not finished
                                // before Home starts.
                                startActivity(i1);
                            } else {
                                Toast.makeText(
                                        getApplicationContext(),
                                        getResources().getString(
                                                R.string.lb_psu_notmatched),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The dialog is shown only in the branch for a session that is not logged in.
            passsetup_dialog.show();
        }
    }
}
