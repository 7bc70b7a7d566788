/*
 * Gives typed, direct access to the views of the fragment_my layout, whose outermost element is a
 * NestedScrollView. Both inflate overloads build the view tree and pass its root to bind, the only
 * place instances are made. bind looks up nineteen required child views by id in a fixed order and
 * calls the private constructor only when all are found. The first failed lookup instead ends in a
 * NullPointerException naming that id, so an instance always holds non-null views from one tree.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.util.RoundImageView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it; a layout whose outermost element
   * has another type fails with ClassCastException even when every child is present.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the child whose id is its name in snake case, such as linearGrzl for
   * linear_grzl and relativeYc1 for relative_yc1; all are final and set once.
   */
  @NonNull
  public final RoundImageView icoLogo;

  @NonNull
  public final ImageView imagType;

  @NonNull
  public final LinearLayout linearGrzl;

  @NonNull
  public final LinearLayout linearHycz;

  @NonNull
  public final LinearLayout linearJbfk;

  @NonNull
  public final LinearLayout linearLxkf;

  @NonNull
  public final LinearLayout linearShezhi;

  @NonNull
  public final LinearLayout linearYc;

  @NonNull
  public final LinearLayout linearYhxy;

  @NonNull
  public final LinearLayout linearYsxy;

  @NonNull
  public final LinearLayout linearZl;

  @NonNull
  public final RelativeLayout relativeButton;

  @NonNull
  public final RelativeLayout relativeVip;

  @NonNull
  public final RelativeLayout relativeYc1;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textJf;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textType;

  /**
   * Private so that bind is the only caller, and bind passes nothing it has not already checked
   * for null.
   */
  private FragmentMyBinding(@NonNull NestedScrollView rootView, @NonNull RoundImageView icoLogo,
      @NonNull ImageView imagType, @NonNull LinearLayout linearGrzl,
      @NonNull LinearLayout linearHycz, @NonNull LinearLayout linearJbfk,
      @NonNull LinearLayout linearLxkf, @NonNull LinearLayout linearShezhi,
      @NonNull LinearLayout linearYc, @NonNull LinearLayout linearYhxy,
      @NonNull LinearLayout linearYsxy, @NonNull LinearLayout linearZl,
      @NonNull RelativeLayout relativeButton, @NonNull RelativeLayout relativeVip,
      @NonNull RelativeLayout relativeYc1, @NonNull TextView textId, @NonNull TextView textJf,
      @NonNull TextView textName, @NonNull TextView textTime, @NonNull TextView textType) {
    this.rootView = rootView;
    this.icoLogo = icoLogo;
    this.imagType = imagType;
    this.linearGrzl = linearGrzl;
    this.linearHycz = linearHycz;
    this.linearJbfk = linearJbfk;
    this.linearLxkf = linearLxkf;
    this.linearShezhi = linearShezhi;
    this.linearYc = linearYc;
    this.linearYhxy = linearYhxy;
    this.linearYsxy = linearYsxy;
    this.linearZl = linearZl;
    this.relativeButton = relativeButton;
    this.relativeVip = relativeVip;
    this.relativeYc1 = relativeYc1;
    this.textId = textId;
    this.textJf = textJf;
    this.textName = textName;
    this.textTime = textTime;
    this.textType = textType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, LayoutInflater cannot resolve the root
   * element's layout_ attributes, so whoever later adds the root supplies its layout parameters.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here: with true, LayoutInflater would return the parent instead
   * of the new root, and bind would search and cast the wrong view. Passing parent still lets the
   * inflater build layout parameters for the root.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the root is
    // appended before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not just one from inflate; children are searched for
   * beneath rootView, not in rootView itself, so rootView's own id is not one of the checks.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so only one missing view is ever reported: if linear_yc and
    // text_id were both absent, the message names linear_yc, the earlier of the two.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id just tested.
      id = R.id.ico_logo;
      // findChildViewById is generic, so the cast to RoundImageView happens at this assignment; a
      // view with this id but another class throws ClassCastException here rather than being
      // reported missing.
      RoundImageView icoLogo = ViewBindings.findChildViewById(rootView, id);
      if (icoLogo == null) {
        break missingId;
      }

      id = R.id.imag_type;
      ImageView imagType = ViewBindings.findChildViewById(rootView, id);
      if (imagType == null) {
        break missingId;
      }

      id = R.id.linear_grzl;
      LinearLayout linearGrzl = ViewBindings.findChildViewById(rootView, id);
      if (linearGrzl == null) {
        break missingId;
      }

      id = R.id.linear_hycz;
      LinearLayout linearHycz = ViewBindings.findChildViewById(rootView, id);
      if (linearHycz == null) {
        break missingId;
      }

      id = R.id.linear_jbfk;
      LinearLayout linearJbfk = ViewBindings.findChildViewById(rootView, id);
      if (linearJbfk == null) {
        break missingId;
      }

      id = R.id.linear_lxkf;
      LinearLayout linearLxkf = ViewBindings.findChildViewById(rootView, id);
      if (linearLxkf == null) {
        break missingId;
      }

      id = R.id.linear_shezhi;
      LinearLayout linearShezhi = ViewBindings.findChildViewById(rootView, id);
      if (linearShezhi == null) {
        break missingId;
      }

      id = R.id.linear_yc;
      LinearLayout linearYc = ViewBindings.findChildViewById(rootView, id);
      if (linearYc == null) {
        break missingId;
      }

      id = R.id.linear_yhxy;
      LinearLayout linearYhxy = ViewBindings.findChildViewById(rootView, id);
      if (linearYhxy == null) {
        break missingId;
      }

      id = R.id.linear_ysxy;
      LinearLayout linearYsxy = ViewBindings.findChildViewById(rootView, id);
      if (linearYsxy == null) {
        break missingId;
      }

      id = R.id.linear_zl;
      LinearLayout linearZl = ViewBindings.findChildViewById(rootView, id);
      if (linearZl == null) {
        break missingId;
      }

      id = R.id.relative_button;
      RelativeLayout relativeButton = ViewBindings.findChildViewById(rootView, id);
      if (relativeButton == null) {
        break missingId;
      }

      id = R.id.relative_vip;
      RelativeLayout relativeVip = ViewBindings.findChildViewById(rootView, id);
      if (relativeVip == null) {
        break missingId;
      }

      id = R.id.relative_yc1;
      RelativeLayout relativeYc1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeYc1 == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_jf;
      TextView textJf = ViewBindings.findChildViewById(rootView, id);
      if (textJf == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast is the final check that
      // can fail.
      return new FragmentMyBinding((NestedScrollView) rootView, icoLogo, imagType, linearGrzl,
          linearHycz, linearJbfk, linearLxkf, linearShezhi, linearYc, linearYhxy, linearYsxy,
          linearZl, relativeButton, relativeVip, relativeYc1, textId, textJf, textName, textTime,
          textType);
    }
    // getResourceName yields "package:type/name". A missing text_type reads as "Missing required
    // view with ID: com.quaratra.audiobook:id/text_type".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads receive this exception in place of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
