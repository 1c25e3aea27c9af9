/*
 * Checks a JWT's role claim and expiry, and reads its subject.
 */
package com.norsavel.globalcharge.util

import android.util.Log

import com.auth0.jwt.JWT

import java.util.Date

class JWTUtils {

    companion object {
        private const val USER_INFO = "USER_INFO"
        private const val ATTENTION = "ATTENTION"
        /**
         * Returns true only if the "role" claim is USER_INFO or ATTENTION and the expiry is still
         * ahead. Any exception yields false, including a malformed token, a missing role (the !!
         * throws) or a null expiry.
         */
        fun checkToken(token: String): Boolean {
            try {
               val jwtDecode = JWT.decode(token)
                val expiresAt = jwtDecode.expiresAt
                val role = jwtDecode.getClaim("role")
                Log.w("JWTUtils", "$expiresAt - $role")
                val roleName = role!!.asString()!!
                if (!roleName.equals(USER_INFO) && !roleName.equals(ATTENTION)) {
                    return false
                }
                return Date(System.currentTimeMillis()).before(expiresAt)
            } catch (e: Exception) { }
            return false
        }

        /**
         * Exceptions from decoding are not caught here and reach the caller.
         */
        fun getUserId(token: String): String {
            val jwtDecode = JWT.decode(token)
            return jwtDecode.subject
        }
    }
}
