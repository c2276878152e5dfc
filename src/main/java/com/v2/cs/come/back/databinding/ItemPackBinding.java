/*
 * Provides typed references to the RelativeLayout and four TextViews of the item_pack layout,
 * rooted in a LinearLayout. Both inflate overloads end in bind, which checks rlItemPack,
 * tvIstuijian, tvOrig, tvRight and tvTop in that order. The private constructor runs only when all
 * five resolve; otherwise the first missing ID is reported by name in a NullPointerException. The
 * fields never change after construction.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.v2.cs.come.back.R;

public final class ItemPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlItemPack;

  @NonNull
  public final TextView tvIstuijian;

  @NonNull
  public final TextView tvOrig;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTop;

  private ItemPackBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlItemPack,
      @NonNull TextView tvIstuijian, @NonNull TextView tvOrig, @NonNull TextView tvRight,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.rlItemPack = rlItemPack;
    this.tvIstuijian = tvIstuijian;
    this.tvOrig = tvOrig;
    this.tvRight = tvRight;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so root is the item's own LinearLayout; attaching to
    // parent happens through addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.rlItemPack;
      RelativeLayout rlItemPack = ViewBindings.findChildViewById(rootView, id);
      if (rlItemPack == null) {
        break missingId;
      }

      id = R.id.tvIstuijian;
      TextView tvIstuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvIstuijian == null) {
        break missingId;
      }

      id = R.id.tvOrig;
      TextView tvOrig = ViewBindings.findChildViewById(rootView, id);
      if (tvOrig == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Every argument has passed its null check; the root cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemPackBinding((LinearLayout) rootView, rlItemPack, tvIstuijian, tvOrig, tvRight,
          tvTop);
    }
    // For example, a layout without tvOrig stops right after tvIstuijian succeeds, and the message
    // ends with the resource name of tvOrig.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
