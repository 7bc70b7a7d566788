/*
 * Lists PersonaalBean names as a single-choice text list, with the selected entry drawn blue and
 * the rest grey. Tapping a name makes it the only selected one, posts a CityEventBus of type "1"
 * carrying that name, and refreshes all rows so the colors follow the isxz flags.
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
import com.quaratra.teacherassistant.eventbus.CityEventBus;
import com.quaratra.teacherassistant.javabean.PersonaalBean;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter<PersonalAdapter.ViewHolder> {

    private List<PersonaalBean>list;
    private Context context;


    public PersonalAdapter(List<PersonaalBean>list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends list2 and notifies only the new range: from 3 rows, adding 2 inserts positions 3 and
     * 4. A null list2 does nothing.
     */
    public void setData(List<PersonaalBean>list2){
        if(list2!=null){
            int myposition=0;
            try {
                myposition=list.size();
            }catch (Exception e){
            }
            try {
                list.addAll(list2);
                notifyItemRangeInserted(myposition,list2.size());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.personalinformation_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text_name.setText(list.get(position).name);
        // The color comes only from isxz, so a tap just changes flags and the refresh restyles
        // every row.
        if(list.get(position).isxz){
            holder.text_name.setTextColor(Color.parseColor("#4881ED"));
        }else {
            holder.text_name.setTextColor(Color.parseColor("#ff666666"));
        }
        holder.text_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared before the tapped one is set, which keeps a single
                // selection.
                for (int i=0;i<list.size();i++){
                    list.get(i).isxz=false;
                }
                list.get(position).isxz=true;
                CityEventBus eventBus=new CityEventBus("1",list.get(position).name);
                EventBus.getDefault().post(eventBus);
                notifyDataSetChanged();
            }
        });
    }



    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so list must be non-null whenever the count is asked for.
        return list.size();
    }

    class ViewHolder  extends RecyclerView.ViewHolder{

        TextView text_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_name= itemView.findViewById(R.id.text_name);
        }
    }
}
