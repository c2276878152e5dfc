/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without repeated id lookups. A caller either uses one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or calls bind directly on a view that is already inflated.
 * bind looks up all 20 child ids in a fixed order. Only when every one is found does it hand them,
 * with the root, to the private constructor; otherwise it throws before any instance exists. Each
 * field is final and set once, so a binding never changes which views it points to.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.v2.cs.come.back.R;
import com.v2.cs.come.back.widgets.RotatingImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view that bind received, kept under its RelativeLayout type; the other fields are
   * descendants found under it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigBg;

  @NonNull
  public final ImageView bigBg1;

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
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flSw;

  @NonNull
  public final ImageView ivIsvip;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivState1;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final LinearLayout llShijian;

  @NonNull
  public final RelativeLayout rlAnimate;

  @NonNull
  public final RelativeLayout rlAnimate1;

  @NonNull
  public final SwitchButton sbCode;

  @NonNull
  public final TextView tvConnectMin;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final RotatingImageView vConn;

  /**
   * Private, so bind is the only way to get an instance; bind has already null-checked every
   * argument, which is what lets the NonNull fields hold.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bigBg,
      @NonNull ImageView bigBg1, @NonNull LinearLayout bottomNavigation,
      @NonNull LinearLayout btnHome, @NonNull LinearLayout btnHuiyuan,
      @NonNull LinearLayout btnWode, @NonNull MaterialButton buttonGet,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flSw, @NonNull ImageView ivIsvip,
      @NonNull ImageView ivState, @NonNull ImageView ivState1, @NonNull LinearLayout llSelectCity,
      @NonNull LinearLayout llShijian, @NonNull RelativeLayout rlAnimate,
      @NonNull RelativeLayout rlAnimate1, @NonNull SwitchButton sbCode,
      @NonNull TextView tvConnectMin, @NonNull TextView tvCountry, @NonNull RotatingImageView vConn) {
    this.rootView = rootView;
    this.bigBg = bigBg;
    this.bigBg1 = bigBg1;
    this.bottomNavigation = bottomNavigation;
    this.btnHome = btnHome;
    this.btnHuiyuan = btnHuiyuan;
    this.btnWode = btnWode;
    this.buttonGet = buttonGet;
    this.drawerLayout = drawerLayout;
    this.flSw = flSw;
    this.ivIsvip = ivIsvip;
    this.ivState = ivState;
    this.ivState1 = ivState1;
    this.llSelectCity = llSelectCity;
    this.llShijian = llShijian;
    this.rlAnimate = rlAnimate;
    this.rlAnimate1 = rlAnimate1;
    this.sbCode = sbCode;
    this.tvConnectMin = tvConnectMin;
    this.tvCountry = tvCountry;
    this.vConn = vConn;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent and the
   * caller must add it somewhere, for example through getRoot.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent only supplies layout params here,
    // and the inflated root, not the parent, is what bind must receive.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any activity_main root that is already inflated; the id variable always holds the id
   * being looked up, so the failure path can name it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every missing view jump to the single error path below; on success
    // the block ends in a return, so control never falls out of it.
    missingId: {
      id = R.id.bigBg;
      ImageView bigBg = ViewBindings.findChildViewById(rootView, id);
      if (bigBg == null) {
        break missingId;
      }

      id = R.id.bigBg1;
      ImageView bigBg1 = ViewBindings.findChildViewById(rootView, id);
      if (bigBg1 == null) {
        break missingId;
      }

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

      id = R.id.buttonGet;
      MaterialButton buttonGet = ViewBindings.findChildViewById(rootView, id);
      if (buttonGet == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_sw;
      FrameLayout flSw = ViewBindings.findChildViewById(rootView, id);
      if (flSw == null) {
        break missingId;
      }

      id = R.id.iv_isvip;
      ImageView ivIsvip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsvip == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_state_1;
      ImageView ivState1 = ViewBindings.findChildViewById(rootView, id);
      if (ivState1 == null) {
        break missingId;
      }

      id = R.id.ll_select_city;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.ll_shijian;
      LinearLayout llShijian = ViewBindings.findChildViewById(rootView, id);
      if (llShijian == null) {
        break missingId;
      }

      id = R.id.rl_animate;
      RelativeLayout rlAnimate = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimate == null) {
        break missingId;
      }

      id = R.id.rl_animate_1;
      RelativeLayout rlAnimate1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimate1 == null) {
        break missingId;
      }

      id = R.id.sb_code;
      SwitchButton sbCode = ViewBindings.findChildViewById(rootView, id);
      if (sbCode == null) {
        break missingId;
      }

      id = R.id.tv_connect_min;
      TextView tvConnectMin = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectMin == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.v_conn;
      RotatingImageView vConn = ViewBindings.findChildViewById(rootView, id);
      if (vConn == null) {
        break missingId;
      }

      // Reached only after all 20 lookups succeed; if several views are absent, say bigBg and
      // tv_country, the message names only bigBg, and the cast assumes the root is a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bigBg, bigBg1, bottomNavigation,
          btnHome, btnHuiyuan, btnWode, buttonGet, drawerLayout, flSw, ivIsvip, ivState, ivState1,
          llSelectCity, llShijian, rlAnimate, rlAnimate1, sbCode, tvConnectMin, tvCountry, vConn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/v_conn, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
