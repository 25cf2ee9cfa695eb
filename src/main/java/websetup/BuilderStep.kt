/*
 * Gives CommonBuilder a build() name that simply calls create().
 */
package websetup

/** AgentWeb's builder step (see [webbuilder.CommonBuilder]) under another made-up name. */
typealias BuilderStep = webbuilder.CommonBuilder

fun webbuilder.CommonBuilder.build() = create()
