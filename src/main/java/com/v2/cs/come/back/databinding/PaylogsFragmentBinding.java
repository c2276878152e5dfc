/*
 * Binds paylogs_fragment: a LinearLayout root with a nested LinearLayout and a RecyclerView, each
 * resolved by id in bind. Both inflate overloads end in bind, so any tree missing rl_item_pack or
 * rl_logs is rejected when the binding is created.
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

import com.v2.cs.come.back.R;

public final class PaylogsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rlItemPack;

    @NonNull
    public final RecyclerView rlLogs;

    private PaylogsFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlItemPack,
            @NonNull RecyclerView rlLogs) {
        this.rootView = rootView;
        this.rlItemPack = rlItemPack;
        this.rlLogs = rlLogs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaylogsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaylogsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the returned view as the layout root.
        // Attaching is done by addView instead, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.paylogs_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaylogsFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // rl_item_pack is checked before rl_logs; if both are absent the message names
            // rl_item_pack.
            id = R.id.rl_item_pack;
            LinearLayout rlItemPack = ViewBindings.findChildViewById(rootView, id);
            if (rlItemPack == null) {
                break missingId;
            }

            id = R.id.rl_logs;
            RecyclerView rlLogs = ViewBindings.findChildViewById(rootView, id);
            if (rlLogs == null) {
                break missingId;
            }

            // The cast holds only when bind is given this layout's LinearLayout root.
            return new PaylogsFragmentBinding((LinearLayout) rootView, rlItemPack, rlLogs);
        }
        // id is the int last assigned before the break; getResourceName maps it back to a readable
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
