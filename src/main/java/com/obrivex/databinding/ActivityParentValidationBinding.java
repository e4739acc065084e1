/*
 * Binds the activity_parent_validation layout to an object with its root ConstraintLayout, one
 * Button and two TextViews. The inflate overloads inflate the layout, optionally add it to a
 * parent, then call bind. bind looks up the three IDs under the root in declaration order and
 * builds the object only once all three are found.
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

/** Binding for {@code activity_parent_validation.xml}. */
public final class ActivityParentValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMealComplete;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private: bind is the single entry point and passes in views it has already checked for null.
   */
  private ActivityParentValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMealComplete, @NonNull TextView tvHeader, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnMealComplete = btnMealComplete;
    this.tvHeader = tvHeader;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout parameters; with a null parent, as from the
    // one-argument inflate, the root's layout attributes are not turned into parameters.
    View root = inflater.inflate(R.layout.activity_parent_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentValidationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order of the three checks decides which ID is reported when several are missing:
    // btn_meal_complete first, then tv_header, then tv_question.
    missingId: {
      id = R.id.btn_meal_complete;
      Button btnMealComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnMealComplete == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ActivityParentValidationBinding((ConstraintLayout) rootView, btnMealComplete,
          tvHeader, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
