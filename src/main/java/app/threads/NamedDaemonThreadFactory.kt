/*
 * Creates threads that all carry the same fixed name and daemon setting.
 */
package app.threads

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(
    val name: String,
    val daemon: Boolean
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val result = Thread(runnable, name)
        // This is set on the unstarted thread, before the caller starts it; daemon threads do not
        // keep the JVM running.
        result.isDaemon = daemon
        return result
    }
}
