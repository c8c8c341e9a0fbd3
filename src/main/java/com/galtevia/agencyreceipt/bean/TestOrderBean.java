package com.galtevia.agencyreceipt.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An order as the notice message carries it: type, state and its lines.
 */
public class TestOrderBean implements Serializable {
    private String orderType;
    private String orderState;
    /**
     * Starts as an empty list rather than null, so an order built in code can be iterated without
     * a null check.
     */
    private List<DataListDTO> itemList = new ArrayList<>();

    public String getOrderType() { return orderType; }
    public String getOrderState() { return orderState; }
    public List<DataListDTO> getItemList() { return itemList; }

    /** One line of the order. */
    public static class DataListDTO implements Serializable {
    }
}
