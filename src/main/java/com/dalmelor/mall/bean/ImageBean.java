/*
 * Holds one java.io.File through a getter and setter; it never opens or encodes it.
 */
package com.dalmelor.mall.bean;

import java.io.File;

public class ImageBean {

    private File base64Url;

    public File getBase64Url() {
        return base64Url;
    }

    public void setBase64Url(File base64Url) {
        this.base64Url = base64Url;
    }
}
