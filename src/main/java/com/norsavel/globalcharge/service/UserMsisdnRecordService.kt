package com.norsavel.globalcharge.service

/**
 *  用户号码记录
 */
interface UserMsisdnRecordService
