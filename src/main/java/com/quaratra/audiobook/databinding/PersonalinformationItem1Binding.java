/*
 * Binds the personalinformation_item1 layout, a LinearLayout root with two TextViews found under
 * text_name and text_szm. Instances come only from bind, reached directly or through either
 * inflate overload. bind stops at the first id it cannot find and throws a NullPointerException
 * naming it.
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
 * A view binding class for the layout resource com.quaratra.audiobook:layout/personalinformation_item1.
 */
@SuppressWarnings("unused")
public final class PersonalinformationItem1Binding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textSzm;

    /**
     * Private, so only bind constructs instances, and both views are checked first.
     */
    private PersonalinformationItem1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView textName, @NonNull TextView textSzm) {
        this.rootView = rootView;
        this.textName = textName;
        this.textSzm = textSzm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalinformationItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Passing false to the inflater makes it
     * return this layout's root instead of parent.
     */
    @NonNull
    public static PersonalinformationItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personalinformation_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalinformationItem1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // If text_name is missing, the lookup for text_szm is never tried, and id still holds
        // text_name for the message.
        missingId: {
            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_szm;
            TextView textSzm = ViewBindings.findChildViewById(rootView, id);
            if (textSzm == null) {
                break missingId;
            }

            return new PersonalinformationItem1Binding((LinearLayout) rootView, textName, textSzm);
        }
        // If text_szm is absent, id still holds R.id.text_szm, so the message ends in
        // "com.quaratra.audiobook:id/text_szm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
