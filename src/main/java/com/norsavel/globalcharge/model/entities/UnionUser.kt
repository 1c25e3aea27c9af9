/*
 * Declares an empty class; it holds no fields and defines no behaviour.
 */
package com.norsavel.globalcharge.model.entities

class UnionUser {
}
