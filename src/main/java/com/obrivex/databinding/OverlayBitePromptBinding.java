/*
 * Binds the bite prompt overlay, rooted at a ConstraintLayout, and exposes fourteen views as
 * fields. Thirteen of them are found by id under the root; the fourteenth, overlayRoot, is the
 * root itself. inflate builds the tree from R.layout.overlay_bite_prompt and passes the root to
 * bind, which checks the thirteen child ids in a fixed order before calling the constructor.
 * Because overlayRoot is taken from the root rather than looked up, it always refers to the same
 * object that getRoot returns.
 */
package com.obrivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrivex.R;

public final class OverlayBitePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllDone;

  @NonNull
  public final TextView emojiApple;

  @NonNull
  public final TextView emojiBanana;

  @NonNull
  public final TextView emojiCarrot;

  @NonNull
  public final TextView emojiCookie;

  @NonNull
  public final ImageView ivBiteIcon;

  /**
   * Same object as rootView. Changing layout parameters or visibility through either reference
   * affects the one root view.
   */
  @NonNull
  public final ConstraintLayout overlayRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final CardView promptCard;

  @NonNull
  public final TextView tvBiteCounter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, once as rootView and once as overlayRoot, both set by bind from the
   * same reference.
   */
  private OverlayBitePromptBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAllDone,
      @NonNull TextView emojiApple, @NonNull TextView emojiBanana, @NonNull TextView emojiCarrot,
      @NonNull TextView emojiCookie, @NonNull ImageView ivBiteIcon,
      @NonNull ConstraintLayout overlayRoot, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressContainer, @NonNull CardView promptCard,
      @NonNull TextView tvBiteCounter, @NonNull TextView tvSubtitle, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAllDone = btnAllDone;
    this.emojiApple = emojiApple;
    this.emojiBanana = emojiBanana;
    this.emojiCarrot = emojiCarrot;
    this.emojiCookie = emojiCookie;
    this.ivBiteIcon = ivBiteIcon;
    this.overlayRoot = overlayRoot;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.promptCard = promptCard;
    this.tvBiteCounter = tvBiteCounter;
    this.tvSubtitle = tvSubtitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBitePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBitePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own ConstraintLayout root, which
    // bind then casts; parent, if given, still supplies the root's layout parameters. parent must
    // be non-null when attachToParent is true, because of the addView call.
    View root = inflater.inflate(R.layout.overlay_bite_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen child ids in field order and reports only the first missing one. For
   * example, with both prompt_card and tv_title absent, the message names prompt_card.
   */
  @NonNull
  public static OverlayBitePromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_all_done;
      Button btnAllDone = ViewBindings.findChildViewById(rootView, id);
      if (btnAllDone == null) {
        break missingId;
      }

      id = R.id.emoji_apple;
      TextView emojiApple = ViewBindings.findChildViewById(rootView, id);
      if (emojiApple == null) {
        break missingId;
      }

      id = R.id.emoji_banana;
      TextView emojiBanana = ViewBindings.findChildViewById(rootView, id);
      if (emojiBanana == null) {
        break missingId;
      }

      id = R.id.emoji_carrot;
      TextView emojiCarrot = ViewBindings.findChildViewById(rootView, id);
      if (emojiCarrot == null) {
        break missingId;
      }

      id = R.id.emoji_cookie;
      TextView emojiCookie = ViewBindings.findChildViewById(rootView, id);
      if (emojiCookie == null) {
        break missingId;
      }

      id = R.id.iv_bite_icon;
      ImageView ivBiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBiteIcon == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here even if progress_bar or a later id is also missing. A missing
      // emoji, btn_all_done or iv_bite_icon is still reported first, as a NullPointerException.
      ConstraintLayout overlayRoot = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.prompt_card;
      CardView promptCard = ViewBindings.findChildViewById(rootView, id);
      if (promptCard == null) {
        break missingId;
      }

      id = R.id.tv_bite_counter;
      TextView tvBiteCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvBiteCounter == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. By this point the overlayRoot cast has
      // already succeeded, so this one cannot fail.
      return new OverlayBitePromptBinding((ConstraintLayout) rootView, btnAllDone, emojiApple,
          emojiBanana, emojiCarrot, emojiCookie, ivBiteIcon, overlayRoot, progressBar,
          progressContainer, promptCard, tvBiteCounter, tvSubtitle, tvTimer, tvTitle);
    }
    // The resource name, such as com.obrivex:id/tv_timer, is appended to the message so the
    // failing layout entry is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
