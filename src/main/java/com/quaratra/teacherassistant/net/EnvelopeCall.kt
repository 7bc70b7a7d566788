package com.quaratra.teacherassistant.net

import android.os.Handler
import com.quaratra.teacherassistant.util.SpUtil
import okhttp3.Call
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * A reply in the server's envelope, for the screens' handlers: code "0" hands the reply to onOk
 * (on OkHttp's thread); "100" clears the token and sends 88; any other code sends the what that
 * codes names for it, else 2, with msg as the message's obj.
 */
class EnvelopeCall(
    private val handler: Handler,
    private val codes: Map<String, Int> = emptyMap(),
    private val onOk: (JSONObject) -> Unit
) : Okhttp3Utils.MyNetCall {
    override fun success(call: Call, response: Response) {
        try {
            val obj = JSONObject(response.body!!.string())
            when (val code = obj.getString("code")) {
                "0" -> onOk(obj)
                "100" -> {
                    SpUtil.put("token", "")
                    handler.sendEmptyMessage(88)
                }
                else -> handler.obtainMessage(codes[code] ?: 2, obj.getString("msg")).sendToTarget()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun failed(call: Call, e: IOException) {
    }
}
