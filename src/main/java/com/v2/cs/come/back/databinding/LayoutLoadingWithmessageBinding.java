/*
 * Gives typed access to the layout_loading_withmessage layout: a FrameLayout root holding an
 * ImageView and a TextView. inflate creates the tree and passes it to bind. bind checks that both
 * children exist before constructing a binding whose fields are all final.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.v2.cs.come.back.R;

public final class LayoutLoadingWithmessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvProgress;

    private LayoutLoadingWithmessageBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivLoading, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingWithmessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingWithmessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout parameters. The inflater is asked not to attach,
        // because attaching would make it return the parent rather than the new root that bind
        // needs.
        View root = inflater.inflate(R.layout.layout_loading_withmessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingWithmessageBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // iv_loading is checked first, so if neither child is present the error names
            // iv_loading, not tv_progress.
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // The unchecked cast means bind must receive the FrameLayout root itself, not one of
            // its children.
            return new LayoutLoadingWithmessageBinding((FrameLayout) rootView, ivLoading,
                    tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
