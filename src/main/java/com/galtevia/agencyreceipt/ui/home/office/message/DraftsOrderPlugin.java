/*
 * Chat extension panel entry for draft orders: it supplies the icon and title the panel shows. On
 * each click it reads the current conversation's target id, pairs it with the order type fixed at
 * construction, and posts the pair as a SendGroupInfo under the "draftsOrder" key of its
 * RxManager. onActivityResult does nothing.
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

/**
 * 草稿订单 插件
 */
public class DraftsOrderPlugin implements IPluginModule {

    private static final String TAG = "DraftsOrderPlugin";

    private Conversation.ConversationType conversationType;
    private String orderId;

    private Fragment fragment;
    private Context context;
    private String targetId;

    /**
     * Fixed by the constructor and sent as text, so a plugin built with 2 posts "2".
     */
    private int orderType;

    private ArrayList<String> allMembers;
    RxManager rxManager = new RxManager();
    private RongExtension rongExtension;

    public DraftsOrderPlugin(int orderType) {
        this.orderType=orderType;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.chat_crop_order);
    }


    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.drafts_order);
    }

    /**
     * 点击事件
     * @param currentFragment
     * @param extension
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {

        //传递的参数
        context = currentFragment.getActivity();
        // These are overwritten on every click, so they always describe the conversation of the
        // latest click.
        conversationType = extension.getConversationType();
        fragment = currentFragment;
        rongExtension = extension;
        targetId = extension.getTargetId();
        Log.i("DraftsOrderPlugin", "---- targetId==" +targetId);

        SendGroupInfo sendGroupInfo = new SendGroupInfo(orderType+"",targetId);

        // Listeners for "draftsOrder" receive the order type and the target id, and clear is
        // called on the same manager straight after the post.
        rxManager.post("draftsOrder", sendGroupInfo);
        rxManager.clear();

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

}
