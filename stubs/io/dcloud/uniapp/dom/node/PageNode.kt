// Stand-in for the uni-app x page node handed to registered element classes (the renderer passes a plain one).
package io.dcloud.uniapp.dom.node

open class PageNode
