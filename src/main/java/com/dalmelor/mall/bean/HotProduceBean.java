/*
 * Carries one product record as a plain mutable holder: each private field has a getter and a
 * setter that return or store the value as is, with no validation, no links between fields and no
 * defaults beyond Java's 0, 0.0 and null. Prices are doubles, counters and flags are ints, and the
 * two photo lists are kept by reference.
 */
package com.dalmelor.mall.bean;

import java.util.List;

public class HotProduceBean {
    /**
     * An int rather than a boolean, so any value can be set; the class gives no meaning to
     * particular numbers.
     */
    private  int isRestricted;
    private  int salesVolume;
    /**
     * The three prices are independent doubles: realPriceGoods is not computed from
     * originalPriceGoods and productCoupons, so callers must set each one and keep them consistent
     * themselves.
     */
    private  double originalPriceGoods;
    private  double productCoupons;
    private  double realPriceGoods;
    /**
     * Both photo lists hold the list passed to the setter, not a copy, so edits to that list after
     * the call show through the getter, and a list never set stays null.
     */
    private  List<String>photoList;
    private  String  adId;
    private  String  createUser;
    private  String  id;
    /**
     * Held as a String although the prices are doubles, so any arithmetic with it needs a parse by
     * the caller first.
     */
    private  String  currentPb;//差价
    private int status;
    private String updateUser;
    private String unit;
    private  String productSku;
    private  String productName;
    private String  platform;  //平台内产品
    private String productDescription;
    private List<String> detailsPhotoList;
    private int stock;


    public int getIsRestricted() {
        return isRestricted;
    }

    public double getProductCoupons() {
        return productCoupons;
    }

    public double getRealPriceGoods() {
        return realPriceGoods;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getAdId() {
        return adId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCurrentPb() {
        return currentPb;
    }

    public List<String> getDetailsPhotoList() {
        return detailsPhotoList;
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrentPb(String currentPb) {
        this.currentPb = currentPb;
    }

    public double getOriginalPriceGoods() {
        return originalPriceGoods;
    }

    public void setOriginalPriceGoods(double originalPriceGoods) {
        this.originalPriceGoods = originalPriceGoods;
    }

    public void setDetailsPhotoList(List<String> detailsPhotoList) {
        this.detailsPhotoList = detailsPhotoList;
    }

    public void setIsRestricted(int isRestricted) {
        this.isRestricted = isRestricted;
    }

    public void setProductCoupons(double productCoupons) {
        this.productCoupons = productCoupons;
    }

    public void setRealPriceGoods(double realPriceGoods) {
        this.realPriceGoods = realPriceGoods;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    /**
     * This int overload widens its argument to double before storing, so setRealPriceGoods(5) and
     * setRealPriceGoods(5.0) leave the same value 5.0; with both overloads present, an int
     * argument picks this one.
     */
    public void setRealPriceGoods(int realPriceGoods) {
        this.realPriceGoods = realPriceGoods;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
