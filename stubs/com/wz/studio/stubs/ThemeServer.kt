// Stand-in for the theme server (DownloadService's source): serves the theme images in stubs/themes/ over HTTP on loopback.
package com.wz.studio.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** GET /<path> answers the file [folder]/<path>, or 404. Only tests start it; the default folder is seen from app/, where they run. */
object ThemeServer {
    private var server: HttpServer? = null

    fun start(port: Int, folder: File = File("../stubs/themes")) {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                val file = File(folder, exchange.requestURI.path.removePrefix("/"))
                if (file.isFile) {
                    exchange.sendResponseHeaders(200, file.length())
                    exchange.responseBody.use { file.inputStream().copyTo(it) }
                } else {
                    exchange.sendResponseHeaders(404, -1)
                    exchange.close()
                }
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
