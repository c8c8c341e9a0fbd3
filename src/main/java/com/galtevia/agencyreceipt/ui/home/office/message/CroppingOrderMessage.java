/*
 * Defines a custom RongCloud message that carries an order's type, its state and a list of line
 * items. It has two serial forms that must stay in step. encode and the byte-array constructor
 * turn it into and out of a UTF-8 JSON object for sending. writeToParcel and the Parcel
 * constructor move it between Android components. The item list is nested inside the JSON as a
 * string made by fastjson, not as an array, and obtain builds an outgoing message from a
 * TestOrderBean.
 */
package com.galtevia.agencyreceipt.ui.home.office.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.galtevia.agencyreceipt.bean.TestOrderBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this content type so the SDK can map received content back to this class.
 */
@MessageTag("agencyreceipt:notice")
public class CroppingOrderMessage extends MessageContent{
    private static final String TAG = "notice";

    //开单类型
    private String orderType;
    //单据状态
    private String orderState;
    //裁剪单单品集合
    private List<TestOrderBean.DataListDTO> orderContent = new ArrayList<>();

    /**
     * Leaves orderType and orderState null and orderContent an empty list; obtain fills them in.
     */
    public CroppingOrderMessage(){
    }

    /**
     * Lets Android rebuild a message from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<CroppingOrderMessage> CREATOR = new Parcelable.Creator<CroppingOrderMessage>() {
        @Override
        public CroppingOrderMessage createFromParcel(Parcel parcel) {
            return new CroppingOrderMessage(parcel);
        }

        @Override
        public CroppingOrderMessage[] newArray(int size) {
            return new CroppingOrderMessage[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them: extra, type, state, items,
     * user, mention, destruct flag, destruct time. Changing one side alone shifts every later
     * read.
     */
    public CroppingOrderMessage(Parcel parcel){
        setExtra(ParcelUtils.readFromParcel(parcel));
        setOrderType(ParcelUtils.readFromParcel(parcel));
        setOrderState(ParcelUtils.readFromParcel(parcel));
        setOrderContent(ParcelUtils.readListFromParcel(parcel, TestOrderBean.DataListDTO.class));
        setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(parcel, MentionedInfo.class));
        // The flag travels as an int, so 1 means true and any other value means false.
        setDestruct(ParcelUtils.readIntFromParcel(parcel) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(parcel));
    }
    public CroppingOrderMessage (byte[] bytes){
        String jsonStr = null;
        // Null bytes give a message with default fields: null type and state and an empty item
        // list.
        if (bytes == null) {
            return;
        }

        try {
            jsonStr = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e("TAG", "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            Log.e("TAG", "jsonStr is null ");
            return;
        }

        // Only keys that are present get applied, so a missing key keeps its default. On a
        // JSONException, fields already set before the bad key stay set.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Log.e("CroppingOrderMessage: JSONObject",jsonStr);

            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
            if (jsonObject.has("orderType")) {
                setOrderType(jsonObject.getString("orderType"));
            }
            if (jsonObject.has("orderState")) {
                setOrderState(jsonObject.getString("orderState"));
            }
            if (jsonObject.has("orderContent")) {
                // orderContent holds a string that contains a JSON array, such as "[{...},{...}]",
                // in the form encode writes; fastjson turns it back into items.
                String json = jsonObject.getString("orderContent");
                Log.e("CroppingOrderMessage: json",json.toString());
                setOrderContent(JSON.parseArray(json, TestOrderBean.DataListDTO.class));
            }

        } catch (JSONException e) {
            Log.e("TAG", "JSONException " + e.getMessage());
        }
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderState(){
        return orderState;
    }

    public void setOrderState(String orderState){
        this.orderState = orderState;
    }

    public List<TestOrderBean.DataListDTO> getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(List<TestOrderBean.DataListDTO> orderContent) {
        this.orderContent = orderContent;
    }

    @Override
    public byte[] encode() {
        // User and mention info are added only when set. Extra and the destruct fields are not
        // written here, so they reach the other side only through the parcel form.
        JSONObject jsonObject = new JSONObject();
        try {
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObject.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            // org.json drops a key whose value is null, so a null orderType or orderState is left
            // out and decodes back to null.
            jsonObject.put("orderType", this.orderType);
            jsonObject.put("orderState",this.orderState);
            // The list is serialised to a string first, so the JSON carries it as a string value;
            // two items give "orderContent":"[{...},{...}]".
            jsonObject.put("orderContent", JSON.toJSONString(this.orderContent));

        } catch (JSONException e) {
            Log.e("TAG", "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("TAG", "UnsupportedEncodingException ", e);
        }
        // Reached only if UTF-8 is unsupported, which every Java platform is required to support.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in the same order as the reads in the Parcel constructor.
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, orderType);
        ParcelUtils.writeToParcel(parcel, orderState);
        ParcelUtils.writeListToParcel(parcel, orderContent);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
        ParcelUtils.writeToParcel(parcel, (this.isDestruct() ? 1 : 0));
        ParcelUtils.writeToParcel(parcel, getDestructTime());
    }

    /**
     * Copies the items, type and state from the bean; user and mention info are left unset.
     */
    public static CroppingOrderMessage obtain(TestOrderBean testOrderBean){
        CroppingOrderMessage message = new CroppingOrderMessage();
        message.setOrderContent(testOrderBean.getItemList());
        message.setOrderType(testOrderBean.getOrderType());
        message.setOrderState(testOrderBean.getOrderState());
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
