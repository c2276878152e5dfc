/*
 * View binding for the activity_line layout, exposing its RelativeLayout root and ten child views:
 * layout containers, two ImageViews, a RecyclerView and a TextView. inflate creates the tree and
 * hands its root to bind. bind looks up the children one by one in a fixed order and either builds
 * the binding through the private constructor or throws for the first id it does not find. Every
 * field is final and non-null once construction returns, so callers can use the fields without
 * checks.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.v2.cs.come.back.R;

public final class ActivityLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnHuiyuan;

  @NonNull
  public final LinearLayout btnWode;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView lineList;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCountryName;

  private ActivityLineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnHuiyuan, @NonNull LinearLayout btnWode, @NonNull ImageView ivRight,
      @NonNull ImageView ivSelect, @NonNull RecyclerView lineList, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout top, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnHome = btnHome;
    this.btnHuiyuan = btnHuiyuan;
    this.btnWode = btnWode;
    this.ivRight = ivRight;
    this.ivSelect = ivSelect;
    this.lineList = lineList;
    this.llTop = llTop;
    this.top = top;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout's own root, which bind casts
    // to RelativeLayout, rather than parent; here parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in id order, so when several views are missing the message names the earliest;
    // for example, with iv_right and line_list both absent, the block breaks at iv_right after
    // four successful lookups.
    missingId: {
      id = R.id.bottom_navigation;
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_home;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_huiyuan;
      LinearLayout btnHuiyuan = ViewBindings.findChildViewById(rootView, id);
      if (btnHuiyuan == null) {
        break missingId;
      }

      id = R.id.btn_wode;
      LinearLayout btnWode = ViewBindings.findChildViewById(rootView, id);
      if (btnWode == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line_list;
      RecyclerView lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Uses the coordinatorlayout library's top id, so the layout must give this RelativeLayout
      // that same id.
      id = androidx.coordinatorlayout.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityLineBinding((RelativeLayout) rootView, bottomNavigation, btnHome,
          btnHuiyuan, btnWode, ivRight, ivSelect, lineList, llTop, top, tvCountryName);
    }
    // The message uses the resource name rather than the raw integer, so the missing view is easy
    // to find in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
