/*
 * A list resource whose getDatas hands out its own list of House entries, each a bean of string
 * fields describing one new-housing listing with plain getters and setters. The list is made once
 * per instance and returned as is, so whatever code fills the returned list is filling this
 * resource.
 */
package com.up72.kit.impl;

import com.up72.kit.BaseListResource;

import java.util.ArrayList;
import java.util.List;

public class DemoListResource extends BaseListResource<DemoListResource.House> {

    /**
     * A fixed value keeps serialized copies of this resource readable after the class is rebuilt.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Returned directly by getDatas, not copied, so additions through that reference change this
     * resource, and it is never null.
     */
    private List<House> LIST = new ArrayList<House>();

    @Override
    public List<House> getDatas() {
        return LIST;
    }

    /**
     * Every value, coordinates and price included, is kept as a String, so callers must parse
     * numbers themselves and be ready for null on any field the data did not set.
     */
    public static class House {

        private String ID;//id
        private String NAME;//新盘名称
        private String PRICE;//新盘价格
        private String ADDRESS;//新盘地址
        private String IMGURL;//新盘封面
        private String LONGITUDE;//经度
        private String LATITUDE;//纬度
        private String XSZT;//销售状态（在售，待售，售完）
        private String WYLB;//物业类别(洋房，别墅)
        private String JZLB;//建筑类别(钢混，砖混)
        private String ZXQK;//装修情况（精装，简装，毛坯，豪装）
        private String KEYVALUES;//根据用户输入的关键字查询
        private String AREA;//新房区域
        /**
         * Held as text, so a check for a favourite has to compare strings rather than read a
         * boolean.
         */
        private String ISCOLLECT;//是否被当前用户收藏(0：未收藏，1：已收藏)
        private String CITY;//城市

        /**
         * Getters and setters below read and write the fields with no checks or conversion.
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

        /**
         * Returned as the raw string; turning it into a coordinate is left to the caller.
         */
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

        /**
         * Gives back the stored text unchanged, or null when it was never set.
         */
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
}
