// Stand-in for the uni-app x built-in module DCloudUniNetwork: uni.request as a real HTTP call (HttpURLConnection on a background thread).
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uniapp.framework.postToMain
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL

open class RequestSuccess<T>(var data: T?, var statusCode: Number, var header: UTSJSONObject)

open class RequestFail(var errMsg: String, var errCode: Number)

open class RequestOptions<T>(
    var url: String = "",
    var data: Any? = null,
    var header: UTSJSONObject? = null,
    var method: String? = "GET",
    var timeout: Number? = 60000,
    var responseType: String? = null,
    var success: ((RequestSuccess<T>) -> Unit)? = null,
    var fail: ((RequestFail) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null,
)

/**
 * Sends the request on a background thread; success (any HTTP status, 4xx/5xx included), fail (transport errors)
 * and then complete run on the Android main looper. With responseType "text" data is the body String, otherwise
 * the body parsed as JSON (the text when it is not JSON).
 */
/** Requests sent and not yet answered on the main looper (the host waits for them). */
val inFlightRequests = java.util.concurrent.atomic.AtomicInteger()

@Suppress("UNCHECKED_CAST")
fun <T> request(options: RequestOptions<T>) {
    inFlightRequests.incrementAndGet()
    Thread({
        val outcome: Any = try {
            val method = (options.method ?: "GET").uppercase()
            val conn = URL(options.url).openConnection() as HttpURLConnection
            val timeout = options.timeout?.toInt() ?: 60000
            conn.connectTimeout = timeout
            conn.readTimeout = timeout
            conn.requestMethod = method
            conn.instanceFollowRedirects = true
            options.header?.forEach { k -> options.header?.get(k)?.let { conn.setRequestProperty(k, it.toString()) } }
            val data = options.data
            // Unlike uni.request, which turns GET data into a query string, this stub sends no
            // data for GET or HEAD.
            if (data != null && method != "GET" && method != "HEAD") {
                val body = (if (data is String) data else JSON.stringify(data)).toByteArray(Charsets.UTF_8)
                if (conn.getRequestProperty("content-type") == null) conn.setRequestProperty("content-type", "application/json")
                conn.doOutput = true
                conn.outputStream.use { it.write(body) }
            }
            val status = conn.responseCode
            val text = (if (status >= 400) conn.errorStream else conn.inputStream)
                ?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            val header = UTSJSONObject()
            conn.headerFields.forEach { (k, v) -> if (k != null) header[k] = v.joinToString(", ") }
            conn.disconnect()
            val body: Any? = if (options.responseType == "text") text else JSON.parse(text) ?: text
            RequestSuccess(body as T?, status, header)
        } catch (e: SocketTimeoutException) {
            RequestFail("request:fail timeout", 5)
        } catch (e: MalformedURLException) {
            RequestFail("request:fail invalid url: ${options.url}", 600009)
        } catch (e: Exception) {
            RequestFail("request:fail ${e.message ?: e.javaClass.simpleName}", 600003)
        }
        postToMain {
            inFlightRequests.decrementAndGet()
            if (outcome is RequestSuccess<*>) options.success?.invoke(outcome as RequestSuccess<T>)
            else options.fail?.invoke(outcome as RequestFail)
            options.complete?.invoke(outcome)
        }
    }, "uni.request").apply { isDaemon = true }.start()
}
