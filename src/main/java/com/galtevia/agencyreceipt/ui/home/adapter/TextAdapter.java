/*
 * Shows the names from a list of SpinnerBean as tappable rows from item_spiner_product and reports
 * each tap by position to a single listener. Each holder wires the click on its text view once,
 * when it is created. setData later fills in the name for whatever position the holder is bound
 * to.
 */
package com.galtevia.agencyreceipt.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.bean.SpinnerBean;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.MyViewHolder>{
    Context context;
    List<SpinnerBean> list;
    private TextAdapter.OnItemClickListener mOnItemClickListener;//声明对象

    public TextAdapter(Context context, List<SpinnerBean>list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spiner_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(position);
    }
    // 提供set方法
    public void setOnItemClickListener(TextAdapter.OnItemClickListener mOnItemClickListener) {
        // Replaces any earlier listener, since only one is held.
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before its data does.
        if (list==null){
            return 0;
        }
        return list.size();
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position, so the index stays right
                    // after the holder is reused. A listener must be set before any tap, because
                    // it is called here without a null check.
                    mOnItemClickListener.onItemClick(getLayoutPosition());
                }
            });

        }

        public void setData(int position) {
            // position comes from onBindViewHolder, so it lies between 0 and getItemCount() - 1.
            name.setText(list.get(position).getName());
        }
    }
}
