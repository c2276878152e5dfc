/*
 * Maps the login_fragment layout onto nine typed fields under a LinearLayout root: a CheckBox, a
 * MaterialButton, two EditTexts, an ImageView, two RelativeLayouts and two TextViews. The
 * constructor is private and only bind calls it, whether reached from inflate or called on a view
 * inflated elsewhere. bind resolves the children in a fixed order and stops at the first missing
 * one with a NullPointerException. Every field is final, so binding a fresh view tree needs a new
 * call to bind.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.v2.cs.come.back.R;

public final class LoginFragmentBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox agreeCheckbox;

    @NonNull
    public final MaterialButton buttonLogin;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView forgetPwd;

    @NonNull
    public final ImageView ivClearPassword;

    @NonNull
    public final RelativeLayout llAccount;

    @NonNull
    public final RelativeLayout rlPassword;

    @NonNull
    public final TextView termsAndConditionsTextView;

    private LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckbox,
            @NonNull MaterialButton buttonLogin, @NonNull EditText etAccount,
            @NonNull EditText etPassword, @NonNull TextView forgetPwd,
            @NonNull ImageView ivClearPassword, @NonNull RelativeLayout llAccount,
            @NonNull RelativeLayout rlPassword, @NonNull TextView termsAndConditionsTextView) {
        this.rootView = rootView;
        this.agreeCheckbox = agreeCheckbox;
        this.buttonLogin = buttonLogin;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.forgetPwd = forgetPwd;
        this.ivClearPassword = ivClearPassword;
        this.llAccount = llAccount;
        this.rlPassword = rlPassword;
        this.termsAndConditionsTextView = termsAndConditionsTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must place getRoot() in a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater, because with attaching it returns the parent
        // rather than the new root that bind must receive. Parent still supplies layout
        // parameters. A true attachToParent therefore needs a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // These checks follow the field order, from agreeCheckbox first to
            // terms_and_conditions_text_view last. So a layout missing both buttonLogin and
            // et_password reports buttonLogin.
            id = R.id.agreeCheckbox;
            CheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckbox == null) {
                break missingId;
            }

            id = R.id.buttonLogin;
            // The generic lookup is cast to the declared local type, so a view with this id but of
            // a different class throws ClassCastException here rather than taking the break.
            MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.et_account;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.forgetPwd;
            TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwd == null) {
                break missingId;
            }

            id = R.id.iv_clear_password;
            ImageView ivClearPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivClearPassword == null) {
                break missingId;
            }

            id = R.id.ll_account;
            RelativeLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.rl_password;
            RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlPassword == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_text_view;
            TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsTextView == null) {
                break missingId;
            }

            // The cast holds only when bind is given this layout's LinearLayout root; another view
            // type throws ClassCastException.
            return new LoginFragmentBinding((LinearLayout) rootView, agreeCheckbox, buttonLogin,
                    etAccount, etPassword, forgetPwd, ivClearPassword, llAccount, rlPassword,
                    termsAndConditionsTextView);
        }
        // The message carries the package-qualified resource name, such as one ending in
        // id/et_account, rather than the raw int, so it can be matched to the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
