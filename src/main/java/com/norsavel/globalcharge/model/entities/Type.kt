/*
 * Kinds of account record; POINTS is the only one defined.
 */
package com.norsavel.globalcharge.model.entities

/**
 * 账户记录类型.
 */
enum class Type {
    POINTS
}
