package com.dalmelor.mall.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密, 用于给外链里的设备标识加密
 */
public class RsaCode {

    //X.509格式的RSA公钥(Base64), 对方用配对的私钥解密
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDXH14r+qdgd6M8hMDcgn5eDTCCNjrG+Z93ByQL3G4xmB9G1zXDtCradOJSId/uGlbfenkK9rLniZUfgyBYXaY7NfdxR3C2KDQTCYby7+pUcKtaIQSagO51KrfYY23uRluS5+pVXJa/7oVma0maii4+PV3CIWpsBy6PeQbiXjpwtQIDAQAB";

    /**
     * RSA/ECB/PKCS1Padding加密, 结果为不换行的Base64; 加密失败返回空串
     */
    public static String rsaEncode(String text) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
