/*
 * Binds the mode indicator layout, a LinearLayout root holding an ImageView and a view bound as
 * redDot, and exposes both children as fields. Instances come only from inflate or bind. bind
 * constructs the instance only once both ids resolve under the root.
 */
package com.obrivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrivex.R;

public final class ModeIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivModeIcon;

  /**
   * Typed as plain View, so callers get only View methods such as setVisibility unless they cast.
   */
  @NonNull
  public final View redDot;

  private ModeIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivModeIcon,
      @NonNull View redDot) {
    this.rootView = rootView;
    this.ivModeIcon = ivModeIcon;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mode_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_mode_icon before red_dot, and the first absent one is named in the thrown
   * NullPointerException. The LinearLayout cast of rootView runs only after both lookups succeed.
   */
  @NonNull
  public static ModeIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_mode_icon;
      ImageView ivModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      return new ModeIndicatorBinding((LinearLayout) rootView, ivModeIcon, redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
