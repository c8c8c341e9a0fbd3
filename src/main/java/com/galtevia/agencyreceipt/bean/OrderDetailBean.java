/*
 * Holds an order's header fields and its line items, with the nested OrderDetailListBean as one
 * line. Both are Serializable, so the whole order can travel in an Intent extra. Setters exist
 * only for state, urgency, shoukuan, beizhu, the two change flags, sendOrderType and the line
 * list; the other fields are read-only once filled.
 */
package com.galtevia.agencyreceipt.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情: the order with its lines, as my/orderdetail returns it. An empty id means the order was
 * deleted.
 */
public class OrderDetailBean implements Serializable {
    private String result;
    private String resultNote;
    /**
     * Starts as "" rather than null, so an object whose id was never filled reads as empty.
     */
    private String id = "";
    private String ordernum;
    private String ordertype;
    private String state;
    private String username;
    private String createname;
    private String createtime;
    /**
     * Starts non-null, like beizhu below, unless a parsed value replaces it with null.
     */
    private String manufacturerid = "";
    private String manufacturername;
    private String ifurgent;
    private String shoukuan;
    private String beizhu = "";
    private String groupid;
    private String locedstate;
    private String ifhavelog;
    private String haschangeurgent;
    private String hachangeshoukuan;
    private String sendOrderType;
    /**
     * Starts as an empty list, so an order with no lines reads as empty rather than null unless
     * setDataList passes null.
     */
    private ArrayList<OrderDetailListBean> dataList = new ArrayList<>();

    public String getResult() { return result; }
    public String getResultNote() { return resultNote; }
    public String getId() { return id; }
    public String getOrdernum() { return ordernum; }
    public String getOrdertype() { return ordertype; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getUsername() { return username; }
    public String getCreatename() { return createname; }
    public String getCreatetime() { return createtime; }
    public String getManufacturerid() { return manufacturerid; }
    public String getManufacturername() { return manufacturername; }
    public String getIfurgent() { return ifurgent; }
    public void setIfurgent(String ifurgent) { this.ifurgent = ifurgent; }
    public String getShoukuan() { return shoukuan; }
    public void setShoukuan(String shoukuan) { this.shoukuan = shoukuan; }
    public String getBeizhu() { return beizhu; }
    public void setBeizhu(String beizhu) { this.beizhu = beizhu; }
    public String getGroupid() { return groupid; }
    public String getLocedstate() { return locedstate; }
    public String getIfhavelog() { return ifhavelog; }
    public String getHaschangeurgent() { return haschangeurgent; }
    public void setHaschangeurgent(String haschangeurgent) { this.haschangeurgent = haschangeurgent; }
    public String getHachangeshoukuan() { return hachangeshoukuan; }
    public void setHachangeshoukuan(String hachangeshoukuan) { this.hachangeshoukuan = hachangeshoukuan; }
    public String getSendOrderType() { return sendOrderType; }
    public void setSendOrderType(String sendOrderType) { this.sendOrderType = sendOrderType; }
    public ArrayList<OrderDetailListBean> getDataList() { return dataList; }
    public void setDataList(ArrayList<OrderDetailListBean> dataList) { this.dataList = dataList; }

    /**
     * 订单明细: one line of an order. state is "√" done, "×" not done, a number for partly done, or
     * "" when not filled in; deflag "1" marks a line removed in an edit screen.
     */
    public static class OrderDetailListBean implements Serializable {
        public String id;
        public String fabric;
        public String color;
        public String num;
        public String unit;
        /**
         * The empty default matches the not-filled-in case, so a line whose state was never set
         * reads as unfilled.
         */
        public String state = "";
        public String beizhu;
        public String detailsize;
        public String xiaojijian;
        public String xiaojimi;
        public String xiaoji;
        public String deflag;

        public String getFabric() { return fabric; }
        public void setFabric(String fabric) { this.fabric = fabric; }
        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        public String getUnit() { return unit; }
        public void setUnit(String unit) { this.unit = unit; }
        public String getBeizhu() { return beizhu; }
        public void setBeizhu(String beizhu) { this.beizhu = beizhu; }
    }
}
