/*
 * Lists PersonalCityBean entries as personalinformation_item1 rows, each with a name and an szm
 * label. An entry's isxs flag decides whether its szm is visible, and isxz marks the selected
 * entry, which is drawn in a different text colour. Tapping a name moves the selection to that
 * entry, posts a CityEventBus with "2" and the name, and redraws the whole list.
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
import com.quaratra.teacherassistant.javabean.PersonalCityBean;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private List<PersonalCityBean> list;
    private Context context;
    public CityAdapter(List<PersonalCityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 刷新
     */
    public void setData(List<PersonalCityBean> list) {
        // Appends after the current rows. For example, 20 held plus 3 new notifies positions 20 to
        // 22. A null argument is ignored.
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
    public CityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personalinformation_item1, parent, false);
        return new CityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityAdapter.ViewHolder holder, int position) {
        holder.text_name.setText(list.get(position).name);
        holder.text_szm.setText(list.get(position).szm);
        // INVISIBLE, unlike GONE, keeps the label's space in the row.
        if(list.get(position).isxs){
            holder.text_szm.setVisibility(View.VISIBLE);
        }else{
            holder.text_szm.setVisibility(View.INVISIBLE);
        }
        // Both branches set a colour, because a recycled row keeps whatever colour it was given
        // last.
        if(list.get(position).isxz){
            holder.text_name.setTextColor(Color.parseColor("#4881ED"));
        }else{
            holder.text_name.setTextColor(Color.parseColor("#ff666666"));
        }
        holder.text_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is single: every entry is cleared before the tapped one is set. For
                // example, tapping entry 3 after entry 1 leaves only entry 3 flagged.
                for (int i=0;i<list.size();i++){
                    list.get(i).isxz = false;
                }
                list.get(position).isxz= true;
                CityEventBus messageEventBus = new CityEventBus("2",list.get(position).name);
                EventBus.getDefault().post(messageEventBus);
                // A full refresh is needed because the previously selected row, wherever it sits,
                // must be rebound with the plain colour.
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

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        TextView text_szm;
        public ViewHolder(@NonNull final View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            text_szm = view.findViewById(R.id.text_szm);
        }
    }
}
