package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

fun coverFor(covers: Ref<UTSArray<CartCover>>, failedCoverIds: Ref<UTSArray<String>>): (unitId: String) -> String {
	return fun(unitId: String): String {
		// A cover that failed to load yields an empty URL instead of retrying it.
		if (failedCoverIds.value.includes(unitId)) {
			return "";
		}
		return covers.value.find(fun(item): Boolean {
			return item.unitId === unitId;
		}
		)?.coverUrl ?: "";
	}
}
