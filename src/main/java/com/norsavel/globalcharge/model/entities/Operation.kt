package com.norsavel.globalcharge.model.entities

/**
 * 账户记录的增减: ADD adds to the balance, SUB takes from it.
 */
enum class Operation {
    ADD,
    SUB
}
