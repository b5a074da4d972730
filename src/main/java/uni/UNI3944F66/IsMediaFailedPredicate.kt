/*
 * Returns a predicate bound to the failedMediaIds Ref object rather than its value. Each call
 * passes that Ref and a nullable id to gen_isMediaFailed_fn.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal fun isMediaFailedPredicate(failedMediaIds: Ref<UTSArray<String>>): (mediaId: String?) -> Boolean {
	return fun(mediaId: String?): Boolean {
		return gen_isMediaFailed_fn(failedMediaIds, mediaId);
	}
	;
}
