/*
 * Edits the signed-in user's profile. Nickname and sex are picked in dialogs built by dialog();
 * city is picked in a two-list dialog fed by CityEventBus events; the avatar comes from a system
 * picker and is uploaded with UPLOADIMG first. Every change ends in update, which posts one field
 * to UPDATEUSER. handler then shows the new value, toasts, and posts PhoneLogonEventBus3 so other
 * screens reload the user.
 */
package com.quaratra.teacherassistant.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.quaratra.audiobook.R
import com.quaratra.teacherassistant.adapter.CityAdapter
import com.quaratra.teacherassistant.adapter.PersonalAdapter
import com.quaratra.teacherassistant.app.MyApplication
import com.quaratra.teacherassistant.eventbus.CityEventBus
import com.quaratra.teacherassistant.eventbus.PhoneLogonEventBus3
import com.quaratra.teacherassistant.javabean.PersonaalBean
import com.quaratra.teacherassistant.javabean.PersonalCityBean
import com.quaratra.teacherassistant.net.EnvelopeCall
import com.quaratra.teacherassistant.net.NetConst
import com.quaratra.teacherassistant.net.Okhttp3Utils
import com.quaratra.teacherassistant.ui.activity.base.BaseActivity
import com.quaratra.teacherassistant.util.DialogUtils
import com.quaratra.teacherassistant.util.JsonUtil
import com.quaratra.teacherassistant.util.RoundImageView
import com.quaratra.teacherassistant.util.SpUtil
import com.quaratra.teacherassistant.util.ToastUtils
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.json.JSONObject
import java.io.File

/**
 * The profile (extras "area", "sex", "id", "cover", "nickname"): each change of avatar, nickname,
 * sex or city is saved with UPDATEUSER, and the screens showing the user are told.
 */
class PersonalInformation : BaseActivity() {
    /** A province of assets/city.json and its cities. */
    class Province(val name: String, val city: List<PersonalCityBean>)

    private lateinit var imag_fh: ImageView
    private lateinit var text_title: TextView
    private lateinit var ico_logo: RoundImageView
    private lateinit var text_name: TextView
    private lateinit var text_sex: TextView
    private lateinit var text_city: TextView
    private lateinit var text_id: TextView
    /**
     * Parsed from assets/city.json on the first city dialog and then kept, so every later dialog
     * reuses the same PersonalCityBean objects.
     */
    private lateinit var provinces: List<Province>
    /**
     * Adapter of the latest city dialog's city list; it is replaced whenever a province is chosen.
     */
    private var cityAdapter: CityAdapter? = null
    /**
     * province and city hold the dialog's current choice; both are reset each time the city dialog
     * opens, so OK needs a fresh city pick.
     */
    private var province = ""
    private var city = ""

    override fun getContentViewId(): Int {
        return R.layout.personalinformation
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        imag_fh = findViewById(R.id.imag_fh)
        text_title = findViewById(R.id.text_title)
        ico_logo = findViewById(R.id.ico_logo)
        text_name = findViewById(R.id.text_name)
        text_sex = findViewById(R.id.text_sex)
        text_city = findViewById(R.id.text_city)
        text_id = findViewById(R.id.text_id)
        text_title.text = "个人资料"
        Glide.with(this).load(intent.getStringExtra("cover")).error(R.mipmap.ico_mylogo).into(ico_logo)
        text_name.text = intent.getStringExtra("nickname")
        text_sex.text = intent.getStringExtra("sex")
        text_city.text = intent.getStringExtra("area")
        text_id.text = intent.getStringExtra("id")
        for (id in listOf(R.id.imag_fh, R.id.linear_tx, R.id.linear_niname, R.id.linear_sex, R.id.linear_city)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imag_fh -> finish()
            // Request code 1 is how onActivityResult recognizes this picker's result.
            R.id.linear_tx -> startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
            R.id.linear_niname -> {
                val view = dialog(R.layout.nicename_dialog)
                val edit_name = view.findViewById<EditText>(R.id.edit_name)
                edit_name.setText(text_name.text)
                view.findViewById<TextView>(R.id.text_ok).setOnClickListener {
                    // An empty name is refused and the dialog stays open; otherwise the text is
                    // sent exactly as typed.
                    if (edit_name.text.isEmpty()) {
                        ToastUtils.showToast("请输入昵称")
                    } else {
                        dialog?.dismiss()
                        update("nickname", edit_name.text.toString())
                    }
                }
            }
            R.id.linear_sex -> {
                val view = dialog(R.layout.updatesex)
                val sexes = arrayOf("男", "女")
                val picker = view.findViewById<NumberPicker>(R.id.picker)
                picker.minValue = 0
                picker.maxValue = sexes.size - 1
                picker.displayedValues = sexes
                // indexOf gives -1 when the shown sex is neither option, for example when it is
                // empty, and maxOf turns that into the first option.
                picker.value = maxOf(0, sexes.indexOf(text_sex.text.toString()))
                view.findViewById<TextView>(R.id.text_ok).setOnClickListener {
                    dialog?.dismiss()
                    update("sex", sexes[picker.value])
                }
            }
            R.id.linear_city -> {
                // The JSON asset is read and parsed once per screen, on the main thread, at the
                // first tap.
                if (!::provinces.isInitialized) {
                    provinces = JsonUtil.parseJsonToListint(assets.open("city.json").bufferedReader().readText(),
                        object : TypeToken<List<Province>>() {}.type) as List<Province>
                }
                province = ""
                city = ""
                val view = dialog(R.layout.updatecity)
                val list_view = view.findViewById<RecyclerView>(R.id.list_view)
                val list_viewcity = view.findViewById<RecyclerView>(R.id.list_viewcity)
                list_view.layoutManager = LinearLayoutManager(this)
                list_viewcity.layoutManager = LinearLayoutManager(this)
                // Only the names are copied into fresh PersonaalBean rows, so no province shows as
                // chosen when the dialog opens.
                list_view.adapter = PersonalAdapter(provinces.map { PersonaalBean().apply { name = it.name } }, this)
                cityAdapter = CityAdapter(ArrayList(), this)
                list_viewcity.adapter = cityAdapter
                view.findViewById<TextView>(R.id.text_ok).setOnClickListener {
                    if (city == "") {
                        ToastUtils.showToast("请选择城市")
                    } else {
                        dialog?.dismiss()
                        // Stored as province and city joined by one space, for example "Zhejiang
                        // Hangzhou".
                        update("area", "$province $city")
                    }
                }
            }
        }
    }

    /**
     * A province ("1") fills the city list, its first city of each letter heading it; a city ("2")
     * is the choice.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    fun getmessage(messageEvent: CityEventBus) {
        if (messageEvent.type == "1") {
            province = messageEvent.name
            city = ""
            val cities = provinces.first { it.name == province }.city
            // The beans are shared with earlier dialogs, so a past choice is cleared here. isxs is
            // true where the letter changes: szm A, A, B gives true, false, true, so each letter
            // heads only its first city.
            cities.forEachIndexed { i, bean ->
                bean.isxz = false
                bean.isxs = i == 0 || cities[i - 1].szm != bean.szm
            }
            cityAdapter = CityAdapter(cities, this)
            dialog?.findViewById<RecyclerView>(R.id.list_viewcity)?.adapter = cityAdapter
        } else {
            // A city only records the choice; it is sent when OK is tapped.
            city = messageEvent.name
        }
    }

    /**
     * The last dialog built; the OK listeners and getmessage reach it through this field.
     */
    private var dialog: AlertDialog? = null

    private fun dialog(layout: Int): View {
        val dialog = AlertDialog.Builder(this).create()
        this.dialog = dialog
        // show comes before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        dialog.show()
        val view = View.inflate(this, layout, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        // Each layout passed in needs an imag_gb view as its close button.
        view.findViewById<ImageView>(R.id.imag_gb).setOnClickListener { dialog.dismiss() }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri? = data?.data
        // Returns early on another request code, a cancelled pick, or a result without a URI.
        if (requestCode != 1 || resultCode != RESULT_OK || uri == null) {
            return
        }
        // The picked content URI is copied to a cache file because doPostFileImag takes a file
        // path; the time in the name keeps each copy distinct.
        val file = File(cacheDir, "avatar_${System.currentTimeMillis()}")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        DialogUtils.showLoadingDialog(this)
        // Success posts what 3 with the uploaded url, and handler turns that into a second
        // request, update("cover", url).
        Okhttp3Utils.getInstance().doPostFileImag(NetConst.UPLOADIMG, file.absolutePath, SpUtil.get("token", ""), EnvelopeCall(handler) { obj ->
            handler.obtainMessage(3, obj.getJSONObject("data").getString("url")).sendToTarget()
        })
    }

    private fun update(field: String, value: String) {
        DialogUtils.showLoadingDialog(this)
        val json = JSONObject().put("token", SpUtil.get("token", "")).put(field, value)
        Okhttp3Utils.getInstance().doPostJson(NetConst.UPDATEUSER, json.toString(), EnvelopeCall(handler) {
            // The field travels with the value so handler knows which view to change.
            handler.obtainMessage(1, arrayOf(field, value)).sendToTarget()
        })
    }

    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            DialogUtils.hideLoadingDialog()
            when (msg.what) {
                1 -> {
                    val (field, value) = msg.obj as Array<String>
                    when (field) {
                        "nickname" -> text_name.text = value
                        "sex" -> text_sex.text = value
                        "area" -> text_city.text = value
                        "cover" -> Glide.with(this@PersonalInformation).load(value).error(R.mipmap.ico_mylogo).into(ico_logo)
                    }
                    ToastUtils.showToast("修改成功")
                    EventBus.getDefault().post(PhoneLogonEventBus3("1"))
                }
                2 -> ToastUtils.showToast(msg.obj as String)
                3 -> update("cover", msg.obj as String)
                // Code "100": EnvelopeCall has already cleared the token; init signs out and opens
                // sign-in.
                88 -> MyApplication.init()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
