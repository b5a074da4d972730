/*
 * Singleton function value passing a nullable UTSJSONObject and a key to gen_readSnapshotText_fn.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSJSONObject

internal object GenPagesCartIndexReadSnapshotText : (snapshot: UTSJSONObject?, key: String) -> String {
    override fun invoke(snapshot: UTSJSONObject?, key: String): String = gen_readSnapshotText_fn(snapshot, key)
}
