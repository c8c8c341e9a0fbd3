/*
 * Anchored popup that shows a vertical list of SpinnerBean names. Tapping an entry writes its name
 * into the TextView supplied by the caller, reports the name to the registered listener, and
 * closes the popup. The list given to the constructor is handed to the adapter, and tap positions
 * index back into that same list. When selectType is 2, a search field and divider are shown with
 * a colour hint.
 */
package com.galtevia.agencyreceipt.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.bean.SpinnerBean;
import com.galtevia.agencyreceipt.ui.home.adapter.TextAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectPop extends AttachPopupView implements TextAdapter.OnItemClickListener {
    private TextView textView;
    private RecyclerView recyclerView;

    /**
     * Selects the variant. It controls whether the search box is shown in onCreate, and initList
     * uses it to pick which fixed option set to build.
     */
    private int selectType;
    private List<SpinnerBean> list;

    private OnChoiceFinishListener onChoiceFinishListener;

    public ProductSelectPop(@NonNull Context context, TextView textView, int selectType, List<SpinnerBean> list) {
        super(context);
        this.textView = textView;
        this.selectType = selectType;
        this.list = list;
    }

    private EditText etSearch;
    private View divider;

    /**
     * Replaces list with a new fixed set for selectType 1, 2 or 3 (three, three and two entries).
     * Any other value leaves an empty list.
     */
    private void initList(){
        list = new ArrayList<>();
        switch (selectType){
            case 1:
                list.add(new SpinnerBean("840364f5b7734350b7098bace9cf3491", "双麂皮"));
                list.add(new SpinnerBean("5607834217db45ec8e525c480e73ffa9", "十字貂"));
                list.add(new SpinnerBean("956a912ea5894353ac7526bb3bb339fe", "银兰貂"));
                break;
            case 2:
                list.add(new SpinnerBean("3dfa6698a3f24efb8d690160ab272bf2", "白色"));
                list.add(new SpinnerBean("e28309315164407d8d5bce679ff3ee72", "灰色"));
                list.add(new SpinnerBean("58eac0e5db6945f0bdbc6a1a0561431b", "黑色"));
                break;
            case 3:
                list.add(new SpinnerBean("2a95405622944b5fad173265b3886058", "件"));
                list.add(new SpinnerBean("ef09ce8149a24545939c9cb8a09ff600", "米"));
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etSearch = findViewById(R.id.etSearch);
        divider = findViewById(R.id.divider);
        // Only type 2 changes these views. For other types, the search box and divider keep
        // whatever visibility the layout gives them.
        if (selectType == 2) {
            divider.setVisibility(VISIBLE);
            etSearch.setVisibility(VISIBLE);
            etSearch.setHint("请输入颜色");
        }
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list reference, so a position reported by a tap matches an
        // index into list.
        TextAdapter adapter = new TextAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_product_select;
    }

    /**
     * Must be called before the user taps an item, because onItemClick invokes the listener
     * without checking it.
     */
    public void setOnChoiceFinishListener(OnChoiceFinishListener onChoiceFinishListener) {
        this.onChoiceFinishListener = onChoiceFinishListener;
    }

    @Override
    public void onItemClick(int position) {
        // Writes the chosen name into the anchor text view before notifying, so the listener sees
        // the view already updated.
        textView.setText(list.get(position).getName());
        onChoiceFinishListener.OnChoiceFinish(list.get(position).getName());
        dismiss();
    }

    /**
     * Receives only the display name of the chosen entry, not its ID.
     */
    public interface OnChoiceFinishListener{
        void OnChoiceFinish(String value);
    }
}
