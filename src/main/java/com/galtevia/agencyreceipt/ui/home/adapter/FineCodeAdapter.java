/*
 * Shows each string of a list as one cell from the item_fine_code_im layout, writing it into tv1;
 * OrderMessageAdapter fills it with the comma-separated sizes of an order line.
 */
package com.galtevia.agencyreceipt.ui.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galtevia.agencyreceipt.R;

import java.util.List;

public class FineCodeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public FineCodeAdapter(List<String> data){
        super(R.layout.item_fine_code_im,data);

    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {

        holder.setText(R.id.tv1,s);
    }
}
