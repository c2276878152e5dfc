/*
 * View binding for the activity_about layout, giving typed access to its RelativeLayout root and
 * nine child views, all of them layout containers except one TextView. Both inflate overloads
 * build the view tree and pass its root to bind, which resolves every child by id in a fixed
 * order. Either every lookup succeeds and the private constructor stores the views in final
 * fields, or bind throws and names the first id it failed to find, so a binding that is returned
 * never holds a null view.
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

import com.v2.cs.come.back.R;

public final class ActivityAboutBinding implements ViewBinding {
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
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llTiaokuan;

  @NonNull
  public final LinearLayout llYinsi;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCode;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnHuiyuan, @NonNull LinearLayout btnWode,
      @NonNull FrameLayout flBack, @NonNull LinearLayout llTiaokuan,
      @NonNull LinearLayout llYinsi, @NonNull RelativeLayout top, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnHome = btnHome;
    this.btnHuiyuan = btnHuiyuan;
    this.btnWode = btnWode;
    this.flBack = flBack;
    this.llTiaokuan = llTiaokuan;
    this.llYinsi = llYinsi;
    this.top = top;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Attaching here rather than inside inflate keeps the returned root the layout's own root,
    // which bind needs; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and leaving id
    // set to the failing resource; if fl_back is absent, the four earlier lookups pass and the
    // break lands with id equal to R.id.fl_back.
    missingId: {
      id = R.id.bottom_navigation;
      // findChildViewById casts to the declared type, so a view with this id but of another class
      // raises ClassCastException instead of reaching the null check.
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

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_tiaokuan;
      LinearLayout llTiaokuan = ViewBindings.findChildViewById(rootView, id);
      if (llTiaokuan == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      LinearLayout llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      // The top id comes from the coordinatorlayout library's R class rather than the app's, yet
      // it is looked up in this same tree like the others.
      id = androidx.coordinatorlayout.R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new ActivityAboutBinding((RelativeLayout) rootView, bottomNavigation, btnHome,
          btnHuiyuan, btnWode, flBack, llTiaokuan, llYinsi, top, tvCode);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
