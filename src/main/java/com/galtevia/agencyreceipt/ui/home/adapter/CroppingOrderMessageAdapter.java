/*
 * Supplies rows from the item_crop_order layout for a list of cropping order items;
 * BaseQuickAdapter inflates one row per item, and convert reads nothing from the item onto its
 * row.
 */
package com.galtevia.agencyreceipt.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.bean.TestOrderBean;

import java.util.List;

public class CroppingOrderMessageAdapter extends BaseQuickAdapter<TestOrderBean.DataListDTO, BaseViewHolder> {

    public CroppingOrderMessageAdapter(List<TestOrderBean.DataListDTO> data){
        super(R.layout.item_crop_order,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestOrderBean.DataListDTO dto) {

    }
}
