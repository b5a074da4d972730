package uni.UNI3944F66

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

fun coverFor(covers: Ref<UTSArray<CartCover>>, failedCoverIds: Ref<UTSArray<String>>): (item: CartItem) -> String {
	return fun(item: CartItem): String {
		// A cover that failed to load yields an empty media id instead of retrying it.
		if (failedCoverIds.value.includes(item.publicId)) {
			return "";
		}
		return covers.value.find(fun(cover): Boolean {
			return cover.productPublicId == item.sku.productPublicId;
		}
		)?.mediaPublicId ?: "";
	}
}
