package com.norsavel.globalcharge.model.entities

/**
 * One key/value row of the local config table (token, lastModify, BATCH_ALERT); value changes in
 * place before an update.
 */
class Config(val key: String, var value: String)
