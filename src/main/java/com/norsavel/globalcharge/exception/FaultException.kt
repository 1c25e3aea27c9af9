/*
 * Base runtime exception whose message is taken from the Fault's message.
 */
package com.norsavel.globalcharge.exception

open class FaultException(fault: Fault, cause: Throwable? = null) : RuntimeException(fault.message, cause)
