/*
 * Renders a row of named chips from UtilitiesPlBean1 items and highlights each one whose isxz flag
 * is set. A click leaves exactly one chip highlighted. Tapping a chip moves the highlight to it
 * and posts its name as a UtilitiesEventBus on the default EventBus, so subscribers learn of the
 * choice without holding this adapter.
 */
package com.quaratra.teacherassistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.UtilitiesEventBus;
import com.quaratra.teacherassistant.javabean.UtilitiesPlBean1;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UtilitiesAdapter extends RecyclerView.Adapter<UtilitiesAdapter.ViewHolder> {
    private Context context;
    private List<UtilitiesPlBean1> list;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;

        public ViewHolder(final View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
        }

    }

    public UtilitiesAdapter(List<UtilitiesPlBean1> list, Context context) {
        this.list = list;
        this.context = context;

    }

    /**
     * Appends to the caller's list and inserts only the new range. For example, 3 chips plus 2
     * more inserts rows 3 and 4. A null page is ignored.
     */
    public void setData(List<UtilitiesPlBean1> list1) {
        if (list1 != null) {
            int previous_index = 0;
            try {
                previous_index = list.size();
            } catch (Exception e) {

            }
            try {
                list.addAll(list1);
                notifyItemRangeInserted(previous_index, list1.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.utilities_plitem, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.text_name.setText(list.get(position).name);
        // Both branches set the background and the text color, since a recycled holder would
        // otherwise keep the previous chip's look.
        if (list.get(position).isxz) {
            holder.text_name.setBackgroundResource(R.drawable.bzhs_lanse16);
            holder.text_name.setTextColor(Color.parseColor("#D0B5FD"));
        } else {
            holder.text_name.setBackgroundResource(R.drawable.bzhs_huisek16);
            holder.text_name.setTextColor(Color.parseColor("#333333"));
        }
        holder.text_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every flag is cleared before the tapped one is set, which keeps a single
                // selection. The full notifyDataSetChanged is needed because the previously
                // selected chip, wherever it sits, must redraw too.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isxz = false;
                }
                list.get(position).isxz = true;
                UtilitiesEventBus typex = new UtilitiesEventBus(list.get(position).name);
                EventBus.getDefault().post(typex);
                notifyDataSetChanged();
            }
        });

    }


    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
