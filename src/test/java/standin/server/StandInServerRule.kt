// JUnit rule for tests: starts the stand-in server on a free loopback port and points the app's clients at it (system property ellavan.baseUrl).
package standin.server

import com.talvito.ellavan.net.NetConfig
import org.junit.rules.ExternalResource

/**
 * `@get:Rule val standIn = StandInServerRule()`: before each test, starts a [StandInServer] on a free
 * port of 127.0.0.1, sets the system property `ellavan.baseUrl` ([NetConfig.PROPERTY]) to its base URL
 * and reloads [NetConfig], so every client the app builds asks the stand-in; after the test, puts the
 * property back and stops the server. [server] gives the request log, the account state, the
 * `failures` map (answer a host with a given status) and the catalog answers' base.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
        private set

    val baseUrl: String get() = server.baseUrl

    private var previous: String? = null

    override fun before() {
        server = StandInServer.launch(0)
        previous = System.getProperty(NetConfig.PROPERTY)
        System.setProperty(NetConfig.PROPERTY, server.baseUrl)
        NetConfig.load()
    }

    override fun after() {
        if (previous == null) System.clearProperty(NetConfig.PROPERTY) else System.setProperty(NetConfig.PROPERTY, previous!!)
        NetConfig.load()
        server.close()
    }
}
