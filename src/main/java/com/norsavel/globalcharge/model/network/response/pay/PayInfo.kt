/*
 * Open, empty base class that payment info types such as AliPayInfo extend.
 */
package com.norsavel.globalcharge.model.network.response.pay

open class PayInfo
