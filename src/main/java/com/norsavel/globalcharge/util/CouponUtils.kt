/*
 * Picks the coupons that apply to a set of products. filterCouponToProducts keeps each coupon that
 * at least one product accepts through filterCouponToProduct. That check tests country, type,
 * product list and minimum amount, in that order.
 */
package com.norsavel.globalcharge.util

import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.entities.ProductType

import org.apache.commons.lang3.StringUtils

class CouponUtils {
    companion object {
        fun filterCouponToProducts(sourceCoupons: List<Coupon>, sourceProducts: List<Product>): MutableList<Coupon> {
            val coupons = mutableListOf<Coupon>()
            for (c in sourceCoupons) {
                for (p in sourceProducts) {
                    if (filterCouponToProduct(c, p)) {
                        coupons.add(c)
                        // Stops at the first match, so each coupon is added once and the input
                        // order is kept.
                        break
                    }
                }
            }
            return coupons
        }
        fun filterCouponToProduct(sourceCoupon: Coupon, sourceProduct: Product): Boolean {
            // A null coupon country matches any product country.
            if (sourceCoupon.countryCode != null && sourceCoupon.countryCode != sourceProduct.countryCode) return false
            if (sourceCoupon.type != ProductType.ALL && sourceCoupon.type != sourceProduct.type) return false
            // A blank products string means no product restriction. Otherwise productSet must be
            // non-null.
            if (StringUtils.isNoneBlank(sourceCoupon.products) && !sourceCoupon.productSet!!.map { it.id }.contains(sourceProduct.id)) return false
            // ilimits is on a scale 100 times price: with price 12 the bound is 1200, so 1250
            // rejects and 1200 passes.
            if (sourceCoupon.ilimits >sourceProduct.price*100) return false
            return true
        }
    }
}
