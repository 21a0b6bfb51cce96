/*
 * A plain bean for one new-housing listing, with public string fields and matching accessors.
 * TestView reads NAME straight from the field, so both direct access and the getters are in use.
 */
package com.up72.kit.impl;

public class NewHouseRes {

    /**
     * Public, so any code can change a value without the setter. The setters add no checks, so the
     * two ways behave the same.
     */
    public String ID;//id
    public String NAME;//新盘名称
    public String PRICE;//新盘价格
    public String ADDRESS;//新盘地址
    public String IMGURL;//新盘封面
    /**
     * Stored as text, so it has to be parsed before any distance or map use, and it can be null.
     */
    public String LONGITUDE;//经度
    public String LATITUDE;//纬度
    public String XSZT;//销售状态（在售，待售，售完）
    public String WYLB;//物业类别(洋房，别墅)
    public String JZLB;//建筑类别(钢混，砖混)
    public String ZXQK;//装修情况（精装，简装，毛坯，豪装）
    public String KEYVALUES;//根据用户输入的关键字查询
    public String AREA;//新房区域
    public String ISCOLLECT;//是否被当前用户收藏(0：未收藏，1：已收藏)
    public String CITY;//城市

    /**
     * Each getter returns the field as stored, null when unset, and each setter replaces it with
     * no check.
     */
    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String name) {
        this.NAME = name;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String price) {
        this.PRICE = price;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String address) {
        this.ADDRESS = address;
    }

    public String getIMGURL() {
        return IMGURL;
    }

    public void setIMGURL(String imgUrl) {
        this.IMGURL = imgUrl;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String longitude) {
        this.LONGITUDE = longitude;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String latitude) {
        this.LATITUDE = latitude;
    }

    public String getXSZT() {
        return XSZT;
    }

    public void setXSZT(String xszt) {
        this.XSZT = xszt;
    }

    public String getWYLB() {
        return WYLB;
    }

    public void setWYLB(String wylb) {
        this.WYLB = wylb;
    }

    public String getJZLB() {
        return JZLB;
    }

    public void setJZLB(String jzlb) {
        this.JZLB = jzlb;
    }

    public String getZXQK() {
        return ZXQK;
    }

    public void setZXQK(String zxqk) {
        this.ZXQK = zxqk;
    }

    public String getKEYVALUES() {
        return KEYVALUES;
    }

    public void setKEYVALUES(String keyValues) {
        this.KEYVALUES = keyValues;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String area) {
        this.AREA = area;
    }

    public String getISCOLLECT() {
        return ISCOLLECT;
    }

    public void setISCOLLECT(String isCollect) {
        this.ISCOLLECT = isCollect;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String city) {
        this.CITY = city;
    }
}
