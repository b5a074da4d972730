/*
 * Singleton function value passing a nullable UTSJSONObject and a key to
 * gen_readSnapshotNumber_fn.
 */
package uni.UNI3944F66

import io.dcloud.uts.UTSJSONObject

internal object GenPagesCartIndexReadSnapshotNumber : (snapshot: UTSJSONObject?, key: String) -> Number {
    override fun invoke(snapshot: UTSJSONObject?, key: String): Number = gen_readSnapshotNumber_fn(snapshot, key)
}
