/*
 * Holds a non-null array of categories; it extends UTSObject rather than UTSReactiveObject and
 * defines no __v_create.
 */
package uni.UNI3944F66

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class CategoryList(@JsonNotNull
open var items: UTSArray<Category>) : UTSObject() {
}
