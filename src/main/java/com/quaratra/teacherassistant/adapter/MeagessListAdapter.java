/*
 * Shows a list of strings in a RecyclerView, one meagesslist_item row per string:
 * onCreateViewHolder inflates a row and keeps its text_name view in a ViewHolder, and
 * onBindViewHolder writes the string at that position into it.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.audiobook.R;

import java.util.List;

/**
 * Adapter for meagesslist_item rows: one message text each.
 */
public class MeagessListAdapter extends RecyclerView.Adapter<MeagessListAdapter.ViewHolder> {
    /**
     * Held by reference, so after the caller changes this list it must notify the adapter;
     * getItemCount reads its size each time.
     */
    private List<String> list;
    private Context context;

    public MeagessListAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meagesslist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text_name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;

        public ViewHolder(@NonNull View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
        }
    }
}
