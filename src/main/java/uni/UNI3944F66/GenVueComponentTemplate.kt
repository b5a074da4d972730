package uni.UNI3944F66

/** Marks the `setup` that the compiler made from a page's template. */
annotation class GenVueComponentTemplate
