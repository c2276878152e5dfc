/*
 * Wraps the inflated activity_ucenter layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or calls bind directly on a root
 * that is already inflated. bind resolves all twenty-four child IDs in a fixed order and calls the
 * private constructor only when every one is found, so a constructed binding never holds a null
 * view. The fields are set once at construction and the instance keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.v2.cs.come.back.R;

public final class ActivityUcenterBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field matches one layout ID and holds whatever bind found under the root for that
   * ID, so a field's type must match the view class declared in the layout.
   */
  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnHuiyuan;

  @NonNull
  public final LinearLayout btnWode;

  @NonNull
  public final MaterialButton buttonGet;

  @NonNull
  public final MaterialButton buttonLogout;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final RelativeLayout huiyuanxinxi;

  @NonNull
  public final ImageView icon13;

  @NonNull
  public final ImageView icon14;

  @NonNull
  public final ImageView icon15;

  @NonNull
  public final ImageView icon16;

  @NonNull
  public final ImageView icon17;

  @NonNull
  public final ImageView ivIsvip;

  @NonNull
  public final LinearLayout llLiebiao;

  @NonNull
  public final LinearLayout llYonghuxinxi;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RelativeLayout tvLeft2;

  @NonNull
  public final RelativeLayout tvLeft3;

  @NonNull
  public final RelativeLayout tvLeft4;

  @NonNull
  public final RelativeLayout tvLeftshare;

  @NonNull
  public final TextView tvShengyulb;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsertime;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * parameters follow the same order as the lookups in bind.
   */
  private ActivityUcenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnHuiyuan, @NonNull LinearLayout btnWode,
      @NonNull MaterialButton buttonGet, @NonNull MaterialButton buttonLogout,
      @NonNull RelativeLayout clearCache, @NonNull RelativeLayout huiyuanxinxi,
      @NonNull ImageView icon13, @NonNull ImageView icon14, @NonNull ImageView icon15,
      @NonNull ImageView icon16, @NonNull ImageView icon17, @NonNull ImageView ivIsvip,
      @NonNull LinearLayout llLiebiao, @NonNull LinearLayout llYonghuxinxi,
      @NonNull RelativeLayout top, @NonNull RelativeLayout tvLeft2,
      @NonNull RelativeLayout tvLeft3, @NonNull RelativeLayout tvLeft4,
      @NonNull RelativeLayout tvLeftshare, @NonNull TextView tvShengyulb,
      @NonNull TextView tvUsername, @NonNull TextView tvUsertime) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnHome = btnHome;
    this.btnHuiyuan = btnHuiyuan;
    this.btnWode = btnWode;
    this.buttonGet = buttonGet;
    this.buttonLogout = buttonLogout;
    this.clearCache = clearCache;
    this.huiyuanxinxi = huiyuanxinxi;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.ivIsvip = ivIsvip;
    this.llLiebiao = llLiebiao;
    this.llYonghuxinxi = llYonghuxinxi;
    this.top = top;
    this.tvLeft2 = tvLeft2;
    this.tvLeft3 = tvLeft3;
    this.tvLeft4 = tvLeft4;
    this.tvLeftshare = tvLeftshare;
    this.tvShengyulb = tvShengyulb;
    this.tvUsername = tvUsername;
    this.tvUsertime = tvUsertime;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the view to install as the
   * screen's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so layout_
   * attributes on the root element are not applied; use the three-argument form when a parent is
   * known.
   */
  @NonNull
  public static ActivityUcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes LayoutParams and the inflater
    // returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_ucenter, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be a RelativeLayout containing every required ID
   * among its descendants; each call builds a new binding and nothing is cached.
   */
  @NonNull
  public static ActivityUcenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, with id
    // still holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported: if icon14 and tvUsername are both absent, the message names icon14.
      id = R.id.bottom_navigation;
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnHuiyuan;
      LinearLayout btnHuiyuan = ViewBindings.findChildViewById(rootView, id);
      if (btnHuiyuan == null) {
        break missingId;
      }

      id = R.id.btnWode;
      LinearLayout btnWode = ViewBindings.findChildViewById(rootView, id);
      if (btnWode == null) {
        break missingId;
      }

      id = R.id.button_get;
      MaterialButton buttonGet = ViewBindings.findChildViewById(rootView, id);
      if (buttonGet == null) {
        break missingId;
      }

      id = R.id.button_logout;
      MaterialButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.clearCache;
      RelativeLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.huiyuanxinxi;
      RelativeLayout huiyuanxinxi = ViewBindings.findChildViewById(rootView, id);
      if (huiyuanxinxi == null) {
        break missingId;
      }

      id = R.id.icon13;
      ImageView icon13 = ViewBindings.findChildViewById(rootView, id);
      if (icon13 == null) {
        break missingId;
      }

      id = R.id.icon14;
      ImageView icon14 = ViewBindings.findChildViewById(rootView, id);
      if (icon14 == null) {
        break missingId;
      }

      id = R.id.icon15;
      ImageView icon15 = ViewBindings.findChildViewById(rootView, id);
      if (icon15 == null) {
        break missingId;
      }

      id = R.id.icon16;
      ImageView icon16 = ViewBindings.findChildViewById(rootView, id);
      if (icon16 == null) {
        break missingId;
      }

      id = R.id.icon17;
      ImageView icon17 = ViewBindings.findChildViewById(rootView, id);
      if (icon17 == null) {
        break missingId;
      }

      id = R.id.ivIsvip;
      ImageView ivIsvip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsvip == null) {
        break missingId;
      }

      id = R.id.ll_liebiao;
      LinearLayout llLiebiao = ViewBindings.findChildViewById(rootView, id);
      if (llLiebiao == null) {
        break missingId;
      }

      id = R.id.ll_yonghuxinxi;
      LinearLayout llYonghuxinxi = ViewBindings.findChildViewById(rootView, id);
      if (llYonghuxinxi == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvLeft2;
      RelativeLayout tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tvLeft3;
      RelativeLayout tvLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.tvLeft4;
      RelativeLayout tvLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft4 == null) {
        break missingId;
      }

      id = R.id.tvLeftshare;
      RelativeLayout tvLeftshare = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftshare == null) {
        break missingId;
      }

      id = R.id.tvShengyulb;
      TextView tvShengyulb = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyulb == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvUsertime;
      TextView tvUsertime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsertime == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivityUcenterBinding((RelativeLayout) rootView, bottomNavigation, btnHome,
          btnHuiyuan, btnWode, buttonGet, buttonLogout, clearCache, huiyuanxinxi, icon13, icon14,
          icon15, icon16, icon17, ivIsvip, llLiebiao, llYonghuxinxi, top, tvLeft2, tvLeft3, tvLeft4,
          tvLeftshare, tvShengyulb, tvUsername, tvUsertime);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message identifies the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
