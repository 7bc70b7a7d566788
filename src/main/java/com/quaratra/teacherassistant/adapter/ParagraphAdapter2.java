/*
 * Shows ParagraphBean rows as a single-choice list where the row with isxz set is highlighted and
 * shows a play button. No audio is played here: tapping a row selects it and posts a
 * YinyueEventBus of type "3", while the play button posts type "4". Each event carries the row's
 * name and url, leaving playback to whoever subscribes.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.eventbus.YinyueEventBus;
import com.quaratra.teacherassistant.javabean.ParagraphBean;
import com.quaratra.teacherassistant.net.NetConst;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ParagraphAdapter2 extends RecyclerView.Adapter<ParagraphAdapter2.ViewHolder> {

    private List<ParagraphBean>list;
    private Context context;


    public ParagraphAdapter2(List<ParagraphBean>list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends list2 and notifies only the new range: with 2 rows and 4 added, positions 2 to 5 are
     * inserted. A null list2 does nothing.
     */
    public void setData(List<ParagraphBean>list2){
        if(list2!=null){
            int myposition=0;
            try {
                // Read before addAll since the old size is the first new position.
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
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.beijingyinyue1,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ParagraphBean bean=list.get(position);
        holder.text_name.setText(bean.desname);
        Glide.with(context)
                .load(bean.img)
                .transform( new SimpleRoundedCornersqj(context, NetConst.IMAGZJ))
                .error(R.mipmap.ico_scbjmr)
                .into(holder.imag_tb);
        // The selected row gets the lanse8 background and light text and shows the play button;
        // the others hide it with GONE, so it takes no space.
        if(bean.isxz){
            holder.relative_back.setBackgroundResource(R.drawable.lanse8);
            holder.text_name.setTextColor(Color.parseColor("#ffcda9ff"));
            holder.imag_bf.setVisibility(View.VISIBLE);
        }else {
            holder.relative_back.setBackgroundResource(R.drawable.bzhs_fff8);
            holder.text_name.setTextColor(Color.parseColor("#ffffff"));
            holder.imag_bf.setVisibility(View.GONE);
        }
        // Posts without changing the selection; the button is visible only on the selected row.
        holder.imag_bf.setOnClickListener(v -> {
            YinyueEventBus eventBus=new YinyueEventBus("4",bean.desname,bean.url);
            EventBus.getDefault().post(eventBus);
        });
        holder.relative_back.setOnClickListener(v -> {
            // Every flag is cleared first so exactly one row stays selected; the full refresh then
            // restyles both the old and the new selection.
            for (int i=0;i<list.size();i++){
                list.get(i).isxz=false;
            }
            list.get(position).isxz=true;
            YinyueEventBus eventBus=new YinyueEventBus("3",bean.desname,bean.url);
            EventBus.getDefault().post(eventBus);
            notifyDataSetChanged();
        });
    }



    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list==null?0:list.size();
    }

    /**
     * Holds the row's views, looked up once for each inflated layout.
     */
    class ViewHolder  extends RecyclerView.ViewHolder{
        ImageView imag_tb;
        RelativeLayout relative_back;
        TextView text_name;
        ImageView imag_bf;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imag_tb= itemView.findViewById(R.id.imag_tb);
            relative_back= itemView.findViewById(R.id.relative_back);
            text_name= itemView.findViewById(R.id.text_name);
            imag_bf= itemView.findViewById(R.id.imag_bf);
        }
    }
}
