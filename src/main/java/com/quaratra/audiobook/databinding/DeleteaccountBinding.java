/*
 * Gives typed access to the deleteaccount layout. inflate builds the tree, and bind checks four
 * ids under a RelativeLayout root and wraps the nested layout found at included in its own
 * TitleBslayoutBinding. Callers read the public fields and use getRoot() as the content.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class DeleteaccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagTop;

  /**
   * This field is a nested binding rather than a raw view, so the included layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final TitleBslayoutBinding included;

  @NonNull
  public final TextView textQrzx;

  @NonNull
  public final TextView textc;

  private DeleteaccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagTop,
      @NonNull TitleBslayoutBinding included, @NonNull TextView textQrzx, @NonNull TextView textc) {
    this.rootView = rootView;
    this.imagTop = imagTop;
    this.included = included;
    this.textQrzx = textQrzx;
    this.textc = textc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent only for layout params. Adding it happens below and only
    // on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.deleteaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteaccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imag_top;
      ImageView imagTop = ViewBindings.findChildViewById(rootView, id);
      if (imagTop == null) {
        break missingId;
      }

      id = R.id.included;
      // Found as a plain View because only its existence is checked here; its children are bound
      // on the next line.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Delegates to TitleBslayoutBinding.bind. Any exception it throws leaves this method
      // directly instead of going through the missingId path below.
      TitleBslayoutBinding binding_included = TitleBslayoutBinding.bind(included);

      id = R.id.text_qrzx;
      TextView textQrzx = ViewBindings.findChildViewById(rootView, id);
      if (textQrzx == null) {
        break missingId;
      }

      id = R.id.textc;
      TextView textc = ViewBindings.findChildViewById(rootView, id);
      if (textc == null) {
        break missingId;
      }

      return new DeleteaccountBinding((RelativeLayout) rootView, imagTop, binding_included,
          textQrzx, textc);
    }
    // Reached only through a break: id is the first of imag_top, included, text_qrzx and textc
    // that was not found, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
