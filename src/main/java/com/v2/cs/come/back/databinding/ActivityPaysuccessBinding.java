/*
 * Binds the activity_paysuccess layout, whose root is a LinearLayout, to typed fields for 4 child
 * views: a MaterialButton, a FrameLayout, a RelativeLayout and a TextView. The inflate overloads
 * inflate the layout and defer to bind. bind looks up the four ids in order, throws on the first
 * one that is missing and otherwise builds the binding.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.v2.cs.come.back.R;

public final class ActivityPaysuccessBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the main and paylist bindings, so getRoot returns a LinearLayout
   * and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btOk;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvPaydes;

  private ActivityPaysuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btOk,
      @NonNull FrameLayout flBack, @NonNull RelativeLayout top, @NonNull TextView tvPaydes) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.flBack = flBack;
    this.top = top;
    this.tvPaydes = tvPaydes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaysuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaysuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own LinearLayout
    // root, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_paysuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaysuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If bt_ok and tv_paydes are both absent, id still equals R.id.bt_ok when the break fires, so
    // only bt_ok is reported.
    missingId: {
      id = R.id.bt_ok;
      MaterialButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_paydes;
      TextView tvPaydes = ViewBindings.findChildViewById(rootView, id);
      if (tvPaydes == null) {
        break missingId;
      }

      return new ActivityPaysuccessBinding((LinearLayout) rootView, btOk, flBack, top, tvPaydes);
    }
    // Turns the id left by the failed step into its entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
