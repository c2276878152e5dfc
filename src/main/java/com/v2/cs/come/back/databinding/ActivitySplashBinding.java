/*
 * Binds the activity_splash layout: a RelativeLayout root plus 6 child views, one RelativeLayout
 * and five TextViews. Instances are built only by bind, which is reached directly or through the
 * inflate overloads. bind throws NullPointerException naming the first child id it cannot find, so
 * a returned binding always has all six views.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.v2.cs.come.back.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout at construction; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAcc;

  @NonNull
  public final TextView tsContent;

  @NonNull
  public final TextView tsTitle;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvNoAccept;

  /**
   * Assigns each view exactly once; the fields are final, so rebinding means calling bind again
   * for a new instance.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAcc,
      @NonNull TextView tsContent, @NonNull TextView tsTitle, @NonNull TextView tvAccept,
      @NonNull TextView tvCode, @NonNull TextView tvNoAccept) {
    this.rootView = rootView;
    this.rlAcc = rlAcc;
    this.tsContent = tsContent;
    this.tsTitle = tsTitle;
    this.tvAccept = tvAccept;
    this.tvCode = tvCode;
    this.tvNoAccept = tvNoAccept;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToRoot is false, so root is the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run rl_acc, ts_content, ts_title, tv_accept, tv_code, tv_no_accept; this order
    // decides which id is named when more than one is missing.
    missingId: {
      id = R.id.rl_acc;
      RelativeLayout rlAcc = ViewBindings.findChildViewById(rootView, id);
      if (rlAcc == null) {
        break missingId;
      }

      id = R.id.ts_content;
      TextView tsContent = ViewBindings.findChildViewById(rootView, id);
      if (tsContent == null) {
        break missingId;
      }

      id = R.id.ts_title;
      TextView tsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsTitle == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_no_accept;
      TextView tvNoAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccept == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, rlAcc, tsContent, tsTitle,
          tvAccept, tvCode, tvNoAccept);
    }
    // Resolves the id left from the failed step into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
