/*
 * Plain UTSObject holding a verified flag, which defaults to false, and five non-null strings for
 * phone, masked phone, account, session token and expiry.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
open class FusionAuthVerification constructor(@JsonNotNull
open var verified: Boolean = false, @JsonNotNull
open var phoneNumber: String, @JsonNotNull
open var maskedPhone: String, @JsonNotNull
open var accountPublicId: String, @JsonNotNull
open var sessionToken: String, @JsonNotNull
open var expiresAt: String) : UTSObject()
