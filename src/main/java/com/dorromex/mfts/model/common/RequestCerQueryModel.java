/*
 * Holds three strings for one query: deduct status, price and query id. Each has a plain getter
 * and setter with no checks.
 */
package com.dorromex.mfts.model.common;

public class RequestCerQueryModel {

    private String deduct_status;
    /**
     * Kept as a String, so any arithmetic on the price needs the caller to parse it first.
     */
    private String price;
    private String query_id;

    public String getDeduct_status() {
        return deduct_status;
    }

    public void setDeduct_status(String deduct_status) {
        this.deduct_status = deduct_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuery_id() {
        return query_id;
    }

    public void setQuery_id(String query_id) {
        this.query_id = query_id;
    }
}
