/*
 * Wraps the settings screen's inflated view tree, rooted at a ScrollView, and exposes twenty of
 * its descendant views as public final fields so callers avoid repeated id lookups. Control enters
 * through either inflate method or directly through bind. inflate builds the tree from
 * R.layout.activity_settings and hands the root to bind, which resolves every required id in a
 * fixed order and only then calls the private constructor. A missing id or a root of another type
 * fails inside bind, never later when a field is read.
 */
package com.obrivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrivex.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPreviewBite;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etCashReward;

  @NonNull
  public final EditText etEarlyThreshold;

  @NonNull
  public final EditText etInterval;

  @NonNull
  public final EditText etMaxMealDuration;

  @NonNull
  public final EditText etParentPin;

  @NonNull
  public final EditText etPauseWindow;

  @NonNull
  public final EditText etServerHost;

  @NonNull
  public final EditText etServerPort;

  @NonNull
  public final EditText etTvReward;

  @NonNull
  public final LinearLayout layoutPiggyBankAmount;

  @NonNull
  public final LinearLayout layoutScreenTimeAmount;

  /**
   * The group and its two buttons are bound as separate fields. bind looks each one up under the
   * root on its own and does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroupRewardType;

  @NonNull
  public final RadioButton radioRewardPiggyBank;

  @NonNull
  public final RadioButton radioRewardScreenTime;

  @NonNull
  public final Switch switchBiteCounter;

  @NonNull
  public final Switch switchEarlyRewards;

  @NonNull
  public final Switch switchVisionMode;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * It stores the references as given and does no further checks.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPreviewBite, @NonNull AppCompatButton btnSave,
      @NonNull EditText etCashReward, @NonNull EditText etEarlyThreshold,
      @NonNull EditText etInterval, @NonNull EditText etMaxMealDuration,
      @NonNull EditText etParentPin, @NonNull EditText etPauseWindow,
      @NonNull EditText etServerHost, @NonNull EditText etServerPort, @NonNull EditText etTvReward,
      @NonNull LinearLayout layoutPiggyBankAmount, @NonNull LinearLayout layoutScreenTimeAmount,
      @NonNull RadioGroup radioGroupRewardType, @NonNull RadioButton radioRewardPiggyBank,
      @NonNull RadioButton radioRewardScreenTime, @NonNull Switch switchBiteCounter,
      @NonNull Switch switchEarlyRewards, @NonNull Switch switchVisionMode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPreviewBite = btnPreviewBite;
    this.btnSave = btnSave;
    this.etCashReward = etCashReward;
    this.etEarlyThreshold = etEarlyThreshold;
    this.etInterval = etInterval;
    this.etMaxMealDuration = etMaxMealDuration;
    this.etParentPin = etParentPin;
    this.etPauseWindow = etPauseWindow;
    this.etServerHost = etServerHost;
    this.etServerPort = etServerPort;
    this.etTvReward = etTvReward;
    this.layoutPiggyBankAmount = layoutPiggyBankAmount;
    this.layoutScreenTimeAmount = layoutScreenTimeAmount;
    this.radioGroupRewardType = radioGroupRewardType;
    this.radioRewardPiggyBank = radioRewardPiggyBank;
    this.radioRewardScreenTime = radioRewardScreenTime;
    this.switchBiteCounter = switchBiteCounter;
    this.switchEarlyRewards = switchEarlyRewards;
    this.switchVisionMode = switchVisionMode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root and the root
   * is not attached anywhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true case calls
   * parent.addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand afterwards lets parent supply the root's layout
    // parameters while the inflater still returns the layout's own root. With true it would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in the order the fields are declared, and returns a
   * binding only if all twenty are found. Only the first missing id is reported, e.g. with
   * et_interval and switch_vision_mode both absent the exception names et_interval. The ScrollView
   * cast runs only after every lookup succeeds, so a wrong root type surfaces as a
   * ClassCastException instead.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // seeking. The only normal exit is the return at the end of the block.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_preview_bite;
      AppCompatButton btnPreviewBite = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewBite == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_cash_reward;
      EditText etCashReward = ViewBindings.findChildViewById(rootView, id);
      if (etCashReward == null) {
        break missingId;
      }

      id = R.id.et_early_threshold;
      EditText etEarlyThreshold = ViewBindings.findChildViewById(rootView, id);
      if (etEarlyThreshold == null) {
        break missingId;
      }

      id = R.id.et_interval;
      EditText etInterval = ViewBindings.findChildViewById(rootView, id);
      if (etInterval == null) {
        break missingId;
      }

      id = R.id.et_max_meal_duration;
      EditText etMaxMealDuration = ViewBindings.findChildViewById(rootView, id);
      if (etMaxMealDuration == null) {
        break missingId;
      }

      id = R.id.et_parent_pin;
      EditText etParentPin = ViewBindings.findChildViewById(rootView, id);
      if (etParentPin == null) {
        break missingId;
      }

      id = R.id.et_pause_window;
      EditText etPauseWindow = ViewBindings.findChildViewById(rootView, id);
      if (etPauseWindow == null) {
        break missingId;
      }

      id = R.id.et_server_host;
      EditText etServerHost = ViewBindings.findChildViewById(rootView, id);
      if (etServerHost == null) {
        break missingId;
      }

      id = R.id.et_server_port;
      EditText etServerPort = ViewBindings.findChildViewById(rootView, id);
      if (etServerPort == null) {
        break missingId;
      }

      id = R.id.et_tv_reward;
      EditText etTvReward = ViewBindings.findChildViewById(rootView, id);
      if (etTvReward == null) {
        break missingId;
      }

      id = R.id.layout_piggy_bank_amount;
      LinearLayout layoutPiggyBankAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPiggyBankAmount == null) {
        break missingId;
      }

      id = R.id.layout_screen_time_amount;
      LinearLayout layoutScreenTimeAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenTimeAmount == null) {
        break missingId;
      }

      id = R.id.radio_group_reward_type;
      RadioGroup radioGroupRewardType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRewardType == null) {
        break missingId;
      }

      id = R.id.radio_reward_piggy_bank;
      RadioButton radioRewardPiggyBank = ViewBindings.findChildViewById(rootView, id);
      if (radioRewardPiggyBank == null) {
        break missingId;
      }

      id = R.id.radio_reward_screen_time;
      RadioButton radioRewardScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (radioRewardScreenTime == null) {
        break missingId;
      }

      id = R.id.switch_bite_counter;
      Switch switchBiteCounter = ViewBindings.findChildViewById(rootView, id);
      if (switchBiteCounter == null) {
        break missingId;
      }

      id = R.id.switch_early_rewards;
      Switch switchEarlyRewards = ViewBindings.findChildViewById(rootView, id);
      if (switchEarlyRewards == null) {
        break missingId;
      }

      id = R.id.switch_vision_mode;
      Switch switchVisionMode = ViewBindings.findChildViewById(rootView, id);
      if (switchVisionMode == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ScrollView) rootView, btnCancel, btnPreviewBite, btnSave,
          etCashReward, etEarlyThreshold, etInterval, etMaxMealDuration, etParentPin, etPauseWindow,
          etServerHost, etServerPort, etTvReward, layoutPiggyBankAmount, layoutScreenTimeAmount,
          radioGroupRewardType, radioRewardPiggyBank, radioRewardScreenTime, switchBiteCounter,
          switchEarlyRewards, switchVisionMode);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, such as
    // com.obrivex:id/btn_save, so the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
