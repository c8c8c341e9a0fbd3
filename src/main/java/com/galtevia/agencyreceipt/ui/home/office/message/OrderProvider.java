/*
 * Renders order messages in an IM conversation list as colored cards and builds their one-line
 * summaries. bindMessageContentViewHolder works in three steps. It maps the order type to a label,
 * then picks the background, the text colors and an action sentence from the send type, then
 * writes a derived order state back into the message and uses that state for the header suffix.
 * The order items are shown in a nested vertical list. Taps on the card or on any item post the
 * message on the "tag_go_order" channel through the shared rxManager. getSummarySpannable rebuilds
 * the same action sentence without styling and falls back to the bare type label when no send type
 * is set.
 */
package com.galtevia.agencyreceipt.ui.home.office.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.app.AppConstant;
import com.galtevia.agencyreceipt.ui.home.adapter.OrderMessageAdapter;
import com.elvora.base.RxManager;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Objects;

/**
 * Renders only OrderMessage content. One instance binds many recycled holders, so each bind has to
 * set again every view property it changes.
 */
public class OrderProvider extends BaseMessageItemProvider<OrderMessage> {
    /**
     * The single RxManager used by both the card listener and the item listener of every card this
     * provider binds.
     */
    private RxManager rxManager=new RxManager();

    /**
     * Turns on the read-state, portrait, progress and name-prefixed summary options in the
     * inherited mConfig for this message type.
     */
    public OrderProvider() {
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showProgress = true;
        mConfig.showSummaryWithName = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int layoutResID) {
        // Ignores layoutResID and always inflates R.layout.item_test. attachToRoot is false
        // because a view handed to a ViewHolder must not already have a parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test,parent,false);
        return new ViewHolder(parent.getContext(),v);

    }

    /**
     * Binds one OrderMessage to a possibly recycled card. Besides setting views, it mutates
     * content. It sets orderState to "1", "2" or "3" according to the matched send type, and a
     * one-key finish marks every item "√". As a result, the header suffix and the nested list
     * reflect the event rather than the stored values.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final OrderMessage content, UiMessage uiMessage, int i,
                                                List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tvOrderState=holder.getView(R.id.tvOrderState);
        ConstraintLayout layout=holder.getView(R.id.layout);
        ConstraintLayout layoutContent=holder.getView(R.id.layoutContent);
        TextView tvClient=holder.getView(R.id.tvClient);
        // Looks up the same R.id.tvOrderState view as tvOrderState. Colors are applied through
        // this reference and the header text through the other.
        TextView tvOrderState1=holder.getView(R.id.tvOrderState);
        TextView tvJinhuo=holder.getView(R.id.attribute5);
        TextView tvWeigui=holder.getView(R.id.attribute6);
        TextView tvSendType=holder.getView(R.id.tvSendType);
        TextView tvBeizhu=holder.getView(R.id.tvBeizhu);

        // The listener is replaced on every bind, so a tap on a recycled card posts the message
        // bound most recently.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxManager.post("tag_go_order", content);
            }
        });

        // Stays empty for any order type other than "1", "2" or "3", which leaves the sentences
        // and the header without a type name. A null order type throws NullPointerException at the
        // String switch.
        String orderTypeStr="";
        // Types "1" and "2" show the user name in tvClient and type "3" shows the operator name.
        // For any other type, tvClient's text is left unchanged.
        switch (content.getOrderType()){
            case "1":
                orderTypeStr="裁剪单";
                tvClient.setText(content.getUsername());
                tvWeigui.setVisibility(View.GONE);
                break;
            case "2":
                orderTypeStr="配货单";
                tvClient.setText(content.getUsername());
                tvWeigui.setVisibility(View.GONE);
                break;
            case "3":
                orderTypeStr="采购单";
                tvClient.setText(content.getOperatorName());
                tvWeigui.setVisibility(View.GONE);
                break;
        }

        // A null or empty send type hides the action line and shows the white card with dark text.
        if(content.getSendOrderType()!=null&&!content.getSendOrderType().isEmpty()){
            // Each case sets the background and all three text colors itself, because the holder
            // may still carry another message's styling. A non-empty send type that matches no
            // case changes none of them, and it leaves orderState as received.
            switch (content.getSendOrderType()){
                case AppConstant.IM_SEND_FROM_ORDER_GROUP:
                case AppConstant.IM_ORDER_CREATE:

                    tvSendType.setVisibility(View.VISIBLE);
                    // The sentence starts as the operator name followed by 创建了 and the type label;
                    // the urgent and payment phrases are appended after it.
                    String createdText=content.getOperatorName()+"创建了"+orderTypeStr;
                    layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_white_10dp));
                    tvSendType.setTextColor(Color.parseColor("#333333"));
                    tvOrderState1.setTextColor(Color.parseColor("#333333"));
                    tvClient.setTextColor(Color.parseColor("#333333"));
                    // A hasChangeUrgent of "1" appends either the urgent phrase or the
                    // cancelled-urgent phrase, depending on ifurgent. A value of "3" appends the
                    // urgent phrase only when ifurgent is "1". Null or any other value appends
                    // nothing. Objects.equals keeps a null ifurgent from throwing.
                    if(content.getHasChangeUrgent()!=null){
                        if(content.getHasChangeUrgent().equals("1")){
                            if(Objects.equals(content.getIfurgent(),"1")){
                                createdText=createdText+",并加急了"+orderTypeStr;
                            }else {
                                createdText=createdText+",并取消了加急";
                            }
                        }else if(content.getHasChangeUrgent().equals("3")){
                            if(Objects.equals(content.getIfurgent(),"1")){
                                createdText=createdText+",并加急了"+orderTypeStr;
                            }
                        }
                    }
                    // Payment follows the same pattern: "1" appends the completed phrase when
                    // ifshoukuan is "2" and the cancelled phrase otherwise, while "3" appends only
                    // the completed phrase. Example: hasChangeUrgent "3", ifurgent "0",
                    // hasChangeShoukuan "1" and ifshoukuan "2" add only ",完成了收款".
                    if (content.getHasChangeShoukuan() != null) {
                        if (content.getHasChangeShoukuan().equals("1")) {
                            if(Objects.equals(content.getIfshoukuan(),"2")){
                                createdText = createdText + ",完成了收款";
                            }else {
                                createdText = createdText + ",取消了收款";
                            }
                        } else if (content.getHasChangeShoukuan().equals("3")) {
                            if(Objects.equals(content.getIfshoukuan(),"2")){
                                createdText = createdText + ",完成了收款";
                            }
                        }
                    }

                    tvSendType.setText(createdText);
                    // Created or group-sent orders are always shown as pending, overwriting any
                    // state the message carried.
                    content.setOrderState("1");

                    break;
                case AppConstant.IM_ORDER_CHANGE:
                    tvSendType.setVisibility(View.VISIBLE);
                    tvSendType.setTextColor(Color.parseColor("#333333"));
                    tvOrderState1.setTextColor(Color.parseColor("#333333"));
                    tvClient.setTextColor(Color.parseColor("#333333"));
                    layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_white_10dp));
                    String filledText = content.getOperatorName() + "填写了" + orderTypeStr;
                    if(content.getHasChangeUrgent()!=null){
                        if(content.getHasChangeUrgent().equals("1")){
                            if(Objects.equals(content.getIfurgent(),"1")){
                                filledText=filledText+",并加急了"+orderTypeStr;
                                // Only the change case turns the card red for urgency; the create
                                // case stays white even when the order is urgent.
                                layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_red_10dp));
                            }else {
                                filledText=filledText+",并取消了加急";
                            }
                        }else if(content.getHasChangeUrgent().equals("3")){
                            if(Objects.equals(content.getIfurgent(),"1")){
                                filledText=filledText+",并加急了"+orderTypeStr;
                            }
                        }
                    }
                    if (content.getHasChangeShoukuan() != null) {
                        if (content.getHasChangeShoukuan().equals("1")) {
                            if(Objects.equals(content.getIfshoukuan(),"2")){
                                filledText = filledText + ",完成了收款";
                            }else {
                                filledText = filledText + ",取消了收款";
                            }
                        } else if (content.getHasChangeShoukuan().equals("3")) {
                            if(Objects.equals(content.getIfshoukuan(),"2")){
                                filledText = filledText + ",完成了收款";
                            }
                        }
                    }

                    // Any item whose state is non-null and not "×" switches the card to gray with
                    // white text, which overrides both the white and the red backgrounds. For
                    // example, the states [null, "×", "√"] trigger on the third item.
                    // getOrderContent() must be non-null here.
                    for (int i1 = 0; i1 < content.getOrderContent().size(); i1++) {
                        if (content.getOrderContent().get(i1).state != null) {
                            if(!content.getOrderContent().get(i1).state.equals("×")){
                                layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_gray_10dp));
                                tvSendType.setTextColor(Color.parseColor("#FFFFFF"));
                                tvOrderState1.setTextColor(Color.parseColor("#FFFFFF"));
                                tvClient.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    }
                    tvSendType.setText(filledText);
                    content.setOrderState("1");
                    break;
                case AppConstant.IM_ORDER_ONE_KEY_FINISH:
                    tvSendType.setVisibility(View.VISIBLE);
                    tvSendType.setTextColor(Color.parseColor("#FFFFFF"));
                    tvOrderState1.setTextColor(Color.parseColor("#FFFFFF"));
                    tvClient.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSendType.setText(content.getOperatorName() +"一键完成了"+ orderTypeStr);
                    layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_01e6a5_10dp));
                    // Marks the message done and rewrites every item's state to "√" in the message
                    // itself, so the nested list built below shows every item as checked.
                    content.setOrderState("2");
                    for(int i1=0;i1<content.getOrderContent().size();i1++){
                        content.getOrderContent().get(i1).state="√";
                    }
                    break;
                case AppConstant.IM_ORDER_FINISH:
                    tvSendType.setVisibility(View.VISIBLE);
                    tvSendType.setTextColor(Color.parseColor("#FFFFFF"));
                    tvOrderState1.setTextColor(Color.parseColor("#FFFFFF"));
                    tvClient.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSendType.setText(content.getOperatorName() + "完成了"+ orderTypeStr);
                    layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_01e6a5_10dp));
                    // A normal finish sets the state to done but leaves the item states as
                    // received.
                    content.setOrderState("2");

                    break;
                case AppConstant.IM_ORDER_CANCEL:
                    tvSendType.setVisibility(View.VISIBLE);
                    tvSendType.setText(content.getOperatorName() + "取消了"+ orderTypeStr);
                    tvSendType.setTextColor(Color.parseColor("#FFFFFF"));
                    tvOrderState1.setTextColor(Color.parseColor("#FFFFFF"));
                    tvClient.setTextColor(Color.parseColor("#FFFFFF"));
                    layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_cancel_10dp));
                    // State "3" yields the (已取消) header suffix below.
                    content.setOrderState("3");
                    break;
                case AppConstant.IM_ORDER_RETRACT:
                    // Starts white with dark text, as the change case does. The same item scan can
                    // still turn it gray, and the state returns to pending.
                    tvSendType.setVisibility(View.VISIBLE);
                    tvOrderState1.setTextColor(Color.parseColor("#333333"));
                    tvClient.setTextColor(Color.parseColor("#333333"));
                    tvSendType.setTextColor(Color.parseColor("#333333"));
                    layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_white_10dp));
                    tvSendType.setText(content.getOperatorName() + "撤回了"+ orderTypeStr);
                    for (int i12 = 0; i12 < content.getOrderContent().size(); i12++) {
                        if (content.getOrderContent().get(i12).state != null) {
                            if(!content.getOrderContent().get(i12).state.equals("×")){
                                layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_gray_10dp));
                                tvSendType.setTextColor(Color.parseColor("#FFFFFF"));
                                tvOrderState1.setTextColor(Color.parseColor("#FFFFFF"));
                                tvClient.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    }
                    content.setOrderState("1");
                    break;
            }
        }else {
            tvSendType.setVisibility(View.GONE);
            layout.setBackground(holder.getContext().getDrawable(R.drawable.shape_rect_white_10dp));
            tvOrderState1.setTextColor(Color.parseColor("#333333"));
            tvClient.setTextColor(Color.parseColor("#333333"));
        }
        // The note is shown only when it is non-empty, prefixed with 备注：. The explicit GONE hides
        // any note left from a recycled card.
        if (content.getBeizhu() != null&&!content.getBeizhu().isEmpty()) {
            tvBeizhu.setText("备注：" + content.getBeizhu());
            tvBeizhu.setVisibility(View.VISIBLE);
        }else {
            tvBeizhu.setVisibility(View.GONE);
        }

        // Maps orderState to the header suffix: "2" gives done, "3" gives cancelled, and "1" or
        // any other non-null value gives pending. A null state adds no suffix. For example, type
        // "2" with state "2" reads 配货单(已完成).
        if (content.getOrderState()!=null) {
            if(content.getOrderState().equals("1")){
                orderTypeStr=orderTypeStr.concat("(待完成)");
            }else {
                if(content.getOrderState().equals("2")){
                    orderTypeStr=orderTypeStr.concat("(已完成)");
                }else if(content.getOrderState().equals("3")){
                    orderTypeStr=orderTypeStr.concat("(已取消)");
                }else {
                    orderTypeStr=orderTypeStr.concat("(待完成)");
                }
            }
        }
        tvOrderState.setText(orderTypeStr);

        RecyclerView recyclerView=holder.getView(R.id.recycler);
        // A new layout manager and a new OrderMessageAdapter are created on every bind, so the
        // nested list shows the current message's items. The adapter also receives the order type.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(),RecyclerView.VERTICAL,false));
        OrderMessageAdapter adapter=new OrderMessageAdapter(content.getOrderContent(),content.getOrderType());
        recyclerView.setAdapter(adapter);

        // An item tap posts the same message on the same channel as a card tap.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                rxManager.post("tag_go_order", content);
            }
        });


    }

    @Override
    protected boolean onItemClick(ViewHolder holder, OrderMessage content, UiMessage uiMessage, int i, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> iViewProviderListener) {

        // Returns false for every message; taps are handled by the listeners set during binding.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // OrderMessage instances, including any subclass, are the only content this provider
        // renders.
        return messageContent instanceof OrderMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, OrderMessage content) {
        String orderTypeStr="";
        switch (content.getOrderType()){
                    case "1":
                        orderTypeStr = "裁剪单";
                        break;
                    case "2":
                        orderTypeStr = "配货单";
                        break;
                    case "3":
                        orderTypeStr = "采购单";
                        break;
        }
        String str = "";
        if(content.getSendOrderType()!=null&&!content.getSendOrderType().isEmpty()){

            switch (content.getSendOrderType()){
                case AppConstant.IM_ORDER_CREATE:
                case AppConstant.IM_SEND_FROM_ORDER_GROUP:
                    str=content.getOperatorName()+"创建了"+orderTypeStr;
                    // The urgent and payment phrases follow the same rules as in
                    // bindMessageContentViewHolder, so for created and changed orders the summary
                    // matches the card sentence.
                    if(content.getHasChangeUrgent()!=null){
                        if(content.getHasChangeUrgent().equals("1")){
                            if(Objects.equals(content.getIfurgent(),"1")){
                                str=str+",并加急了"+orderTypeStr;
                            }else {
                                str=str+",并取消了加急";
                            }
                        }else if(content.getHasChangeUrgent().equals("3")){
                            if(Objects.equals(content.getIfurgent(),"1")){
                                str=str+",并加急了"+orderTypeStr;
                            }
                        }
                    }
                    if (content.getHasChangeShoukuan() != null) {
                        if (content.getHasChangeShoukuan().equals("1")) {
                            if(Objects.equals(content.getIfshoukuan(),"2")){
                                str = str + ",完成了收款";
                            }else {
                                str = str + ",取消了收款";
                            }
                        } else if (content.getHasChangeShoukuan().equals("3")) {
                            if(Objects.equals(content.getIfshoukuan(),"2")){
                                str = str + ",完成了收款";
                            }
                        }
                    }
                    break;
                case AppConstant.IM_ORDER_CHANGE:
                    str = content.getOperatorName() + "填写了" + orderTypeStr;
                    if(content.getHasChangeUrgent()!=null){
                        if(content.getHasChangeUrgent().equals("1")){
                            if(Objects.equals(content.getIfurgent(),"1")){
                                str=str+",并加急了"+orderTypeStr;
                            }else {
                                str=str+",并取消了加急";
                            }
                        }else if(content.getHasChangeUrgent().equals("3")){
                            if(Objects.equals(content.getIfurgent(),"1")){
                                str=str+",并加急了"+orderTypeStr;
                            }
                        }
                    }
                    if (content.getHasChangeShoukuan() != null) {
                        if (content.getHasChangeShoukuan().equals("1")) {
                            if(Objects.equals(content.getIfshoukuan(),"2")){
                                str = str + ",完成了收款";
                            }else {
                                str = str + ",取消了收款";
                            }
                        } else if (content.getHasChangeShoukuan().equals("3")) {
                            if(Objects.equals(content.getIfshoukuan(),"2")){
                                str = str + ",完成了收款";
                            }
                        }
                    }
                    break;
                case AppConstant.IM_ORDER_ONE_KEY_FINISH:
                    str =  content.getOperatorName() +"一键完成了"+ orderTypeStr;
                    break;
                case AppConstant.IM_ORDER_FINISH:
                    str =  content.getOperatorName() +"完成了"+ orderTypeStr;
                    break;
                case AppConstant.IM_ORDER_CANCEL:
                    str =  content.getOperatorName() +"取消了"+ orderTypeStr;
                    break;
                case AppConstant.IM_ORDER_RETRACT:
                    str =  content.getOperatorName() +"撤回了"+ orderTypeStr;
                    break;
            }
            return new SpannableString(str);
        }else {

            // With no send type, the summary is the type label alone, and any unknown type falls
            // back to the type "1" label.
            switch (content.getOrderType()) {
                case "1":
                    return new SpannableString("裁剪单");
                case "2":
                    return new SpannableString("配货单");
                case "3":
                    return new SpannableString("采购单");
                default:
                    return new SpannableString("裁剪单");
            }

        }
    }

}
