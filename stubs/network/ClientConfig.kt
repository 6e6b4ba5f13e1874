// network.ClientConfig -> io.ktor.client.HttpClientConfig (the client's configuration block receiver)
package network

typealias ClientConfig<T> = io.ktor.client.HttpClientConfig<T>
