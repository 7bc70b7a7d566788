/*
 * Renders GETYSBEAN names as single-choice chips from yinyue_item, and the chosen entry is the one
 * whose isxz flag is set. Tapping a chip clears all flags and marks that chip. It then posts a
 * YinyueEventBus with this adapter's type, the chosen name and an empty string, and rebinds every
 * row. setData appends to the caller's list and announces only the added range.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.YinyueEventBus;
import com.quaratra.teacherassistant.javabean.GETYSBEAN;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ParagraphAdapter extends RecyclerView.Adapter<ParagraphAdapter.ViewHolder> {

    private List<GETYSBEAN> list;
    private Context context;
    /**
     * Fixed at construction and passed unchanged into every YinyueEventBus this adapter posts.
     */
    private String type;

    public ParagraphAdapter(String type, List<GETYSBEAN> list, Context context) {
        this.type = type;
        this.list = list;
        this.context = context;
    }

    /**
     * Appends to the caller's list. For example, 2 existing entries plus 3 new ones report an
     * insertion of 3 at position 2. Null input is ignored.
     */
    public void setData(List<GETYSBEAN> list) {
        if (list != null) {
            int s = 0;
            try {
                s = this.list.size();
            } catch (Exception e) {
            }
            try {
                this.list.addAll(list);
                notifyItemRangeInserted(s, list.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yinyue_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.text_name.setText(list.get(position).name);

        // Both branches set the background drawable and the text color, so recycled chips show the
        // right state.
        if (list.get(position).isxz) {
            holder.text_name.setBackgroundResource(R.drawable.huisek8);
            holder.text_name.setTextColor(Color.parseColor("#885AC8"));
        } else {
            holder.text_name.setBackgroundResource(R.drawable.huise8);
            holder.text_name.setTextColor(Color.parseColor("#ff555555"));
        }
        holder.text_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first leaves at most one entry selected once the tapped one
                // is marked. The full notifyDataSetChanged afterwards redraws the chip that lost
                // its selection as well as the new one.
                for (int i = 0 ; i<list.size(); i++){
                    list.get(i).isxz=false;
                }
                list.get(position).isxz=true;
                YinyueEventBus gzd=new YinyueEventBus(type,list.get(position).name,"");
                EventBus.getDefault().post(gzd);
               notifyDataSetChanged();
            }
        });

    }

    public void update() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            text_name = itemView.findViewById(R.id.text_name);
        }
    }


}
