package com.dalrotia.client.util

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts login fields for the server with its RSA public key (PKCS#1 padding, Base64 without
 * line breaks); only the server's private key reads them.
 */
object RSAUtil {
    private const val PUBLIC_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9IkA1UWUib+7+kt42rXoT2eq8kwIZ4vhqeB1+SZBbeJxKJ7kkvXJNzGmOYs5AK/q4qq51ZKfX1WE9FY4X6cmvg8tNCHRCbFOk3fzx6AvwPFwM2/3honO14WKYgOGPPitDFiTUUteKA/dhfjs2O33laCKevPPVvkx2uc3tLse6qwIDAQAB"

    @JvmStatic
    fun encrypt(text: String): String {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
