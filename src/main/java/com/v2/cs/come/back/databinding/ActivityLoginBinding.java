/*
 * View binding for the activity_login layout, exposing its RelativeLayout root and nineteen child
 * views, among them a MaterialButton, three EditTexts, three ImageViews, a TabLayout and a
 * ViewPager. inflate builds the tree without attaching it and passes the root to bind, which
 * resolves each child by id in a fixed order. A complete set of views goes to the private
 * constructor and is kept in final fields. The first missing id instead ends bind with an
 * exception naming it, so a partly filled binding is never returned.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.v2.cs.come.back.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordTry;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final ImageView ivClearPassword;

  @NonNull
  public final ImageView ivClearPasswordTry;

  /**
   * Declared as RelativeLayout, so bind casts whatever view carries ll_account to this type.
   */
  @NonNull
  public final RelativeLayout llAccount;

  @NonNull
  public final LinearLayout llReg;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPasswordTry;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvRegistertv;

  /**
   * Typed as LinearLayout, so the view with id tv_title1 must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvTitle1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked all nineteen views
   * for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btLogin,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull EditText etPasswordTry,
      @NonNull FrameLayout flBack, @NonNull ImageView ivClearAccount,
      @NonNull ImageView ivClearPassword, @NonNull ImageView ivClearPasswordTry,
      @NonNull RelativeLayout llAccount, @NonNull LinearLayout llReg,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPasswordTry,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayout, @NonNull RelativeLayout top,
      @NonNull TextView tvDes, @NonNull TextView tvRegistertv, @NonNull LinearLayout tvTitle1,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etPasswordTry = etPasswordTry;
    this.flBack = flBack;
    this.ivClearAccount = ivClearAccount;
    this.ivClearPassword = ivClearPassword;
    this.ivClearPasswordTry = ivClearPasswordTry;
    this.llAccount = llAccount;
    this.llReg = llReg;
    this.rlPassword = rlPassword;
    this.rlPasswordTry = rlPasswordTry;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvDes = tvDes;
    this.tvRegistertv = tvRegistertv;
    this.tvTitle1 = tvTitle1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, ready to be handed to
    // setContentView or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must add getRoot() to a window or parent itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must supply a parent; the overload without a parent
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after the block with id still set; for example, if
    // only et_password_try is absent, three lookups succeed, the fourth breaks, and the message
    // names et_password_try.
    missingId: {
      id = R.id.bt_login;
      // The generic lookup casts to MaterialButton, so a plain Button with this id throws
      // ClassCastException here instead of breaking to the error path.
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_try;
      EditText etPasswordTry = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordTry == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      ImageView ivClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear_password;
      ImageView ivClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear_password_try;
      ImageView ivClearPasswordTry = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPasswordTry == null) {
        break missingId;
      }

      id = R.id.ll_account;
      RelativeLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_reg;
      LinearLayout llReg = ViewBindings.findChildViewById(rootView, id);
      if (llReg == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_password_try;
      RelativeLayout rlPasswordTry = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordTry == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id belongs to the coordinatorlayout library's R class, and the layout must use that
      // same id on its RelativeLayout.
      id = androidx.coordinatorlayout.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_registertv;
      TextView tvRegistertv = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistertv == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      LinearLayout tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All nineteen lookups passed here; the cast needs the layout root to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btLogin, etAccount, etPassword,
          etPasswordTry, flBack, ivClearAccount, ivClearPassword, ivClearPasswordTry, llAccount,
          llReg, rlPassword, rlPasswordTry, rlTitle, tabLayout, top, tvDes, tvRegistertv,
          tvTitle1, viewPager);
    }
    // Only one missing id is ever reported, even when several views are absent, because the block
    // exits at the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
