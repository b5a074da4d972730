/*
 * Singleton no-argument function value that only calls gen_openAddressBook_fn.
 */
package uni.UNI3944F66

internal object GenPagesCartIndexOpenAddressBook : () -> Unit {
    override fun invoke() = gen_openAddressBook_fn()
}
