package com.dalmelor.mall.mvp.ui.dramafragment;

/**
 * Bus上传递的事件的基类
 */
public class BusEvent {
}
