/*
 * Request body for a filtered, paged order query. The platform, status, income status, grade,
 * title and date range narrow the results, while pageNo and pageSize pick the page. Every value is
 * a string, so for example page 2 of 20 is sent as "2" and "20". Unset filters stay null and are
 * sent that way.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 获取用户订单信息 (apporder/getOrderPageByCondition)
 */
public class UserOrderBean {

    private String divideGrade;
    private String endDate;
    private String incomeStatus;
    private String orderStatus;
    /**
     * No lower bound or start index (0 or 1) is enforced here; the value is sent exactly as set.
     */
    private String pageNo;
    private String pageSize;
    private String startDate;
    private String title;
    private String platform;

    public void setDivideGrade(String divideGrade) {
        this.divideGrade = divideGrade;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
