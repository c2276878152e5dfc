/*
 * Binds paylist_fragment, a LinearLayout holding a MaterialButton and a RecyclerView, to typed
 * fields. inflate builds the tree and passes it to bind. bind verifies that both ids are present
 * and otherwise throws a NullPointerException carrying the missing id's resource name.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.v2.cs.come.back.R;

public final class PaylistFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btPay;

    @NonNull
    public final RecyclerView rlList;

    private PaylistFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btPay,
            @NonNull RecyclerView rlList) {
        this.rootView = rootView;
        this.btPay = btPay;
        this.rlList = rlList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root itself for bind.
        // Attaching is done by addView instead, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.paylist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaylistFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_pay;
            // bt_pay is checked before rl_list, so a tree missing both reports bt_pay.
            MaterialButton btPay = ViewBindings.findChildViewById(rootView, id);
            if (btPay == null) {
                break missingId;
            }

            id = R.id.rl_list;
            // Declaring the local as RecyclerView makes the generic lookup cast to that type. A
            // different widget under rl_list therefore throws ClassCastException instead of taking
            // the break.
            RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
            if (rlList == null) {
                break missingId;
            }

            return new PaylistFragmentBinding((LinearLayout) rootView, btPay, rlList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
