/*
 * Collects the elements of a jsoup traversal that match a selector. The traversal calls head on
 * each node it enters. Each Element that eval accepts, checked against root as the context, is
 * appended to the shared elements list.
 */
package com.google.common.base

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor

/**
 * Not Guava: jsoup's Collector.Accumulator (older jsoup), the node visitor that adds each element
 * under [root] that [eval] matches to [elements]; the shrinker moved it into this package.
 */
class o_2(private val root: Element, private val elements: Elements, private val eval: Evaluator) : NodeVisitor {
    /**
     * Elements are added in the order they are visited. Text, comment and other non-Element nodes
     * are never checked.
     */
    override fun head(node: Node, depth: Int) {
        if (node is Element && eval.matches(root, node)) {
            elements.add(node)
        }
    }
}
