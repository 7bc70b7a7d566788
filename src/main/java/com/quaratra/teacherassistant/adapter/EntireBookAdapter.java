/*
 * Lists VideoCollectionBean.LIST items as entirebooklist_item rows showing chapter title, creation
 * time, description and a cover loaded by Glide. Each item's status string chooses both the
 * background of text_tb and the text and colour of text_type. Status "2" gets the lvse30
 * background and dark text. Every other value gets the huise30 background, grey text, and a label
 * picked by the switch.
 */
package com.quaratra.teacherassistant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.audiobook.R;
import com.quaratra.teacherassistant.javabean.VideoCollectionBean;
import com.quaratra.teacherassistant.net.NetConst;
import com.quaratra.teacherassistant.util.SimpleRoundedCornersqj;

import java.util.List;

public class EntireBookAdapter extends RecyclerView.Adapter<EntireBookAdapter.ViewHolder> {
    private List<VideoCollectionBean.LIST> list;
    private Context context;
    public EntireBookAdapter(List<VideoCollectionBean.LIST> list,  Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 刷新
     */
    public void setData(List<VideoCollectionBean.LIST> list) {
        // Appends after the current rows. For example, 8 held plus 4 new notifies positions 8 to
        // 11. A null argument is ignored.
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
    public EntireBookAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entirebooklist_item, parent, false);
        return new EntireBookAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EntireBookAdapter.ViewHolder holder, int position) {
        holder.text_name.setText(list.get(position).chapter_title );
        holder.text_time.setText(list.get(position).create_time );
        holder.text_sm.setText(list.get(position).chapter_des );

        // The cover is transformed by SimpleRoundedCornersqj with NetConst.IMAGZJ, and ico_mrtxt
        // is shown when the load fails.
        Glide.with(context)
                .load(list.get(position).video_cover)
                .transform(new SimpleRoundedCornersqj(context, NetConst.IMAGZJ))
                .error(R.mipmap.ico_mrtxt)
                .into(holder.imag_tb);
        //再判断
        if (list.get(position).status.equals("2")){
            holder.text_tb.setBackgroundResource(R.drawable.lvse30);
            holder.text_type.setTextColor(Color.parseColor("#ff333333"));
            holder.text_type.setText("已完成");
        }else{
            // Background and colour are set in both branches, since a recycled row may still carry
            // the other branch's look.
            holder.text_tb.setBackgroundResource(R.drawable.huise30);
            holder.text_type.setTextColor(Color.parseColor("#B3B3B3"));
            // "0", "1001", "1002" and "1003" each get their own label. Any other status except
            // "2", including an empty string, falls to the default label.
            switch (list.get(position).status){
                case "0":
                    holder.text_type.setText("视频待生成");
                    break;
                case "1001":
                    holder.text_type.setText("执行工作流中");
                    break;
                case "1002":
                    holder.text_type.setText("创建剪映工程文件中");
                    break;
                case "1003":
                    holder.text_type.setText("生成视频文件中");
                    break;
                default:
                    holder.text_type.setText("生成视频失败");
                    break;
            }
        }

    }

    /**
     * Redraws every row after the shared list is changed directly.
     */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the six row views once per created holder, so binding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        ImageView imag_tb;
        TextView text_time;
        TextView text_sm;
        TextView text_tb;
        TextView text_type;
        public ViewHolder(@NonNull final View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            imag_tb = view.findViewById(R.id.imag_tb);
            text_time = view.findViewById(R.id.text_time);
            text_sm = view.findViewById(R.id.text_sm);
            text_tb = view.findViewById(R.id.text_tb);
            text_type = view.findViewById(R.id.text_type);
        }
    }
}
