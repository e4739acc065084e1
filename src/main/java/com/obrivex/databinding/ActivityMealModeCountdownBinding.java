/*
 * Binds the activity_meal_mode_countdown layout to an object holding its root ConstraintLayout and
 * two required TextViews. Either inflate overload builds the tree and passes it to bind. bind
 * looks up both IDs beneath the root, returns an instance only when both are present and throws
 * otherwise.
 */
package com.obrivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrivex.R;

/** Binding for {@code activity_meal_mode_countdown.xml}. */
public final class ActivityMealModeCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountdownLabel;

  @NonNull
  public final TextView tvCountdownNumber;

  /**
   * Reached only from bind after both TextViews were found, so neither field can be null.
   */
  private ActivityMealModeCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountdownLabel, @NonNull TextView tvCountdownNumber) {
    this.rootView = rootView;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvCountdownNumber = tvCountdownNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealModeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealModeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent; attaching, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.activity_meal_mode_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealModeCountdownBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With two lookups, a layout missing both views reports tv_countdown_label, because it is
    // checked first and the break skips the second lookup.
    missingId: {
      id = R.id.tv_countdown_label;
      TextView tvCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabel == null) {
        break missingId;
      }

      id = R.id.tv_countdown_number;
      TextView tvCountdownNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownNumber == null) {
        break missingId;
      }

      return new ActivityMealModeCountdownBinding((ConstraintLayout) rootView, tvCountdownLabel,
          tvCountdownNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
