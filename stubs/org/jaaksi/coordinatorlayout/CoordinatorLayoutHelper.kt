// Stand-in for the Compose coordinator layout library org.jaaksi.coordinatorlayout (not served by Maven
// Central): what a page can ask of the coordinator; expand() scrolls the collapsed header fully back in.
package org.jaaksi.coordinatorlayout

interface CoordinatorLayoutHelper {
    suspend fun expand()
}
