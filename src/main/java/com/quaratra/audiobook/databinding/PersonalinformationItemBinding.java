/*
 * Binds the personalinformation_item layout, a LinearLayout root holding one TextView found under
 * text_name. bind, reached directly or through either inflate overload, throws a
 * NullPointerException naming text_name if that view is absent.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

/**
 * A view binding class for the layout resource com.quaratra.audiobook:layout/personalinformation_item.
 */
@SuppressWarnings("unused")
public final class PersonalinformationItemBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textName;

    private PersonalinformationItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textName) {
        this.rootView = rootView;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalinformationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static PersonalinformationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping the inflater's attach flag false makes it return this layout's root, not parent,
        // so bind searches the right view.
        View root = inflater.inflate(R.layout.personalinformation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalinformationItemBinding bind(@NonNull View rootView) {
        // With a single view to find, the check is done inline instead of through a labeled block.
        int id = R.id.text_name;
        TextView textName = ViewBindings.findChildViewById(rootView, id);
        if (textName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the child is found. A non-LinearLayout root therefore fails
        // here with ClassCastException.
        return new PersonalinformationItemBinding((LinearLayout) rootView, textName);
    }
}
