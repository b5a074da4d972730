/*
 * Returns a closure that takes a nullable media id and forwards it to gen_markMediaFailed_fn,
 * along with isMediaFailed and failedMediaIds.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal fun markMediaFailedAction(isMediaFailed: KFunction<Boolean>, failedMediaIds: Ref<UTSArray<String>>): (mediaId: String?) -> Unit {
	return fun(mediaId: String?){
		gen_markMediaFailed_fn(isMediaFailed, failedMediaIds, mediaId);
	}
	;
}
