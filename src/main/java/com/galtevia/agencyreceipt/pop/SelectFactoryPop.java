/*
 * Anchored popup that always shows its search field above a list of SpinnerBean entries from the
 * caller. Tapping an entry hands the whole bean to the registered listener, then dismisses. This
 * way the caller receives both the ID and the name, unlike the popups that pass only text.
 */
package com.galtevia.agencyreceipt.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.bean.SpinnerBean;
import com.galtevia.agencyreceipt.ui.home.adapter.TextAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

public class SelectFactoryPop extends AttachPopupView implements TextAdapter.OnItemClickListener {
    private EditText etSearch;
    private RecyclerView recyclerView;

    private List<SpinnerBean> list;

    private OnChoiceFinishListener onChoiceFinishListener;

    /**
     * The list is stored as given and later shared with the adapter, so positions from taps index
     * into it.
     */
    public SelectFactoryPop(@NonNull Context context,  List<SpinnerBean> list) {
        super(context);
        this.list = list;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        etSearch = findViewById(R.id.etSearch);
        // Shown unconditionally here, whereas the product popup reveals it only for one type.
        etSearch.setVisibility(VISIBLE);
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        TextAdapter adapter = new TextAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_product_select;
    }

    /**
     * Must be set before an item is tapped, since onItemClick calls the listener directly.
     */
    public void setOnChoiceFinishListener(OnChoiceFinishListener onChoiceFinishListener) {
        this.onChoiceFinishListener = onChoiceFinishListener;
    }

    @Override
    public void onItemClick(int position) {
        // Passes the bean itself, so the receiver can read both its ID and its name.
        onChoiceFinishListener.OnChoiceFinish(list.get(position));
        dismiss();
    }

    public interface OnChoiceFinishListener{
        void OnChoiceFinish(SpinnerBean bean);
    }
}
