/*
 * Binds the timer bar layout, a FrameLayout holding two TextViews, and exposes those text views as
 * fields. inflate builds the tree from R.layout.free_watch_timer_bar and passes its root to bind.
 * bind requires both ids to be present before it constructs the instance.
 */
package com.obrivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrivex.R;

public final class FreeWatchTimerBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTimerLabel;

  @NonNull
  public final TextView tvTimerValue;

  private FreeWatchTimerBarBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTimerLabel,
      @NonNull TextView tvTimerValue) {
    this.rootView = rootView;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTimerValue = tvTimerValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeWatchTimerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeWatchTimerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_watch_timer_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_timer_label and then tv_timer_value. If both are missing, the exception names
   * tv_timer_label, because the lookup stops at the first null.
   */
  @NonNull
  public static FreeWatchTimerBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_timer_label;
      TextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.tv_timer_value;
      TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both views are found, so a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new FreeWatchTimerBarBinding((FrameLayout) rootView, tvTimerLabel, tvTimerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
