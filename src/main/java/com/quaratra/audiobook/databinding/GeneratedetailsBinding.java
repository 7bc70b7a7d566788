/*
 * Wraps the view tree of R.layout.generatedetails, whose root must be a RelativeLayout, and
 * exposes eleven of its descendants as typed final fields. Callers either pass a LayoutInflater to
 * inflate, which builds the tree and hands it to bind, or call bind on a tree they already hold.
 * bind resolves each id in a fixed order and creates an instance only when all of them are found,
 * so a constructed binding holds no null view. The fields are set once in the constructor, and the
 * class keeps no other state.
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

public final class GeneratedetailsBinding implements ViewBinding {
  /**
   * Root of the wrapped tree, returned by getRoot; bind has already cast it to RelativeLayout
   * before it reaches the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagFh;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearLayout linearCope;

  @NonNull
  public final LinearLayout linearCx;

  @NonNull
  public final LinearLayout linearDb;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView textContext;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNamec;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private GeneratedetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagFh,
      @NonNull LinearLayout linearButton, @NonNull LinearLayout linearCope,
      @NonNull LinearLayout linearCx, @NonNull LinearLayout linearDb,
      @NonNull NestedScrollView scrollview, @NonNull TextView textContext,
      @NonNull TextView textName, @NonNull TextView textNamec, @NonNull TextView textTitle,
      @NonNull TextView textType) {
    this.rootView = rootView;
    this.imagFh = imagFh;
    this.linearButton = linearButton;
    this.linearCope = linearCope;
    this.linearCx = linearCx;
    this.linearDb = linearDb;
    this.scrollview = scrollview;
    this.textContext = textContext;
    this.textName = textName;
    this.textNamec = textNamec;
    this.textTitle = textTitle;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneratedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneratedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. Here parent only supplies layout params, and
    // the attach is done below, so root is the layout's own root and not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.generatedetails, parent, false);
    // A true flag needs a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneratedetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // Control cannot run off the end of the block because its last statement returns.
    missingId: {
      id = R.id.imag_fh;
      // The lookup searches the views below rootView. If the view under this id has a different
      // type, the assignment throws ClassCastException instead of breaking out.
      ImageView imagFh = ViewBindings.findChildViewById(rootView, id);
      if (imagFh == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.linear_cope;
      LinearLayout linearCope = ViewBindings.findChildViewById(rootView, id);
      if (linearCope == null) {
        break missingId;
      }

      id = R.id.linear_cx;
      LinearLayout linearCx = ViewBindings.findChildViewById(rootView, id);
      if (linearCx == null) {
        break missingId;
      }

      id = R.id.linear_db;
      LinearLayout linearDb = ViewBindings.findChildViewById(rootView, id);
      if (linearDb == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_context;
      TextView textContext = ViewBindings.findChildViewById(rootView, id);
      if (textContext == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_namec;
      TextView textNamec = ViewBindings.findChildViewById(rootView, id);
      if (textNamec == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a RelativeLayout, even if every
      // child id was found.
      return new GeneratedetailsBinding((RelativeLayout) rootView, imagFh, linearButton, linearCope,
          linearCx, linearDb, scrollview, textContext, textName, textNamec, textTitle, textType);
    }
    // Example: if text_title is the first id missing, id still equals R.id.text_title here and the
    // message ends with its name in package:id/text_title form. text_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
