/*
 * Binds the activity_main layout to one object with its root ConstraintLayout and nine required
 * children: three AppCompatButtons, a nested ConstraintLayout, a Guideline, an ImageView and three
 * TextViews. inflate builds the tree from the layout resource and passes it to bind, and bind can
 * also be called on a tree that is already inflated. bind resolves the nine IDs beneath the root
 * in a fixed order, so a returned instance has every field set. Any absent ID stops construction
 * with an exception naming it.
 */
package com.obrivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrivex.R;

/** Binding for {@code activity_main.xml}. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSettings;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnStop;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; both have the same type,
   * but only rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout controlsPanel;

  /**
   * Guideline is a View, so bind finds and stores it like the other children and fails if the
   * layout drops it.
   */
  @NonNull
  public final Guideline iconPanelEnd;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvModeHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSettings, @NonNull AppCompatButton btnStart,
      @NonNull AppCompatButton btnStop, @NonNull ConstraintLayout controlsPanel,
      @NonNull Guideline iconPanelEnd, @NonNull ImageView ivAppIcon, @NonNull TextView tvModeHint,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.controlsPanel = controlsPanel;
    this.iconPanelEnd = iconPanelEnd;
    this.ivAppIcon = ivAppIcon;
    this.tvModeHint = tvModeHint;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, which is narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores the ID in id before the lookup, which lets the code after the block report
    // exactly which view was missing.
    missingId: {
      id = R.id.btn_settings;
      AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.controls_panel;
      ConstraintLayout controlsPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlsPanel == null) {
        break missingId;
      }

      id = R.id.icon_panel_end;
      Guideline iconPanelEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconPanelEnd == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_mode_hint;
      TextView tvModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvModeHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The activity_fast_finisher_reward binding also looks up tv_title, but each lookup is
      // limited to the tree under its own rootView, so the two never see each other's view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnSettings, btnStart, btnStop,
          controlsPanel, iconPanelEnd, ivAppIcon, tvModeHint, tvStatus, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry form, ending in id/btn_stop for
    // R.id.btn_stop, before it goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
