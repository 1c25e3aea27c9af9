/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.norsavel.globalcharge.model.network;

public class SystemErrorInterceptor {
}
