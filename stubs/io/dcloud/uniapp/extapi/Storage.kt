// Stand-in for the uni-app x storage API (uni.getStorageSync & co.): values kept as JSON text, saved to the file named by -Duni.storage.file.
package io.dcloud.uniapp.extapi

import com.google.gson.JsonParser
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import java.io.File

open class GetStorageInfoSuccess(var keys: UTSArray<String>)

/** Key → the value's JSON text, so a read gives back a fresh value of the stored type. */
private object Store {
    private var cache: LinkedHashMap<String, String>? = null

    private fun file(): File? = System.getProperty("uni.storage.file")?.takeIf { it.isNotEmpty() }?.let(::File)

    fun entries(): LinkedHashMap<String, String> = cache ?: LinkedHashMap<String, String>().also { m ->
        val f = file()
        if (f != null && f.isFile) runCatching {
            for ((k, v) in JsonParser.parseString(f.readText()).asJsonObject.entrySet()) m[k] = v.toString()
        }
        cache = m
    }

    fun save() {
        // Without the property, values live in memory only, unlike uni-app x, which keeps them on
        // the device.
        val f = file() ?: return
        val text = entries().entries.joinToString(",", "{", "}") { JSON.stringify(it.key) + ":" + it.value }
        f.absoluteFile.parentFile?.mkdirs()
        val tmp = File(f.absolutePath + ".tmp")
        tmp.writeText(text)
        if (!tmp.renameTo(f)) { f.writeText(text); tmp.delete() }
    }

    fun drop() { cache = null }
}

fun getStorageSync(key: String): Any? = synchronized(Store) { Store.entries()[key] }?.let { JSON.parse(it) }

fun setStorageSync(key: String, data: Any?) = synchronized(Store) {
    Store.entries()[key] = JSON.stringify(data)
    Store.save()
}

fun removeStorageSync(key: String) = synchronized(Store) {
    if (Store.entries().remove(key) != null) Store.save()
}

fun getStorageInfoSync(): GetStorageInfoSuccess = synchronized(Store) { GetStorageInfoSuccess(UTSArray(Store.entries().keys.toList())) }

/** For the host: forget what is in memory; the next access reads the file again (an app restart). */
fun reloadStorage() = synchronized(Store) { Store.drop() }
