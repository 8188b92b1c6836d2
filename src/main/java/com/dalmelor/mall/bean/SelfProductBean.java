/*
 * Groups header images, title strings and lists of ad, action, product, TbBean and SelfBean
 * entries into one holder. Values pass only through plain getters and setters, with no checks,
 * defaults or ordering rules. Every list starts null and stays null until its setter runs, so
 * callers must null-check before iterating.
 */
package com.dalmelor.mall.bean;

import java.util.List;

public class SelfProductBean {

    private String imgBrand;//会员底图
    private String goo_product_type;//自营商品 title

    private String imgKill;//每日秒杀title
    private String goo_product_kill;//每日秒杀title

    private String selfImg;
    private String youXuanImg;

    /**
     * Setters store the caller's list reference, not a copy, so later edits to that list show
     * through the getter.
     */
    private List<AdBean> adBeans;//广告
    private List<ActionBean> actionBeans;
    private List<GoodProductBean> goodProductBeans;//居家生活
    private List<TbBean> tbBeans;//淘宝返利
    /**
     * grandBeans holds GrandBean elements, unlike tbBeans, so the two lists cannot be swapped even
     * though both are described the same way.
     */
    private List<GrandBean> grandBeans;//淘宝返利
    /**
     * Flash-sale items are split across two lists of different element types, GoodProductBean here
     * and TbBean below. killProducts shares its element type with goodProductBeans, so both lists
     * can go to the same consumer.
     */
    private List<GoodProductBean> killProducts;//每日秒杀
    private List<TbBean> killProductTbs;//每日秒杀
    private List<SelfBean> selfBeans;

    public List<SelfBean> getSelfBeans() {
        return selfBeans;
    }

    public void setSelfBeans(List<SelfBean> selfBeans) {
        this.selfBeans = selfBeans;
    }

    public String getSelfImg() {
        return selfImg;
    }

    public void setSelfImg(String selfImg) {
        this.selfImg = selfImg;
    }

    public String getYouXuanImg() {
        return youXuanImg;
    }

    public void setYouXuanImg(String youXuanImg) {
        this.youXuanImg = youXuanImg;
    }

    public String getImgBrand() {
        return imgBrand;
    }

    public void setImgBrand(String imgBrand) {
        this.imgBrand = imgBrand;
    }

    public List<AdBean> getAdBeans() {
        return adBeans;
    }

    public void setAdBeans(List<AdBean> adBeans) {
        this.adBeans = adBeans;
    }

    public List<ActionBean> getActionBeans() {
        return actionBeans;
    }

    public void setActionBeans(List<ActionBean> actionBeans) {
        this.actionBeans = actionBeans;
    }

    public String getGoo_product_type() {
        return goo_product_type;
    }

    public void setGoo_product_type(String goo_product_type) {
        this.goo_product_type = goo_product_type;
    }

    public List<GoodProductBean> getGoodProductBeans() {
        return goodProductBeans;
    }

    public void setGoodProductBeans(List<GoodProductBean> goodProductBeans) {
        this.goodProductBeans = goodProductBeans;
    }

    public List<TbBean> getTbBeans() {
        return tbBeans;
    }

    public void setTbBeans(List<TbBean> tbBeans) {
        this.tbBeans = tbBeans;
    }

    public List<GrandBean> getGrandBeans() {
        return grandBeans;
    }

    public void setGrandBeans(List<GrandBean> grandBeans) {
        this.grandBeans = grandBeans;
    }

    public String getImgKill() {
        return imgKill;
    }

    public void setImgKill(String imgKill) {
        this.imgKill = imgKill;
    }

    public String getGoo_product_kill() {
        return goo_product_kill;
    }

    public void setGoo_product_kill(String goo_product_kill) {
        this.goo_product_kill = goo_product_kill;
    }

    public List<GoodProductBean> getKillProducts() {
        return killProducts;
    }

    public void setKillProducts(List<GoodProductBean> killProducts) {
        this.killProducts = killProducts;
    }

    public List<TbBean> getKillProductTbs() {
        return killProductTbs;
    }

    public void setKillProductTbs(List<TbBean> killProductTbs) {
        this.killProductTbs = killProductTbs;
    }
}
