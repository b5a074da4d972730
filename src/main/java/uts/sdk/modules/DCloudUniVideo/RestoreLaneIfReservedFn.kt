/*
 * Singleton adapter exposing UniDanmakuComponent.setupLambda31GenRestoreLaneIfReservedFn as a
 * five-argument function value that takes a LaneState and four numbers and returns nothing.
 */
package uts.sdk.modules.DCloudUniVideo

/**
 * RestoreLaneIfReservedFn
 *
 * - function reference to gen_restoreLaneIfReserved_fn
 */
internal object RestoreLaneIfReservedFn: Function5<LaneState, Number, Number, Number, Number, Unit> {
	override fun invoke(p0: LaneState, p1: Number, p2: Number, p3: Number, p4: Number) {
		return UniDanmakuComponent.setupLambda31GenRestoreLaneIfReservedFn(p0, p1, p2, p3, p4)
	}
}
