/*
 * Deletes files in a log folder whose last modification is earlier than now minus maxAgeMillis.
 */
package app.state.misc

import java.io.File

/** Keeps log files in [logDir]; [deleteOldLogs] removes those older than [maxAgeMillis]. */
class MultiModeHolder(
    @JvmField val logDir: File,
    @JvmField val maxAgeMillis: Long,
) {
    companion object {
        @JvmStatic
        fun deleteOldLogs(holder: MultiModeHolder) {
            val limit = System.currentTimeMillis() - holder.maxAgeMillis
            // listFiles returns null for a missing folder, so nothing happens then. Subfolders are
            // never removed.
            holder.logDir.listFiles()?.forEach { file ->
                if (file.isFile && file.lastModified() < limit) {
                    file.delete()
                }
            }
        }
    }
}
