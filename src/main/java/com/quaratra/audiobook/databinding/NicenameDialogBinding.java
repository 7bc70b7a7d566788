/*
 * Binds the nicename_dialog layout: inflate builds it and passes the root to bind, which finds an
 * EditText, an ImageView and a TextView by id and keeps them with the LinearLayout root. The
 * binding is built only after all three lookups succeed, so its public fields are never null; the
 * first failed lookup makes bind throw.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

public final class NicenameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imagGb;

  @NonNull
  public final TextView textOk;

  private NicenameDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull ImageView imagGb, @NonNull TextView textOk) {
    this.rootView = rootView;
    this.editName = editName;
    this.imagGb = imagGb;
    this.textOk = textOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NicenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's top view for bind; a caller asking to
    // attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.nicename_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NicenameDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set for the error message.
    int id;
    // The search order is edit_name, imag_gb, text_ok; if two are missing, only the earlier one is
    // named.
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.imag_gb;
      ImageView imagGb = ViewBindings.findChildViewById(rootView, id);
      if (imagGb == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      return new NicenameDialogBinding((LinearLayout) rootView, editName, imagGb, textOk);
    }
    // Each step assigns id before searching, so here id holds the one whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
