/*
 * Binds the reportsuggestions layout, a RelativeLayout root, to typed fields for its four child
 * views: two EditTexts, a RecyclerView and a TextView. Both inflate overloads end in bind, which
 * can also be applied to an already inflated root. bind looks the ids up in a fixed order and
 * throws a NullPointerException naming the first one absent. The object is built only after all
 * four are found, so none of its fields is null.
 */
package com.quaratra.audiobook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

/**
 * A view binding class for the layout resource com.quaratra.audiobook:layout/reportsuggestions.
 */
@SuppressWarnings("unused")
public final class ReportsuggestionsBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout. getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field is the child found under the matching id, and is non-null once the object
     * exists.
     */
    @NonNull
    public final EditText editContent;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView textOut;

    /**
     * Private, so only bind creates instances, after checking all four views.
     */
    private ReportsuggestionsBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText editContent, @NonNull EditText editPhone,
            @NonNull RecyclerView listView, @NonNull TextView textOut) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.editPhone = editPhone;
        this.listView = listView;
        this.textOut = textOut;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent, so the root stays detached and has no container layout parameters.
     */
    @NonNull
    public static ReportsuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportsuggestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so the inflater returns this layout's root rather than
        // parent. parent still provides layout parameters.
        View root = inflater.inflate(R.layout.reportsuggestions, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportsuggestionsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The first null lookup breaks out with id set to that view, skipping the remaining
        // lookups and the return.
        missingId: {
            id = R.id.edit_content;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.list_view;
            // The generic result is cast to RecyclerView on assignment, so a different view type
            // under list_view throws ClassCastException.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.text_out;
            TextView textOut = ViewBindings.findChildViewById(rootView, id);
            if (textOut == null) {
                break missingId;
            }

            // The root cast follows all lookups, so a missing child is reported before a wrongly
            // typed root.
            return new ReportsuggestionsBinding((RelativeLayout) rootView, editContent, editPhone,
                    listView, textOut);
        }
        // A missing text_out, for example, gives "Missing required view with ID:
        // com.quaratra.audiobook:id/text_out".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
