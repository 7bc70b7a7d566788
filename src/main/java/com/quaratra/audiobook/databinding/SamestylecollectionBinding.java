/*
 * Keeps typed references to the views of the samestylecollection layout so callers reach them
 * without their own lookups. An instance comes only from inflate or bind: inflate builds the tree
 * from R.layout.samestylecollection and hands its root to bind, which finds each of twenty
 * required child views by ID in a fixed order and passes them to the private constructor. All
 * fields are final and set once, and getRoot returns the same RelativeLayout that bind received.
 * If any child is absent, no instance is made and bind throws instead.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quaratra.audiobook.R;

public final class SamestylecollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final ImageView exoReplay;

  @NonNull
  public final ImageView imagDz;

  @NonNull
  public final ImageView imagFh;

  @NonNull
  public final ImageView imagFx;

  @NonNull
  public final LinearLayout linearYou;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout relativeHj;

  @NonNull
  public final StyledPlayerView styledPlayerView;

  @NonNull
  public final TextView textBc;

  @NonNull
  public final TextView textDz;

  @NonNull
  public final TextView textFx;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textXh;

  @NonNull
  public final TextView textXhr;

  @NonNull
  public final TextView textZjsm;

  @NonNull
  public final TextView textZjtitle;

  @NonNull
  public final DefaultTimeBar videoProgressBar;

  /**
   * Private, so every instance goes through bind, which has already checked each argument for
   * null; the constructor itself only stores the references.
   */
  private SamestylecollectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull ImageView exoReplay, @NonNull ImageView imagDz,
      @NonNull ImageView imagFh, @NonNull ImageView imagFx, @NonNull LinearLayout linearYou,
      @NonNull ProgressBar loadingProgress, @NonNull RelativeLayout relativeHj,
      @NonNull StyledPlayerView styledPlayerView, @NonNull TextView textBc, @NonNull TextView textDz,
      @NonNull TextView textFx, @NonNull TextView textNumber, @NonNull TextView textTitle,
      @NonNull TextView textXh, @NonNull TextView textXhr, @NonNull TextView textZjsm,
      @NonNull TextView textZjtitle, @NonNull DefaultTimeBar videoProgressBar) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoReplay = exoReplay;
    this.imagDz = imagDz;
    this.imagFh = imagFh;
    this.imagFx = imagFx;
    this.linearYou = linearYou;
    this.loadingProgress = loadingProgress;
    this.relativeHj = relativeHj;
    this.styledPlayerView = styledPlayerView;
    this.textBc = textBc;
    this.textDz = textDz;
    this.textFx = textFx;
    this.textNumber = textNumber;
    this.textTitle = textTitle;
    this.textXh = textXh;
    this.textXhr = textXhr;
    this.textZjsm = textZjsm;
    this.textZjtitle = textZjtitle;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent; without a parent the inflater builds no
   * LayoutParams for the root, so its layout_ size attributes are ignored until a container gives
   * it params.
   */
  @NonNull
  public static SamestylecollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamestylecollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater only uses parent to create matching
    // LayoutParams and never attaches the view itself.
    View root = inflater.inflate(R.layout.samestylecollection, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the caller has to
    // supply a non-null parent for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a tree missing a required ID throws here even when the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate; it must be a RelativeLayout whose descendants
   * carry all twenty IDs, or a runtime exception results.
   */
  @NonNull
  public static SamestylecollectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so on an early exit it still names the failing view: if
    // exo_play is absent, id equals R.id.exo_play at the break. Lookups stop at the first absent
    // view, so only one missing ID is reported even when several are gone.
    missingId: {
      id = R.id.exo_pause;
      // findChildViewById returns null when no view carries the ID; a view with the ID but of
      // another class instead fails the implicit cast with ClassCastException, not with the
      // missing-ID message.
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_replay;
      ImageView exoReplay = ViewBindings.findChildViewById(rootView, id);
      if (exoReplay == null) {
        break missingId;
      }

      id = R.id.imag_dz;
      ImageView imagDz = ViewBindings.findChildViewById(rootView, id);
      if (imagDz == null) {
        break missingId;
      }

      id = R.id.imag_fh;
      ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
      if (imagFh == null) {
        break missingId;
      }

      id = R.id.imag_fx;
      ImageView imagFx = ViewBindings.findChildViewById(rootView, id);
      if (imagFx == null) {
        break missingId;
      }

      id = R.id.linear_you;
      LinearLayout linearYou = ViewBindings.findChildViewById(rootView, id);
      if (linearYou == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.relative_hj;
      RelativeLayout relativeHj = ViewBindings.findChildViewById(rootView, id);
      if (relativeHj == null) {
        break missingId;
      }

      id = R.id.styledPlayerView;
      StyledPlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (styledPlayerView == null) {
        break missingId;
      }

      id = R.id.text_bc;
      TextView textBc = ViewBindings.findChildViewById(rootView, id);
      if (textBc == null) {
        break missingId;
      }

      id = R.id.text_dz;
      TextView textDz = ViewBindings.findChildViewById(rootView, id);
      if (textDz == null) {
        break missingId;
      }

      id = R.id.text_fx;
      TextView textFx = ViewBindings.findChildViewById(rootView, id);
      if (textFx == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_xh;
      TextView textXh = ViewBindings.findChildViewById(rootView, id);
      if (textXh == null) {
        break missingId;
      }

      id = R.id.text_xhr;
      TextView textXhr = ViewBindings.findChildViewById(rootView, id);
      if (textXhr == null) {
        break missingId;
      }

      id = R.id.text_zjsm;
      TextView textZjsm = ViewBindings.findChildViewById(rootView, id);
      if (textZjsm == null) {
        break missingId;
      }

      id = R.id.text_zjtitle;
      TextView textZjtitle = ViewBindings.findChildViewById(rootView, id);
      if (textZjtitle == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      DefaultTimeBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; nothing above checks the root's own type,
      // so this cast throws ClassCastException for a root that is not a RelativeLayout.
      return new SamestylecollectionBinding((RelativeLayout) rootView, exoPause, exoPlay,
          exoReplay, imagDz, imagFh, imagFx, linearYou, loadingProgress, relativeHj,
          styledPlayerView, textBc, textDz, textFx, textNumber, textTitle, textXh, textXhr,
          textZjsm, textZjtitle, videoProgressBar);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, so a missing
    // text_title ends the message in :id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
