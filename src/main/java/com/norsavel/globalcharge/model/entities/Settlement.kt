package com.norsavel.globalcharge.model.entities

/**
 * 账户记录的结算方式. No caller names a constant (queries send null), so none is listed; Gson reads
 * a name it does not know as null.
 */
enum class Settlement
