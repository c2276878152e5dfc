/*
 * Exposes the five ID-bearing views of the item_line layout, three ImageViews, a plain View and a
 * TextView, under a LinearLayout root. The inflate overloads create the tree and call bind, which
 * resolves ivFree, ivRight, ivSelect, selectBac and tvName in that order and returns a binding
 * only when all five are found. If one is missing, bind throws with that view's resource name.
 */
package com.v2.cs.come.back.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.v2.cs.come.back.R;

public final class ItemLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries this ID.
   */
  @NonNull
  public final View selectBac;

  @NonNull
  public final TextView tvName;

  private ItemLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFree,
      @NonNull ImageView ivRight, @NonNull ImageView ivSelect, @NonNull View selectBac,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFree = ivFree;
    this.ivRight = ivRight;
    this.ivSelect = ivSelect;
    this.selectBac = selectBac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the item take LayoutParams from parent while
    // staying detached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Each failed lookup leaves id set to that view's ID before breaking out, and the error path
    // below resolves that ID to a name.
    missingId: {
      id = R.id.ivFree;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.selectBac;
      View selectBac = ViewBindings.findChildViewById(rootView, id);
      if (selectBac == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound root is not a LinearLayout.
      return new ItemLineBinding((LinearLayout) rootView, ivFree, ivRight, ivSelect, selectBac,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
