/*
 * Names the request header that carries the token; RetrofitHelper redacts it from logs.
 */
package com.norsavel.globalcharge.model.network

data object HEADER {
    const val TOKEN = "token"
}
