package com.dalrotia.client.util

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts what a login sends in the clear (password, mobile) with the server's RSA public key,
 * as Base64 text. The key here is this build's own: stubs/server holds its private half.
 */
object RSAUtil {
    private const val PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKt/tQqZLqzDGgjmt5cZaRb4AQikt3l9mnS1POlKJrDzguVdLAy2vVp4hGs/7FYrmgILXLpdBPh4zp0QcKYssSLQVNQlGmMSJ1ODd2hhZVPIURVek1O/s5RSJhgxgsSDL7xN+IddtWV4yscNM419TFSgNoKDrptjYbl1rc51gpAQIDAQAB"

    fun encrypt(text: String): String {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
