/*
 * Binds the activity_fast_finisher_reward layout to one object that holds its root
 * ConstraintLayout and seven required child views: two Buttons and five TextViews. Callers can use
 * either inflate overload, which builds the view tree and hands it to bind, or call bind directly
 * on a tree they already have. bind looks up every child ID under the root in a fixed order. It
 * either returns a fully populated instance or throws, so no field of a returned object is null.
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

/** Binding for {@code activity_fast_finisher_reward.xml}. */
public final class ActivityFastFinisherRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnTv;

  @NonNull
  public final TextView tvElapsed;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPickOne;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityFastFinisherRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCash, @NonNull Button btnTv, @NonNull TextView tvElapsed,
      @NonNull TextView tvOr, @NonNull TextView tvPickOne, @NonNull TextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnTv = btnTv;
    this.tvElapsed = tvElapsed;
    this.tvOr = tvOr;
    this.tvPickOne = tvPickOne;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastFinisherRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastFinisherRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is wanted, so parent only supplies layout
    // parameters here and the returned view is the layout's own root; the tree is added to parent
    // in the next step.
    View root = inflater.inflate(R.layout.activity_fast_finisher_reward, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastFinisherRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      Button btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.tv_elapsed;
      TextView tvElapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsed == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_pick_one;
      TextView tvPickOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPickOne == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // seven children were found.
      return new ActivityFastFinisherRewardBinding((ConstraintLayout) rootView, btnCash, btnTv,
          tvElapsed, tvOr, tvPickOne, tvSub, tvTitle);
    }
    // id still holds the last ID assigned before the break. Example: if both tv_or and tv_title
    // are absent, the tv_or check breaks first, so the message names tv_or and tv_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
