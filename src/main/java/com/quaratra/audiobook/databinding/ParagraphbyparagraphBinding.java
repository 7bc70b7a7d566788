/*
 * Binds the paragraphbyparagraph layout to typed fields, so callers reach its eleven child views
 * without doing their own id lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves every id in a fixed order and builds the object only after all of them are found.
 * A binding therefore either holds every view or is never created, and the first absent id ends
 * the search with a NullPointerException that names it. Each field is final and set once in the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratra.audiobook.R;

/**
 * A view binding class for the layout resource com.quaratra.audiobook:layout/paragraphbyparagraph.
 */
@SuppressWarnings("unused")
public final class ParagraphbyparagraphBinding implements ViewBinding {
    /**
     * The root must be a RelativeLayout, because bind casts it. getRoot hands it back for the
     * caller to place on screen.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field holds the child that bind found under the matching id. None is null once
     * the object exists.
     */
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout linearBjyy;
    @NonNull
    public final LinearLayout linearClear;
    @NonNull
    public final LinearLayout linearCopy;
    @NonNull
    public final LinearLayout linearPy;
    @NonNull
    public final RecyclerView listViewbj;
    @NonNull
    public final RelativeLayout relativeButton;
    @NonNull
    public final TextView textBj;
    @NonNull
    public final TextView textNum;
    @NonNull
    public final TextView textPy;
    @NonNull
    public final TextView textSubmint;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every argument is present.
     */
    private ParagraphbyparagraphBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
            @NonNull LinearLayout linearBjyy, @NonNull LinearLayout linearClear,
            @NonNull LinearLayout linearCopy, @NonNull LinearLayout linearPy,
            @NonNull RecyclerView listViewbj, @NonNull RelativeLayout relativeButton,
            @NonNull TextView textBj, @NonNull TextView textNum, @NonNull TextView textPy,
            @NonNull TextView textSubmint) {
        this.rootView = rootView;
        this.editText = editText;
        this.linearBjyy = linearBjyy;
        this.linearClear = linearClear;
        this.linearCopy = linearCopy;
        this.linearPy = linearPy;
        this.listViewbj = listViewbj;
        this.relativeButton = relativeButton;
        this.textBj = textBj;
        this.textNum = textNum;
        this.textPy = textPy;
        this.textSubmint = textSubmint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    @NonNull
    public static ParagraphbyparagraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParagraphbyparagraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping the attach flag false lets the inflater build layout
        // parameters suited to parent without adding the view. With true, inflate would return
        // parent instead of the layout's root, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.paragraphbyparagraph, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParagraphbyparagraphBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the missing view.
        // Only a full run of all eleven lookups reaches the return.
        missingId: {
            id = R.id.edit_text;
            // The generic lookup result is cast to the declared type on assignment. A view of
            // another type under this id therefore throws ClassCastException rather than breaking
            // out.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.linear_bjyy;
            LinearLayout linearBjyy = ViewBindings.findChildViewById(rootView, id);
            if (linearBjyy == null) {
                break missingId;
            }

            id = R.id.linear_clear;
            LinearLayout linearClear = ViewBindings.findChildViewById(rootView, id);
            if (linearClear == null) {
                break missingId;
            }

            id = R.id.linear_copy;
            LinearLayout linearCopy = ViewBindings.findChildViewById(rootView, id);
            if (linearCopy == null) {
                break missingId;
            }

            id = R.id.linear_py;
            LinearLayout linearPy = ViewBindings.findChildViewById(rootView, id);
            if (linearPy == null) {
                break missingId;
            }

            id = R.id.list_viewbj;
            RecyclerView listViewbj = ViewBindings.findChildViewById(rootView, id);
            if (listViewbj == null) {
                break missingId;
            }

            id = R.id.relative_button;
            RelativeLayout relativeButton = ViewBindings.findChildViewById(rootView, id);
            if (relativeButton == null) {
                break missingId;
            }

            id = R.id.text_bj;
            TextView textBj = ViewBindings.findChildViewById(rootView, id);
            if (textBj == null) {
                break missingId;
            }

            id = R.id.text_num;
            TextView textNum = ViewBindings.findChildViewById(rootView, id);
            if (textNum == null) {
                break missingId;
            }

            id = R.id.text_py;
            TextView textPy = ViewBindings.findChildViewById(rootView, id);
            if (textPy == null) {
                break missingId;
            }

            id = R.id.text_submint;
            TextView textSubmint = ViewBindings.findChildViewById(rootView, id);
            if (textSubmint == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a missing child is reported before a root
            // of the wrong type, which would fail here with ClassCastException.
            return new ParagraphbyparagraphBinding((RelativeLayout) rootView, editText, linearBjyy,
                    linearClear, linearCopy, linearPy, listViewbj, relativeButton, textBj,
                    textNum, textPy, textSubmint);
        }
        // A missing edit_text, for example, gives "Missing required view with ID:
        // com.quaratra.audiobook:id/edit_text".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
