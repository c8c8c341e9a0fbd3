/*
 * Draws CroppingOrderMessage bubbles in the RongCloud conversation list. The constructor turns on
 * read state, portrait and progress for these bubbles, and isMessageViewType routes only
 * CroppingOrderMessage content here. Each bind sizes the state label to half the screen width,
 * writes the order state into it and fills a vertical list of the message's items through
 * CroppingOrderMessageAdapter. The conversation summary is a fixed label, and taps are reported as
 * not handled.
 */
package com.galtevia.agencyreceipt.ui.home.office.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.ui.home.adapter.CroppingOrderMessageAdapter;
import com.elvora.utils.ScreenUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CroppingOrderProvider extends BaseMessageItemProvider<CroppingOrderMessage> {

    public CroppingOrderProvider(){
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showProgress = true;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so its layout params apply, without attaching the view yet.
        View groupNoticeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test, parent, false);
        return new ViewHolder( parent.getContext(), groupNoticeView);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CroppingOrderMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tvOrderState = holder.getView(R.id.tvOrderState);
        ViewGroup.LayoutParams params = tvOrderState.getLayoutParams();
        // Integer half of the width from ScreenUtil: a width of 1080 gives 540, and 1081 also
        // gives 540.
        params.width = ScreenUtil.getScreenWidth(holder.getContext())/2;
        tvOrderState.setLayoutParams(params);
        tvOrderState.setText(message.getOrderState());

        RecyclerView recyclerView = holder.getView(R.id.recycler);
        // A new layout manager and adapter are set on every bind, since the holder may be recycled
        // from another message.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(new CroppingOrderMessageAdapter(message.getOrderContent()));


    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CroppingOrderMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CroppingOrderMessage croppingOrderMessage) {
        // The same text for every message, whatever its type or state.
        return new SpannableString("裁剪单");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, CroppingOrderMessage croppingOrderMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false reports the tap as not handled by this provider.
        return false;
    }

}
