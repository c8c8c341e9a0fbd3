/*
 * Binds order detail lines to item_order rows: fabric, colour, quantity and unit go straight into
 * text views, while state, remark, subtotal and a size grid are shown or hidden per line. The
 * orderType given at construction, compared with "1" and "2", decides whether the remark shows and
 * whether the subtotal row can show. Every branch sets its view's text or visibility, so a
 * recycled row keeps nothing from its last item. The sizes are split into a nested grid built with
 * FineCodeAdapter.
 */
package com.galtevia.agencyreceipt.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.bean.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageAdapter extends BaseQuickAdapter<OrderDetailBean.OrderDetailListBean, BaseViewHolder> {
    /**
     * Must not be null, since convert calls equals on it for every row.
     */
    private String orderType;
    public OrderMessageAdapter(@Nullable List<OrderDetailBean.OrderDetailListBean> data,String orderType) {
        super(R.layout.item_order,data);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderDetailListBean dto) {
        helper.setText(R.id.tv1, dto.getFabric())
                .setText(R.id.tv2, dto.getColor())
                .setText(R.id.tv3, dto.getNum())
                .setText(R.id.tv4, dto.getUnit());

        // A null or empty state clears tv5, so no text of a recycled view stays.
        if (dto.state != null && !dto.state.isEmpty()){
            helper.setText(R.id.tv5,dto.state);
        }else {
            helper.setText(R.id.tv5,"");
        }

        // Only type "2" shows the remark in tv6.
        if (orderType.equals("2")){
            helper.setText(R.id.tv6,dto.getBeizhu());
            helper.setGone(R.id.tv6,false);
        }else {
            helper.setGone(R.id.tv6,true);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler);
        LinearLayout ll = helper.getView(R.id.llTotal);
        TextView tvTotal = helper.getView(R.id.tvTotal);

        // The subtotal row shows xiaoji when it has text; for any type other than "1", this check
        // alone decides the row's visibility.
        if (dto.xiaoji != null && !dto.xiaoji.isEmpty()){
            ll.setVisibility(View.VISIBLE);
            tvTotal.setText(dto.xiaoji);
        }else {
            ll.setVisibility(View.GONE);
        }

        if (orderType.equals("1")){
            // For type "1", a state other than the "√" and "×" marks is shown as an amount with
            // its unit, so state "12" with unit "m" gives "12m".
            if (!(dto.state == null) && !dto.state.equals("√") && !dto.state.equals("×")){
                ll.setVisibility(View.VISIBLE);
                tvTotal.setText(dto.state + dto.unit);
            }else {
                ll.setVisibility(View.GONE);
            }
        }
        // Runs after both checks above, so for type "1" the subtotal row ends up GONE, while
        // tvTotal keeps whatever text was set.
        if (orderType.equals("1")){
            ll.setVisibility(View.GONE);
        }

        // detailsize is split on commas into one grid cell per size, eight cells to a row. "S,M,L"
        // gives three cells, and ten sizes wrap onto a second row. String.split drops trailing
        // empty parts, so "S,M," yields two cells.
        if (!(dto.detailsize==null)&&!dto.detailsize.isEmpty()){
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each bind, because a recycled row's
            // nested list may still hold another line's sizes.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),8));
            String[] size = dto.detailsize.split(",");

            List<String> list = new ArrayList<>();
            for (int i = 0; i < size.length; i++){
                list.add(size[i]);
            }
            recyclerView.setAdapter(new FineCodeAdapter(list));
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }

}
