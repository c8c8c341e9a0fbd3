/*
 * Adds a button to the RongCloud chat extension panel that opens an order-creation screen for the
 * current conversation. The order type fixed at construction picks the screen on each click: 1 for
 * cropping, 2 for packing, 3 for purchase, and any other value falls back to cropping. The
 * conversation's target id reaches that screen as the "groupId" extra. The icon and title are the
 * same for every type, and onActivityResult does nothing with results.
 */
package com.galtevia.agencyreceipt.ui.home.office.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.ui.home.croppingorder.activity.CroppingOrderCreateActivity;
import com.galtevia.agencyreceipt.ui.home.packorder.activity.PackingOrderCreateActivity;
import com.galtevia.agencyreceipt.ui.home.purchaseorder.activity.PurchaseOrderCreateActivity;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class CreateOrderPlugin implements IPluginModule {
    private static final String TAG = "CropOrderPlugin";
    private ArrayList<String> allMembers;

    private Fragment fragment;
    private Context context;
    private Conversation.ConversationType conversationType;
    private RongExtension rongExtension;
    private String targetId;
    private int orderType;


    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.chat_crop_order);
    }


    public CreateOrderPlugin(int orderType){
        this.orderType =orderType;
    }
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.crop_order);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension,int index) {
        // The hosting activity starts the new screen; the fragment, extension and conversation
        // type kept here come from the latest click.
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        fragment = currentFragment;
        rongExtension = extension;

        Intent intent;

        targetId = extension.getTargetId();

        Log.i(TAG, "---- targetId==" + targetId);

        // For example, new CreateOrderPlugin(2) opens PackingOrderCreateActivity, while 0 or 4
        // open CroppingOrderCreateActivity just as 1 does.
        switch (orderType){
            case 1:
                intent = new Intent(context, CroppingOrderCreateActivity.class);
                break;
            case 2:
                intent = new Intent(context, PackingOrderCreateActivity.class);
                break;
            case 3:
                intent = new Intent(context, PurchaseOrderCreateActivity.class);
                break;
            default:
                intent = new Intent(context, CroppingOrderCreateActivity.class);
        }
        // The target id is read fresh on each click, so one plugin instance serves whichever
        // conversation it is attached to.
        intent.putExtra("groupId",targetId);

        context.startActivity(intent);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
