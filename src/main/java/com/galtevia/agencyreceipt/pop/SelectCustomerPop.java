/*
 * Anchored popup listing SpinnerBean names from the caller's list. Tapping one copies its name
 * into the given EditText and dismisses, with no callback. It reuses the product selection layout;
 * only the recycler is looked up, so the search field there is left untouched.
 */
package com.galtevia.agencyreceipt.pop;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.bean.SpinnerBean;
import com.galtevia.agencyreceipt.ui.home.adapter.TextAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomerPop extends AttachPopupView implements TextAdapter.OnItemClickListener {
    private EditText editText;
    private RecyclerView recyclerView;

    private int selectType;
    private List<SpinnerBean> list;

    public SelectCustomerPop(@NonNull Context context, EditText editText, ArrayList<SpinnerBean> list) {
        super(context);
        this.editText = editText;
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares list, so tap positions index directly into it.
        TextAdapter adapter = new TextAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_product_select;
    }

    @Override
    public void onItemClick(int position) {
        // Only the name is copied, so the entry's ID is not kept anywhere by this popup.
        editText.setText(list.get(position).getName());
        dismiss();
    }
}
