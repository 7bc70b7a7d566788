/*
 * Shows AiHistoryBean records in a RecyclerView, with one aihistory_item row each showing
 * template_res and create_time. The adapter keeps and changes the very list passed to its
 * constructor. Tapping a row's delete icon posts a DelectJlEventIDBus with the record id and "1"
 * on the default EventBus, so removal is left to whatever subscribes. Tapping the row opens
 * GenerateDetails with that id as the "id" extra.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.DelectJlEventIDBus;
import com.quaratra.teacherassistant.javabean.AiHistoryBean;
import com.quaratra.teacherassistant.ui.activity.GenerateDetails;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AiHistoryAdapter extends RecyclerView.Adapter<AiHistoryAdapter.ViewHolder> {
    private List<AiHistoryBean> list;
    private Context context;
    public AiHistoryAdapter(List<AiHistoryBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 刷新
     */
    public void setData(List<AiHistoryBean> list) {
        // Appends rather than replaces. The old size is read first so that the inserted range
        // starts right after the existing rows: for example, 10 held plus 5 new notifies positions
        // 10 to 14. A null argument changes nothing.
        if (list != null) {
            int size = 0;
            try {
                size = this.list.size();
            } catch (Exception e) {

            }
            try {
                this.list.addAll(list);
                notifyItemRangeInserted(size, list.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public AiHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aihistory_item, parent, false);
        return new AiHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AiHistoryAdapter.ViewHolder holder, int position) {
        // Rows are rebound when reused, so both listeners are set again on every bind and capture
        // this bind's position.
        holder.text_name.setText(list.get(position).template_res);
        holder.text_time.setText(list.get(position).create_time);
        holder.imag_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelectJlEventIDBus messageEventBus = new DelectJlEventIDBus(list.get(position).id, "1");
                EventBus.getDefault().post(messageEventBus);
            }
        });
        holder.linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the context given to the constructor, not from the row
                // view's context.
                context.startActivity(new Intent(context, GenerateDetails.class).putExtra("id",list.get(position).id));
            }
        });
    }

    /**
     * Redraws every row. Use it after the shared list is changed directly, since the adapter gets
     * no other notice of such changes.
     */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the four row views once per created holder, so binding does not search the view tree
     * each time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        TextView text_time;
        ImageView imag_delect;
        LinearLayout linear_item;
        public ViewHolder(@NonNull final View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            text_time = view.findViewById(R.id.text_time);
            imag_delect = view.findViewById(R.id.imag_delect);
            linear_item = view.findViewById(R.id.linear_item);

        }
    }
}
