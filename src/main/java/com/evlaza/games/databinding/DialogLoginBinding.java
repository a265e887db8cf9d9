/*
 * Holds the views of the login dialog layout, each looked up once by id when the binding is built,
 * so callers reach the two login buttons and the agreement text through final fields.
 */
package com.evlaza.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fruit.glory.R;

/** Views of R.layout.dialog_login. */
public class DialogLoginBinding extends BaseBinding {
    public final View dialogFacebookLogin;
    public final View dialogGoogleLogin;
    public final TextView userAgreement;

    public DialogLoginBinding(View root) {
        super(root);
        dialogFacebookLogin = root.findViewById(R.id.dialog_facebook_login);
        dialogGoogleLogin = root.findViewById(R.id.dialog_google_login);
        userAgreement = root.findViewById(R.id.user_agreement);
    }

    /**
     * DataBindingUtil inflates the layout and creates its binding; attachToParent decides whether
     * the new root is added to parent or only measured against it.
     */
    public static DialogLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_login, parent, attachToParent);
    }

    /**
     * Wraps a view that is already inflated; the cast fails if the inherited bind returns a
     * binding for another layout.
     */
    public static DialogLoginBinding bind(View view) {
        return (DialogLoginBinding) bind(null, view, R.layout.dialog_login);
    }
}
