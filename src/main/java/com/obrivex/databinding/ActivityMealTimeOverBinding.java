/*
 * Binds the activity_meal_time_over layout to an object holding its root ConstraintLayout, one
 * Button and one TextView. inflate produces the tree and passes it to bind. bind resolves both
 * child IDs under the root and either returns a complete instance or throws, naming the first ID
 * it could not find.
 */
package com.obrivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrivex.R;

/** Binding for {@code activity_meal_time_over.xml}. */
public final class ActivityMealTimeOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the btn_end_meal_mode ID with the activity_reward_thank_you binding; each binding finds
   * it only within its own root's tree.
   */
  @NonNull
  public final Button btnEndMealMode;

  @NonNull
  public final TextView tvTimeoutLabel;

  private ActivityMealTimeOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEndMealMode, @NonNull TextView tvTimeoutLabel) {
    this.rootView = rootView;
    this.btnEndMealMode = btnEndMealMode;
    this.tvTimeoutLabel = tvTimeoutLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealTimeOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: attachToParent is false, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealTimeOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meal_time_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealTimeOverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_end_meal_mode;
      Button btnEndMealMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEndMealMode == null) {
        break missingId;
      }

      id = R.id.tv_timeout_label;
      TextView tvTimeoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, after both children have
      // already been found.
      return new ActivityMealTimeOverBinding((ConstraintLayout) rootView, btnEndMealMode,
          tvTimeoutLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
