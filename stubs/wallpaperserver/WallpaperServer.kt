/*
 * Stand-in for the wallpaper server (the maker's, not to be had). It listens with TLS on
 * 127.0.0.1:443, with the key store named by the system properties server.keystore and
 * server.password, and works from the data folder it is given: it serves the folder's files
 * (thumbnails as thumbs/<id>.png), answers the entrance and exit queries with the URL of the
 * folder's entrance.png or exit.png (status "brak" when the folder holds none), and records
 * every request it receives, push registrations among them.
 */
package wallpaperserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class WallpaperServer(private val dataDir: File) : Closeable {

    val requests: MutableList<URI> = CopyOnWriteArrayList()

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)

    init {
        val password = System.getProperty("server.password").toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        File(System.getProperty("server.keystore")).inputStream().use { keys.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, password) }.keyManagers
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    val registrations: List<URI>
        get() = requests.filter { it.path == "/android/powiadomienia_push.php" }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        requests += uri
        val host = exchange.requestHeaders.getFirst("Host")
        val body = when (uri.path) {
            "/android/powiadomienie_start.php" -> promo("entrance", host)
            "/android/powiadomienie_wyjdz.php" -> promo("exit", host)
            "/android/powiadomienia_push.php" -> """{"status":"ok"}"""
            else -> null
        }?.toByteArray() ?: File(dataDir, uri.path).takeIf { it.isFile }?.readBytes()
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }

    private fun promo(name: String, host: String) =
        if (File(dataDir, "$name.png").isFile) """{"status":"ok","images":"https://$host/$name.png"}"""
        else """{"status":"brak"}"""

    override fun close() {
        server.stop(0)
    }
}
