/*
 * Parses a CSS query into an Evaluator and walks a node tree with a visitor.
 */
package org.jsoup.select

import org.jsoup.nodes.Node

/** Evaluator under its compiled name. */
typealias o_2 = Evaluator

/** QueryParser under its compiled name: `j` is parse(query). */
object q_2 {
    /**
     * A malformed query throws Selector.SelectorParseException.
     */
    @JvmStatic
    fun j(query: String?): Evaluator = QueryParser.parse(query)
}

/** NodeTraversor under its compiled name: `b` is traverse(visitor, root). */
object p_2 {
    /**
     * Walks depth-first: the visitor's head runs on entering each node and tail on leaving it.
     */
    @JvmStatic
    fun b(visitor: NodeVisitor, root: Node) = NodeTraversor.traverse(visitor, root)
}
