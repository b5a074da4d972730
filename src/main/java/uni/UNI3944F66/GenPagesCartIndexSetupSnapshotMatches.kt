/*
 * Packages snapshot comparison as a two-argument callable. The first snapshot may be null while
 * the second may not, and both are passed after the two reader references.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSJSONObject
import kotlin.reflect.KFunction

internal class GenPagesCartIndexSetupSnapshotMatches(private val readSnapshotText: KFunction<String>, private val readSnapshotNumber: KFunction<Number?>): Function2<UTSJSONObject?, UTSJSONObject, Boolean> {
    override fun invoke(snapshot: UTSJSONObject?, other: UTSJSONObject): Boolean {
        return GenPagesCartIndex.`setup$lambda$53$gen_snapshotMatches_fn`(this.readSnapshotText, this.readSnapshotNumber, snapshot, other)
    }
}
