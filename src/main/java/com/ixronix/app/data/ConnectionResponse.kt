/*
 * Wrapper for a JSON body whose single connection key holds a Connection.
 */
package com.ixronix.app.data

data class ConnectionResponse(
  val connection: Connection,
)
