/*
 * Binds the item_paylog layout to typed fields. Either inflate overload, or a direct call to bind
 * on a view inflated elsewhere, checks that the four id-tagged children exist under the
 * LinearLayout root. It then returns an instance holding them. Both inflate paths end in bind, so
 * a layout lacking any of those ids fails when the binding is created, with a
 * NullPointerException, not later when a field is read.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.v2.cs.come.back.R;

public final class ItemPaylogBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rlItemPack;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvPackname;

    private ItemPaylogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlItemPack,
            @NonNull TextView tvDate, @NonNull TextView tvMoney, @NonNull TextView tvPackname) {
        this.rootView = rootView;
        this.rlItemPack = rlItemPack;
        this.tvDate = tvDate;
        this.tvMoney = tvMoney;
        this.tvPackname = tvPackname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaylogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a parent and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaylogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attaching it returns the parent
        // instead of the new root that bind needs. Parent is still used for the root's layout
        // parameters. Attaching is done by addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_paylog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaylogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rl_item_pack;
            // Lookups run in field order. If tv_date and tv_money were both absent, id would still
            // hold tv_date when the block exits, so only tv_date is reported.
            LinearLayout rlItemPack = ViewBindings.findChildViewById(rootView, id);
            if (rlItemPack == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_packname;
            TextView tvPackname = ViewBindings.findChildViewById(rootView, id);
            if (tvPackname == null) {
                break missingId;
            }

            // The cast requires bind to receive this layout's LinearLayout root; any other view
            // type throws ClassCastException here.
            return new ItemPaylogBinding((LinearLayout) rootView, rlItemPack, tvDate, tvMoney,
                    tvPackname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
