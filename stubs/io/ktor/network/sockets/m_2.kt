// io.ktor.network.sockets.m_2 -> io.ktor.network.sockets.Socket (s0 = close)
package io.ktor.network.sockets

typealias m_2 = Socket

fun Socket.s0() = close()
