/*
 * A callback with no arguments. AdapterRunDate accepts one through setOnSignedSuccess.
 */
package com.dalmelor.mall.utils.sign;

public interface OnSignedSuccess {
    void OnSignedSuccess();
}
