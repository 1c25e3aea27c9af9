/*
 * Pre-order request naming a product, app id, source and batch flag.
 */
package com.norsavel.globalcharge.model.network.request

class PreOrderVO(
    val productId: Int,
    val appId: String,
    val source: String,
    val batch: Boolean
)
