/*
 * Wraps a list of CarrierUssdInfo entries in one response object.
 */
package com.norsavel.globalcharge.model.network.response

import com.norsavel.globalcharge.model.entities.CarrierUssdInfo

class CarrierInfoDTO(
        val carrierInfoList: List<CarrierUssdInfo>
)
