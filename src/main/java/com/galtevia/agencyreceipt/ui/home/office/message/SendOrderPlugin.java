/*
 * Adds an order button to the conversation input extension. A tap posts a SendGroupInfo holding
 * the configured order type and the conversation's target id on the "sendOrder" channel.
 */
package com.galtevia.agencyreceipt.ui.home.office.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.bean.SendGroupInfo;
import com.elvora.base.RxManager;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class SendOrderPlugin implements IPluginModule {
    private static final String TAG = "CropOrderPlugin";
    private Conversation.ConversationType conversationType;
    private RongExtension rongExtension;
    private String targetId;
    private Fragment fragment;
    private ArrayList<String> allMembers;
    private Context context;
    private int orderType;
    RxManager rxManager=new RxManager();
    /**
     * type_order is later turned into its decimal string for SendGroupInfo, so 2 becomes "2".
     */
    public SendOrderPlugin(int type_order) {
        orderType=type_order;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        //提供的按钮图标
        return context.getResources().getDrawable(R.drawable.chat_crop_order);
    }

    @Override
    public String obtainTitle(Context context) {
        //提供的按钮名称
        return context.getString(R.string.crop_order);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        //按钮对应的监听事件
        context = currentFragment.getActivity();
        // Stores the tapped fragment and extension details; of these, only targetId goes into the
        // posted event.
        conversationType = extension.getConversationType();
        fragment = currentFragment;
        rongExtension = extension;
        targetId = extension.getTargetId();
        Log.i(TAG, "---- targetId==" + targetId);
        SendGroupInfo info=new SendGroupInfo(orderType+""+"",targetId);
        // clear() runs only after the post has been issued, so the event is sent first.
        rxManager.post("sendOrder",info);
        rxManager.clear();
    }
    
    @Override	
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
