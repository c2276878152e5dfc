/*
 * Exposes the register_fragment layout through eleven typed fields under a LinearLayout root: a
 * CheckBox, a MaterialButton, three EditTexts, two ImageViews, three RelativeLayouts and a
 * TextView. Each instance comes from bind, reached from either inflate overload or called
 * directly. bind looks up the children in field order and aborts on the first absent one with a
 * NullPointerException naming it. Fields ending in 1 are looked up by their own ids, such as
 * et_password1 and rl_password1, separately from the unsuffixed ones.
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

public final class RegisterFragmentBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox agreeCheckbox;

    @NonNull
    public final MaterialButton buttonRegister;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPassword1;

    @NonNull
    public final ImageView ivClearPassword;

    @NonNull
    public final ImageView ivClearPassword1;

    @NonNull
    public final RelativeLayout llAccount;

    @NonNull
    public final RelativeLayout rlPassword;

    @NonNull
    public final RelativeLayout rlPassword1;

    @NonNull
    public final TextView termsAndConditionsTextView;

    private RegisterFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckbox,
            @NonNull MaterialButton buttonRegister, @NonNull EditText etAccount,
            @NonNull EditText etPassword, @NonNull EditText etPassword1,
            @NonNull ImageView ivClearPassword, @NonNull ImageView ivClearPassword1,
            @NonNull RelativeLayout llAccount, @NonNull RelativeLayout rlPassword,
            @NonNull RelativeLayout rlPassword1, @NonNull TextView termsAndConditionsTextView) {
        this.rootView = rootView;
        this.agreeCheckbox = agreeCheckbox;
        this.buttonRegister = buttonRegister;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.etPassword1 = etPassword1;
        this.ivClearPassword = ivClearPassword;
        this.ivClearPassword1 = ivClearPassword1;
        this.llAccount = llAccount;
        this.rlPassword = rlPassword;
        this.rlPassword1 = rlPassword1;
        this.termsAndConditionsTextView = termsAndConditionsTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent rather
        // than the new root that bind expects. Parent is used only for layout parameters, and
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.register_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checks run top to bottom. A layout lacking both et_password1 and rl_password1
            // reports et_password1 first, and rl_password1 surfaces only on a later bind once that
            // is present.
            id = R.id.agreeCheckbox;
            CheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckbox == null) {
                break missingId;
            }

            id = R.id.buttonRegister;
            // The lookup is cast to the declared local type. A view under buttonRegister that is
            // not a MaterialButton throws ClassCastException rather than reaching the null path.
            MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegister == null) {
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

            id = R.id.et_password1;
            EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword1 == null) {
                break missingId;
            }

            id = R.id.iv_clear_password;
            ImageView ivClearPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivClearPassword == null) {
                break missingId;
            }

            id = R.id.iv_clear_password1;
            ImageView ivClearPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (ivClearPassword1 == null) {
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

            id = R.id.rl_password1;
            RelativeLayout rlPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (rlPassword1 == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_text_view;
            TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsTextView == null) {
                break missingId;
            }

            // The cast requires rootView to be this layout's LinearLayout root; another view type
            // throws ClassCastException.
            return new RegisterFragmentBinding((LinearLayout) rootView, agreeCheckbox,
                    buttonRegister, etAccount, etPassword, etPassword1, ivClearPassword,
                    ivClearPassword1, llAccount, rlPassword, rlPassword1, termsAndConditionsTextView);
        }
        // Reached only through a break. getResourceName reports the package-qualified name of id,
        // for example one ending in id/buttonRegister, rather than its int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
