/*
 * Wraps the woshixinbuju layout and binds no id-tagged children, so the binding holds only the
 * ConstraintLayout root. inflate builds the tree and calls bind, which rejects a null view before
 * casting.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.v2.cs.come.back.R;

public final class WoshixinbujuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private WoshixinbujuBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WoshixinbujuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WoshixinbujuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.woshixinbuju, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WoshixinbujuBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation; a null argument
        // throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-null view that is not a ConstraintLayout throws ClassCastException here.
        return new WoshixinbujuBinding((ConstraintLayout) rootView);
    }
}
