/*
 * Binds the activity_reward_thank_you layout to an object holding its root ConstraintLayout, one
 * Button and two TextViews. Either inflate overload creates the tree and delegates to bind, which
 * can also take a tree built elsewhere. bind checks all three child IDs beneath the root and
 * throws rather than return a partly filled object.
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

/** Binding for {@code activity_reward_thank_you.xml}. */
public final class ActivityRewardThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same btn_end_meal_mode ID as in ActivityMealTimeOverBinding; the lookup in bind is scoped to
   * this binding's root, so the two layouts do not clash.
   */
  @NonNull
  public final Button btnEndMealMode;

  @NonNull
  public final TextView tvRewardThankYouBody;

  @NonNull
  public final TextView tvRewardThankYouParentHint;

  private ActivityRewardThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEndMealMode, @NonNull TextView tvRewardThankYouBody,
      @NonNull TextView tvRewardThankYouParentHint) {
    this.rootView = rootView;
    this.btnEndMealMode = btnEndMealMode;
    this.tvRewardThankYouBody = tvRewardThankYouBody;
    this.tvRewardThankYouParentHint = tvRewardThankYouParentHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_thank_you, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root was inflated
      // unattached above, so this is the only place it joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardThankYouBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_end_meal_mode;
      Button btnEndMealMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEndMealMode == null) {
        break missingId;
      }

      id = R.id.tv_reward_thank_you_body;
      TextView tvRewardThankYouBody = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardThankYouBody == null) {
        break missingId;
      }

      id = R.id.tv_reward_thank_you_parent_hint;
      TextView tvRewardThankYouParentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardThankYouParentHint == null) {
        break missingId;
      }

      return new ActivityRewardThankYouBinding((ConstraintLayout) rootView, btnEndMealMode,
          tvRewardThankYouBody, tvRewardThankYouParentHint);
    }
    // Reached only through a break, so id is the ID of the first absent view; getResourceName
    // converts it to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
