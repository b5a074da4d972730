// Stand-in for the uni-app x node data handed to registered element classes (the renderer passes a plain one).
package io.dcloud.uniapp.interfaces

open class INodeData
