/*
 * Custom chat message content that carries an order summary as string fields plus a list of order
 * detail items. It has two serialized forms. encode and the byte[] constructor turn it into UTF-8
 * JSON and back. writeToParcel and the Parcel constructor, reached through CREATOR, copy it within
 * the process, and both must handle the same fields in the same order. obtain builds a message
 * from an OrderDetailBean; in the JSON form orderContent is a string holding a JSON array, written
 * and read with fastjson.
 */
package com.galtevia.agencyreceipt.ui.home.office.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.galtevia.agencyreceipt.bean.OrderDetailBean;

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
 * Flag 3 is MessageTag.ISPERSISTED | MessageTag.ISCOUNTED (1 | 2), and the value string identifies
 * this message type.
 */
@MessageTag(value = "agencyreceipt:order",flag = 3)
public class OrderMessage extends MessageContent {

    private static final String TAG = "OrderMessage";
    private String orderType;//订单类型
    private String orderId;//订单id
    private String orderState;//订单状态
    private String username;//姓名
    private String manufacturername;//厂家
    private String ifurgent;//是否加急
    private String hasChangeUrgent;//是否更改加急
    private String ifshoukuan;//是否收款
    private String hasChangeShoukuan;//是否更改收款
    private String sendOrderType;//获取订单类型
    private String operatorName;//处理人
    private String beizhu;//备注
    /**
     * Starts as an empty list, so a fresh message encodes orderContent as "[]"; setOrderContent
     * and the decoders may replace it with whatever list the source gives.
     */
    private List<OrderDetailBean.OrderDetailListBean> orderContent = new ArrayList<>();//订单详情

    public String getHasChangeUrgent() {
        return hasChangeUrgent;
    }

    public void setHasChangeUrgent(String hasChangeUrgent) {
        this.hasChangeUrgent = hasChangeUrgent;
    }

    public String getHasChangeShoukuan() {
        return hasChangeShoukuan;
    }

    public void setHasChangeShoukuan(String hasChangeShoukuan) {
        this.hasChangeShoukuan = hasChangeShoukuan;
    }

    /**
     * Rebuilds instances through the Parcel constructor, which must mirror writeToParcel.
     */
    public static final Parcelable.Creator<OrderMessage> CREATOR = new Parcelable.Creator<OrderMessage>() {

        @Override
        public OrderMessage createFromParcel(Parcel source) {
            return new OrderMessage(source);
        }

        @Override
        public OrderMessage[] newArray(int size) {
            return new OrderMessage[size];
        }
    };

    public OrderMessage() {
    }

    /**
     * Reads extra, the twelve string fields, the detail list, user info, mention info, the
     * destruct flag and the destruct time. A new field must be added at the same position here and
     * in writeToParcel, or every later value shifts.
     */
    public OrderMessage(Parcel in) {
        //注意此处的顺序, 应该和writeToParcel写入的顺序一致.
        setExtra(ParcelUtils.readFromParcel(in));
        setOrderType(ParcelUtils.readFromParcel(in));
        setOrderId(ParcelUtils.readFromParcel(in));
        setOrderState(ParcelUtils.readFromParcel(in));
        setUsername(ParcelUtils.readFromParcel(in));
        setManufacturername(ParcelUtils.readFromParcel(in));
        setIfurgent(ParcelUtils.readFromParcel(in));
        setHasChangeUrgent(ParcelUtils.readFromParcel(in));
        setIfshoukuan(ParcelUtils.readFromParcel(in));
        setHasChangeShoukuan(ParcelUtils.readFromParcel(in));
        setSendOrderType(ParcelUtils.readFromParcel(in));
        setOperatorName(ParcelUtils.readFromParcel(in));
        setBeizhu(ParcelUtils.readFromParcel(in));

        setOrderContent(ParcelUtils.readListFromParcel(in, OrderDetailBean.OrderDetailListBean.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // The destruct flag travels as an int, and only 1 reads back as true.
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));

    }


    /**
     * Decodes the bytes made by encode. Null data returns at once, leaving every field null and
     * orderContent an empty list. Keys are applied only when present, so absent keys leave their
     * fields null.
     */
    public OrderMessage(byte[] data) {

        String jsonStr = null;

        if (data == null) {
            return;
        }

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("TAG", "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e("TAG", "jsonStr is null ");
            return;
        }
        // A JSONException stops parsing at the failing key: fields set before it keep their values
        // and later ones stay unset. For example, if "user" is not an object, mentionedInfo is
        // never read.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            Log.e( "CroppingOrderMessage: JSONObject", jsonStr);

            if (jsonObj.has("orderType")) {
                setOrderType(jsonObj.getString("orderType"));
            }
            if (jsonObj.has("orderId")) {
                setOrderId(jsonObj.getString("orderId"));
            }
            if (jsonObj.has("orderState")) {
                setOrderState(jsonObj.getString("orderState"));
            }
            if (jsonObj.has("username")) {
                setUsername(jsonObj.getString("username"));
            }
            if (jsonObj.has("manufacturername")) {
                setManufacturername(jsonObj.getString("manufacturername"));
            }
            if (jsonObj.has("ifurgent")) {
                setIfurgent(jsonObj.getString("ifurgent"));
            }
            if (jsonObj.has("hasChangeUrgent")) {
                setHasChangeUrgent(jsonObj.getString("hasChangeUrgent"));
            }
            if (jsonObj.has("ifshoukuan")) {
                setIfshoukuan(jsonObj.getString("ifshoukuan"));
            }
            if (jsonObj.has("hasChangeShoukuan")) {
                setHasChangeShoukuan(jsonObj.getString("hasChangeShoukuan"));
            }
            // encode stores the list as text, so getString returns e.g. "[{...},{...}]" and
            // fastjson parses it back into a two-element list.
            if (jsonObj.has("orderContent")) {
                String json = jsonObj.getString("orderContent");
                Log.e("CroppingOrderMessage: json", json.toString());
                setOrderContent(JSON.parseArray(json, OrderDetailBean.OrderDetailListBean.class));
            }
            if (jsonObj.has("sendOrderType")) {
                setSendOrderType(jsonObj.getString("sendOrderType"));
            }
            if (jsonObj.has("operatorName")) {
                setOperatorName(jsonObj.getString("operatorName"));
            }
            if (jsonObj.has("beizhu")) {
                setBeizhu(jsonObj.getString("beizhu"));
            }
            // User and mention info come back through the base class parsers, mirroring
            // getJSONUserInfo and getJsonMentionInfo in encode.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            Log.e("TAG", "JSONException " + e.getMessage());
        }

    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSendOrderType() {
        return sendOrderType;
    }

    public void setSendOrderType(String sendOrderType) {
        this.sendOrderType = sendOrderType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getIfurgent() {
        return ifurgent;
    }

    public void setIfurgent(String ifurgent) {
        this.ifurgent = ifurgent;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getManufacturername() {
        return manufacturername;
    }

    public void setManufacturername(String manufacturername) {
        this.manufacturername = manufacturername;
    }

    public String getIfshoukuan() {
        return ifshoukuan;
    }

    public void setIfshoukuan(String ifshoukuan) {
        this.ifshoukuan = ifshoukuan;
    }



    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public List<OrderDetailBean.OrderDetailListBean> getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(List<OrderDetailBean.OrderDetailListBean> orderContent) {
        this.orderContent = orderContent;
    }

    /**
     * Builds a JSON object: user and mention info only when non-null, then the twelve string
     * fields, then the detail list as a JSON string. extra and the destruct settings are not
     * written, so they survive only the Parcel path.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

            // org.json's put drops the key when the value is null, so null fields are absent from
            // the output and the decoder leaves them null.
            jsonObj.put("orderType", orderType);
            jsonObj.put("orderId", orderId);
            jsonObj.put("orderState", orderState);
            jsonObj.put("username", username);
            jsonObj.put("manufacturername",manufacturername);
            jsonObj.put("ifurgent", ifurgent);
            jsonObj.put("hasChangeUrgent", hasChangeUrgent);
            jsonObj.put("ifshoukuan",ifshoukuan);
            jsonObj.put("hasChangeShoukuan",hasChangeShoukuan);
            jsonObj.put("sendOrderType",sendOrderType);
            jsonObj.put("operatorName",operatorName);
            jsonObj.put("beizhu",beizhu);
            jsonObj.put("orderContent", JSON.toJSONString(orderContent));
        } catch (JSONException e) {
            // A failing put is logged and the keys after it are missing, but the bytes of what was
            // built are still returned.
            Log.e("TAG", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("TAG", "UnsupportedEncodingException ", e);
        }
        // Reached only if UTF-8 encoding is unsupported; callers then get null instead of bytes.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //这里可继承父类的writeToParcel方法, 按需实现
        //注意此处的顺序, 应该和反序列化的读取顺序一致.
        ParcelUtils.writeToParcel(dest, getExtra());
        // Writes in the order the Parcel constructor reads: extra, the twelve strings, the list,
        // user info, mention info, the destruct flag and the destruct time.
        ParcelUtils.writeToParcel(dest, orderType);
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, orderState);
        ParcelUtils.writeToParcel(dest, username);
        ParcelUtils.writeToParcel(dest, manufacturername);
        ParcelUtils.writeToParcel(dest, ifurgent);
        ParcelUtils.writeToParcel(dest, hasChangeUrgent);
        ParcelUtils.writeToParcel(dest, ifshoukuan);
        ParcelUtils.writeToParcel(dest, hasChangeShoukuan);
        ParcelUtils.writeToParcel(dest, sendOrderType);
        ParcelUtils.writeToParcel(dest, operatorName);
        ParcelUtils.writeToParcel(dest, beizhu);
        ParcelUtils.writeListToParcel(dest, orderContent);
        ParcelUtils.writeToParcel(dest, (this.getUserInfo()));
        ParcelUtils.writeToParcel(dest, (this.getMentionedInfo()));
        // Stored as 1 or 0 so the reader can compare with 1.
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    /**
     * Copies the bean's fields into a new message, renaming where the bean differs. getState goes
     * to orderState, getShoukuan to ifshoukuan, getHachangeshoukuan to hasChangeShoukuan,
     * getDataList to orderContent and getId to orderId. Fields the bean does not supply keep their
     * defaults.
     */
    public static OrderMessage obtain(OrderDetailBean orderDetailBean) {
        OrderMessage orderMessage = new OrderMessage();
        orderMessage.setOrderContent(orderDetailBean.getDataList());
        orderMessage.setOrderState(orderDetailBean.getState());
        orderMessage.setUsername(orderDetailBean.getUsername());
        orderMessage.setManufacturername(orderDetailBean.getManufacturername());
        orderMessage.setIfurgent(orderDetailBean.getIfurgent());
        orderMessage.setIfurgent(orderDetailBean.getIfurgent());
        orderMessage.setHasChangeUrgent(orderDetailBean.getHaschangeurgent());
        orderMessage.setIfshoukuan(orderDetailBean.getShoukuan());
        orderMessage.setHasChangeShoukuan(orderDetailBean.getHachangeshoukuan());
        orderMessage.setBeizhu(orderDetailBean.getBeizhu());
        orderMessage.setSendOrderType(orderDetailBean.getSendOrderType());
        orderMessage.setOrderId(orderDetailBean.getId());
        return orderMessage;
    }

    /**
     * No file descriptors are written, so the Parcelable content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
