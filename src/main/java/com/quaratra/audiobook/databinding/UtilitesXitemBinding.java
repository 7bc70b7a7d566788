/*
 * Binds the utilites_xitem layout: a LinearLayout root holding two EditTexts, a RecyclerView and a
 * TextView. The one-argument inflate returns an unattached tree, while the three-argument form can
 * attach it to a given parent. bind resolves edit_cpname, edit_zs, list_view and text_name in
 * order and throws at the first one not found.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

@SuppressWarnings("ALL")
public final class UtilitesXitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCpname;

  @NonNull
  public final EditText editZs;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView textName;

  private UtilitesXitemBinding(@NonNull LinearLayout rootView, @NonNull EditText editCpname,
      @NonNull EditText editZs, @NonNull RecyclerView listView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.editCpname = editCpname;
    this.editZs = editZs;
    this.listView = listView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilitesXitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilitesXitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; the addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.utilites_xitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilitesXitemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the missing view, so the single throw after
    // the block reports the right id for any of the four lookups.
    missingId: {
      id = R.id.edit_cpname;
      EditText editCpname = ViewBindings.findChildViewById(rootView, id);
      if (editCpname == null) {
        break missingId;
      }

      id = R.id.edit_zs;
      EditText editZs = ViewBindings.findChildViewById(rootView, id);
      if (editZs == null) {
        break missingId;
      }

      // The list_view id is also bound by UpdatecityBinding, but the lookup is scoped to this
      // binding's rootView, so it finds only the view in this tree.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching the type getRoot
      // returns.
      return new UtilitesXitemBinding((LinearLayout) rootView, editCpname, editZs, listView,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
