/*
 * Stateless singleton passing an address and default flag straight to updateInput.
 */
package uni.app

internal object GenPagesAddressesIndexUpdateInput: (Address, Boolean) -> UpdateAddressInput {
    override fun invoke(addr: Address, isDef: Boolean): UpdateAddressInput {
        return GenPagesAddressesIndex.updateInput(addr, isDef)
    }
}
