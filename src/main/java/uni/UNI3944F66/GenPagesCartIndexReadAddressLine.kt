/*
 * Keeps a readSnapshotText function and passes it, with an optional JSON snapshot, to
 * gen_readAddressLine_fn.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSJSONObject
import kotlin.reflect.KFunction

internal class GenPagesCartIndexReadAddressLine(
    private val readSnapshotText: KFunction<String>
) : (snapshot: UTSJSONObject?) -> String {
    override fun invoke(snapshot: UTSJSONObject?): String = gen_readAddressLine_fn(readSnapshotText, snapshot)
}
