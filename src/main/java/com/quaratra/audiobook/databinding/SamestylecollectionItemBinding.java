/*
 * Binds the samestylecollection_item layout, a LinearLayout root with five required children, into
 * a holder of final references. inflate creates the tree and passes its root to bind, which looks
 * up imag_tb, linear_item, text_janjie, text_time and text_xhr in that order and hands them to the
 * private constructor, or throws naming the first one absent.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class SamestylecollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagTb;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView textJanjie;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textXhr;

  private SamestylecollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagTb, @NonNull LinearLayout linearItem, @NonNull TextView textJanjie,
      @NonNull TextView textTime, @NonNull TextView textXhr) {
    this.rootView = rootView;
    this.imagTb = imagTb;
    this.linearItem = linearItem;
    this.textJanjie = textJanjie;
    this.textTime = textTime;
    this.textXhr = textXhr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamestylecollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamestylecollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, since false is passed; parent only shapes the root's
    // LayoutParams, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.samestylecollection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamestylecollectionItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // If text_time is the first absent view, id holds R.id.text_time when the block exits and the
    // message names it; text_xhr is then never looked up.
    missingId: {
      id = R.id.imag_tb;
      ImageView imagTb = ViewBindings.findChildViewById(rootView, id);
      if (imagTb == null) {
        break missingId;
      }

      id = R.id.linear_item;
      LinearLayout linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.text_janjie;
      TextView textJanjie = ViewBindings.findChildViewById(rootView, id);
      if (textJanjie == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_xhr;
      TextView textXhr = ViewBindings.findChildViewById(rootView, id);
      if (textXhr == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass, so a root of another
      // class throws ClassCastException at this point.
      return new SamestylecollectionItemBinding((LinearLayout) rootView, imagTb, linearItem,
          textJanjie, textTime, textXhr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
