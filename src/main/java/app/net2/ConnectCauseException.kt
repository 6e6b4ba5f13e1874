/*
 * Gives a ConnectException an underlying cause by overriding the cause property, since
 * ConnectException takes only a message.
 */
package app.net2

import java.net.ConnectException

class ConnectCauseException(message: String, override val cause: Throwable?) : ConnectException(message)
