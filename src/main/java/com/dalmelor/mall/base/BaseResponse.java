package com.dalmelor.mall.base;

/**
 * 接口统一返回格式: {"code":0,"msg":"...","result":...}
 * code 0 为成功, 2 为未登录, 其余为业务失败, 由 BaseObserver 分流.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
