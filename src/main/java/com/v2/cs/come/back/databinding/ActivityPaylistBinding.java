/*
 * Binds the activity_paylist layout to typed fields for its root and 13 named child views, among
 * them a TabLayout and a ViewPager. An instance comes from bind, called either directly on an
 * inflated view or through the inflate overloads, which inflate the layout and then call bind.
 * bind checks each id in declaration order and throws on the first one that is absent, so a partly
 * bound object is never created. The root is then cast to RelativeLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.v2.cs.come.back.R;

public final class ActivityPaylistBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the child fields are found under it by id.
   */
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
  public final ImageView ivIsvip;

  @NonNull
  public final LinearLayout llYonghuxinxi;

  @NonNull
  public final RelativeLayout rlUname;

  /**
   * tabLayout and viewPayPager are both held here, but nothing in this class connects them; any
   * wiring between them is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvShengyushijian;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsertime;

  @NonNull
  public final ViewPager viewPayPager;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityPaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnHuiyuan, @NonNull LinearLayout btnWode, @NonNull ImageView ivIsvip,
      @NonNull LinearLayout llYonghuxinxi, @NonNull RelativeLayout rlUname,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout top, @NonNull TextView tvShengyushijian,
      @NonNull TextView tvUsername, @NonNull TextView tvUsertime, @NonNull ViewPager viewPayPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnHome = btnHome;
    this.btnHuiyuan = btnHuiyuan;
    this.btnWode = btnWode;
    this.ivIsvip = ivIsvip;
    this.llYonghuxinxi = llYonghuxinxi;
    this.rlUname = rlUname;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvShengyushijian = tvShengyushijian;
    this.tvUsername = tvUsername;
    this.tvUsertime = tvUsertime;
    this.viewPayPager = viewPayPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout_ attributes on the root element
   * have nothing to resolve against and are dropped.
   */
  @NonNull
  public static ActivityPaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_paylist, parent, false);
    if (attachToParent) {
      // Attaching is done by hand; with attachToParent true and a null parent, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the layout was inflated elsewhere; rootView must itself be a RelativeLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static ActivityPaylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step first stores the id in id, so that on a null result the break leaves id naming the
    // missing view.
    missingId: {
      id = R.id.bottomNavigation;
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

      id = R.id.iv_isvip;
      ImageView ivIsvip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsvip == null) {
        break missingId;
      }

      id = R.id.ll_yonghuxinxi;
      LinearLayout llYonghuxinxi = ViewBindings.findChildViewById(rootView, id);
      if (llYonghuxinxi == null) {
        break missingId;
      }

      id = R.id.rl_uname;
      RelativeLayout rlUname = ViewBindings.findChildViewById(rootView, id);
      if (rlUname == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_shengyushijian;
      TextView tvShengyushijian = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyushijian == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_usertime;
      TextView tvUsertime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsertime == null) {
        break missingId;
      }

      id = R.id.view_pay_pager;
      ViewPager viewPayPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPayPager == null) {
        break missingId;
      }

      // Reached only when all 13 views were found; a ClassCastException here means the root was
      // not a RelativeLayout.
      return new ActivityPaylistBinding((RelativeLayout) rootView, bottomNavigation, btnHome,
          btnHuiyuan, btnWode, ivIsvip, llYonghuxinxi, rlUname, tabLayout, top, tvShengyushijian,
          tvUsername, tvUsertime, viewPayPager);
    }
    // Converts the int id into its resource name, for example one ending in id/view_pay_pager, for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
