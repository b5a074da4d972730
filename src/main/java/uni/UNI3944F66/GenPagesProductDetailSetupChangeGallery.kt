/*
 * Turns a swiper change event into a call that pairs the event with the captured gallery index
 * ref, so GenPagesProductDetail's handler receives both.
 */
package uni.UNI3944F66

import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.Ref

class GenPagesProductDetailSetupChangeGallery(private val galleryIndex: Ref<Number>): Function1<UniSwiperChangeEvent, Unit> {
    override fun invoke(p0: UniSwiperChangeEvent) {
        return GenPagesProductDetail.`setup$lambda$29$gen_changeGallery_fn`(galleryIndex, p0)
    }
}
