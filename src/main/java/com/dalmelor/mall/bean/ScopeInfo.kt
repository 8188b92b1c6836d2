/*
 * Wraps one nullable superiorBrand value typed Any?, so callers must check its type.
 */
package com.dalmelor.mall.bean

data class ScopeInfo(
    var superiorBrand: Any?//输入品牌词项
)
