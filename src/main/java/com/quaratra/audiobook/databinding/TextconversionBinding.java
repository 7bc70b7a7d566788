/*
 * Binds the textconversion layout: its root RelativeLayout, an input EditText, two LinearLayouts,
 * a RelativeLayout and a TextView, plus the included title layout held as a nested
 * TitleBslayoutBinding. The inflate overloads build the tree and pass it to bind. bind looks up
 * each required child in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

@SuppressWarnings("ALL")
public final class TextconversionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editInput;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the title's image and text
   * through included.imagFh and included.textTitle.
   */
  @NonNull
  public final TitleBslayoutBinding included;

  @NonNull
  public final LinearLayout linearQingkong;

  @NonNull
  public final LinearLayout linearZt;

  @NonNull
  public final RelativeLayout relativeButton;

  @NonNull
  public final TextView textSubmint;

  private TextconversionBinding(@NonNull RelativeLayout rootView, @NonNull EditText editInput,
      @NonNull TitleBslayoutBinding included, @NonNull LinearLayout linearQingkong,
      @NonNull LinearLayout linearZt, @NonNull RelativeLayout relativeButton,
      @NonNull TextView textSubmint) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.included = included;
    this.linearQingkong = linearQingkong;
    this.linearZt = linearZt;
    this.relativeButton = relativeButton;
    this.textSubmint = textSubmint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextconversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextconversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching is done by the check below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.textconversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextconversionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still set to the missing view's id, so
    // one throw after the block serves all six lookups.
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binding the included subtree also checks that subtree's own required children; if one is
      // absent, TitleBslayoutBinding.bind throws with that child's id, and the lookups below never
      // run.
      TitleBslayoutBinding includedBinding = TitleBslayoutBinding.bind(included);

      id = R.id.linear_qingkong;
      LinearLayout linearQingkong = ViewBindings.findChildViewById(rootView, id);
      if (linearQingkong == null) {
        break missingId;
      }

      id = R.id.linear_zt;
      LinearLayout linearZt = ViewBindings.findChildViewById(rootView, id);
      if (linearZt == null) {
        break missingId;
      }

      id = R.id.relative_button;
      RelativeLayout relativeButton = ViewBindings.findChildViewById(rootView, id);
      if (relativeButton == null) {
        break missingId;
      }

      id = R.id.text_submint;
      TextView textSubmint = ViewBindings.findChildViewById(rootView, id);
      if (textSubmint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException even when every child was found.
      return new TextconversionBinding((RelativeLayout) rootView, editInput, includedBinding,
          linearQingkong, linearZt, relativeButton, textSubmint);
    }
    // getResourceName yields the full name, e.g. "com.quaratra.audiobook:id/edit_input", which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
