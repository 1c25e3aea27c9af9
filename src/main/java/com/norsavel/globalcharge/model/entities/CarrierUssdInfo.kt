package com.norsavel.globalcharge.model.entities

/**
运营商 ussd信息
id
运营商id
phoneUssdCode 查询ussd码 ussd  拨打电话
remark 说明
type ussdType  枚举类型

smsUssdCode  SMS 类型是拨打号码
smsUssdPhone  SMS 类型是拨打号码

 */


class CarrierUssdInfo(val id: Int,val carrierId: Int,val phoneUssdCode: String, val remark:String,val type: UssdType, val smsUssdCode:String, val smsUssdPhone:String)
