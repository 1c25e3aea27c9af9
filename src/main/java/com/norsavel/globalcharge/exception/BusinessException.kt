/*
 * Runtime exception that carries a Fault, so callers can read its code.
 */
package com.norsavel.globalcharge.exception

class BusinessException(val fault: Fault, cause: Throwable? = null) : FaultException(fault, cause)
