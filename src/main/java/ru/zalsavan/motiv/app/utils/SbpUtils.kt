/*
 * Builds a bottom-sheet chooser of installed apps that can open a payment link, then launches the
 * chosen app with the link rewritten to that app's scheme. Construction reads a JSON dictionary of
 * bank entries from a raw resource, keeps them for scheme lookup and replaces the fallback package
 * list with their package names. showSbpListDialog gathers candidates through getBankApps, sends
 * adapter clicks to onClick and shows the dialog. onClick reports true through callback, while
 * dismissal or cleanup reports false, and each clears callback after reporting. handler only holds
 * the delayed dialog hide, which cleanup cancels.
 */
package ru.zalsavan.motiv.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.IOException
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.adapters.BankAppsAdapter
import ru.zalsavan.motiv.app.adapters.BanksListItemOnClickListener
import ru.zalsavan.motiv.app.models.BankInfo
import ru.zalsavan.motiv.app.models.Dictionary

class SbpUtils private constructor(private val context: Context) {

  private var dialog: BottomSheetDialog? = null
  /**
   * Semicolon-separated packages offered even when they don't claim the link; init overwrites this
   * value, so it stays in use only when the dictionary comes back null.
   */
  private var predefinedApps = "com.idamob.tinkoff.android;ru.sberbankmobile;ru.vtb24.mobilebanking.android;com.openbank;ru.mkb.mobile;logo.com.mbanking;ru.skbbank.ib;ru.wildberries.razz"

  private val handler = Handler(Looper.getMainLooper())

  private val bankInfoList: MutableList<BankInfo> = arrayListOf()

  init {
    val dictionary = parseRawResource()
    bankInfoList.clear()
    if (dictionary != null) {
      val packagesList = arrayListOf<String>()
      bankInfoList.addAll(dictionary.dictionary)
      dictionary.dictionary.forEach {
        packagesList.add(it.packageName)
      }
      onPackages(packagesList)
    }
  }

  /**
   * Returns null when the raw resource cannot be read, which leaves bankInfoList empty and
   * predefinedApps unchanged.
   */
  private fun parseRawResource(): Dictionary? {
    val jsonString = try {
      context.resources.openRawResource(R.raw.c2bmembers).use { stream ->
        stream.bufferedReader().use { it.readText() }
      }
    } catch (e: IOException) {
      e.printStackTrace()
      return null
    }
    return Gson().fromJson(jsonString, Dictionary::class.java)
  }

  private fun isDarkColor(colorCode: Int): Boolean {
    val red = Color.red(colorCode)
    val green = Color.green(colorCode)
    val blue = Color.blue(colorCode)
    // Weighted luminance scaled to 0..1; pure blue gives 0.0722 and counts as dark, pure green
    // gives 0.7152 and does not.
    val brightness = (red * 0.2126 + green * 0.7152 + blue * 0.0722) / 255
    return brightness < 0.5
  }
  var callback: Callback? = null
  /**
   * Each package is followed by the separator, so "a", "b" becomes "a;b;"; the empty last entry
   * after split matches no package name.
   */
  private fun onPackages(packages: List<String>) {
    val sb = StringBuilder()
    for (app in packages) {
      sb.append(app)
      sb.append(APP_SEPARATOR)
    }
    val apps  = sb.toString()
    updateBankApps(apps)
  }
  private fun onClick(activity: Activity, link: String, selectedApp: ResolveInfo) {
    // The hide is scheduled even for an empty link, so the sheet closes after 500 ms whichever
    // branch is taken.
    handler.postDelayed({ hideDialog() }, 500)
    if (TextUtils.isEmpty(link)) {
      return
    }
    // Callback is cleared before the delayed hide runs, so the dismiss listener finds it null and
    // does not also report false.
    callback?.let {
      it.callingBack(true)
      callback = null
    }
    startBankApp(activity, link, selectedApp)
  }

  private fun hideDialog() {
    if (dialog?.isShowing == true) {
      // cancel leads to the dismiss listener, which may report false if a callback is still
      // pending.
      dialog?.cancel()
    }
    dialog = null
  }

  private fun updateBankApps(apps: String) {
    predefinedApps = apps
  }

  /**
   * Collects activities that handle the link but are not plain web handlers, adds launcher
   * activities of listed packages, and removes duplicates.
   */
  private fun getBankApps(activity: Activity, link: String): List<ResolveInfo?> {
    // Activities that open a bare http URI are treated as browsers and are excluded from the link
    // handlers below.
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
    val resInfoEmptyId = activity.applicationContext.packageManager ?: return arrayListOf()

    // API 33 and above take ResolveInfoFlags; older levels use the int-flag overload.
    val resInfoEmpty = if (Build.VERSION.SDK_INT >= 33) {
      resInfoEmptyId.queryIntentActivities(browserIntent, PackageManager.ResolveInfoFlags.of(0L))
    } else {
      @Suppress("DEPRECATION")
      resInfoEmptyId.queryIntentActivities(browserIntent, 0)
    }


    val pkgsWithoutApps = mutableListOf<String>()

    for (resInfoEmptyApp in resInfoEmpty) {
      val pkg = resInfoEmptyApp.activityInfo.packageName
      pkgsWithoutApps.add(pkg)
    }

    val i = Intent(Intent.ACTION_VIEW)
    val uri = Uri.parse(link)
    i.setDataAndNormalize(uri)

    val resInfo = if (Build.VERSION.SDK_INT >= 33) {
      resInfoEmptyId.queryIntentActivities(i, PackageManager.ResolveInfoFlags.of(0L))
    } else {
      @Suppress("DEPRECATION")
      resInfoEmptyId.queryIntentActivities(i, 0)
    }

    val availableApps = mutableListOf<ResolveInfo>()
    val availableAppsPackages = mutableListOf<String>()

    // availableAppsPackages tracks link handlers, so a listed package that already handles the
    // link is not added a second time through its launcher.
    for (resInfoApp in resInfo) {
      val pkg = resInfoApp.activityInfo.packageName
      if (!pkgsWithoutApps.contains(pkg)) {
        availableApps.add(resInfoApp)
        availableAppsPackages.add(resInfoApp.activityInfo.packageName)
      }
    }

    // A MAIN intent with no category matches many activities, so one package can appear several
    // times here.
    val intent = Intent(Intent.ACTION_MAIN, null)

    val listOfPackageInfo = if (Build.VERSION.SDK_INT >= 33) {
      resInfoEmptyId.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
    } else {
      @Suppress("DEPRECATION")
      resInfoEmptyId.queryIntentActivities(intent, 0)
    }

    val listOfApplicationInfo = listOfPackageInfo.map { it.activityInfo.applicationInfo }

    val predefinedAppsList = predefinedApps.split(";")

    // For a listed package that can't handle the link directly, its launcher activity is resolved
    // and offered instead.
    for (app in listOfApplicationInfo) {
      if (predefinedAppsList.contains(app.packageName) &&
        !availableAppsPackages.contains(app.packageName)
      ) {
        val launchIntent = Intent().apply {
          setPackage(app.packageName)
          addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val launchInfo = if (Build.VERSION.SDK_INT >= 33) {
          resInfoEmptyId.resolveActivity(launchIntent, PackageManager.ResolveInfoFlags.of(0))
        } else {
          @Suppress("DEPRECATION")
          resInfoEmptyId.resolveActivity(launchIntent, 0)
        }
        if (launchInfo != null) {
          availableApps.add(launchInfo)
        }
      }
    }

    // Deduplicates on package plus activity name, keeping the first occurrence and its order.
    val seen = HashSet<String?>()
    val uniqueApps = ArrayList<ResolveInfo>()

    for (app in availableApps) {
      if (seen.add(app.activityInfo.packageName + "/" + app.activityInfo.name)) {
        uniqueApps.add(app)
      }
    }

    return uniqueApps
  }

  private fun startBankApp(activity: Activity, link: String, selectedApp: ResolveInfo) {
    if (TextUtils.isEmpty(link)) { // validate data
      return
    }

    val intent = Intent(Intent.ACTION_VIEW)
    val packageName = selectedApp.activityInfo.packageName
    val schemaForApp = findSchemaByPackageName(packageName)

    // Every occurrence of "https" is replaced with the bank's schema. A package the dictionary
    // does not know claimed the link as it is, so it gets the link unchanged.
    val linkWithDeepLink = schemaForApp?.let { link.replace("https", it, false) } ?: link
    var uri: Uri? = Uri.parse(linkWithDeepLink)
    // Restricting the intent to the chosen package keeps other apps from claiming the rewritten
    // link.
    intent.setPackage(selectedApp.activityInfo.packageName)
    uri?.let {
      intent.setDataAndNormalize(uri)
    }

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // A missing target activity shows a short toast instead of throwing.
    try {
      activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Toast.makeText(activity.applicationContext, "Приложение не найдено!", Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * When several entries share a package, the first one in the dictionary supplies the schema.
   */
  private fun findSchemaByPackageName(targetPackageName: String): String? {
    return bankInfoList.find { it.packageName == targetPackageName }?.schema
  }

  /**
   * Uses black text and the callback already assigned, so callers set callback before calling
   * this.
   */
  fun showSbpListDialog(activity: Activity, link: String) {
    showSbpListDialog(activity,link, Color.BLACK, Color.WHITE, callback)
  }
  private fun showSbpListDialog(activity: Activity, link: String, textCode: Int, backgroundCode: Int, callback : Callback?){
    val bankApps = getBankApps(activity,link)
    val adapter = BankAppsAdapter(link, textCode).apply {
      onClickListener = BanksListItemOnClickListener { itemActivity, itemLink, selectedApp ->
        this@SbpUtils.onClick(itemActivity, itemLink, selectedApp)
      }
      setApps(bankApps.filterNotNull())
    }
    // Проверяем, активно ли уже диалоговое окно
    hideDialog()
    val view = activity.layoutInflater.inflate(R.layout.dialog_bank_apps, null)

    // Stored after the previous dialog is hidden, so the new dialog reports to the callback passed
    // in.
    this.callback = callback
    dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme).apply {
      setCancelable(true)
      // After showing, tvHint is moved from the inflated layout into the dialog's container frame
      // and given bottom gravity; if the container is missing, the layout stays as inflated.
      setOnShowListener { dialog ->
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.container) ?: return@setOnShowListener

        val tvHint = view.findViewById<TextView>(R.id.tvHint)
        // Переносим tvHint в container
        (tvHint.parent as ViewGroup).removeView(tvHint)
        bottomSheet.addView(tvHint)

        // Прижимаем tvHint к низу container
        val params = tvHint.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM

      }
      // Reports false only while a callback is still set, which means no app was launched.
      setOnDismissListener {
        this@SbpUtils.callback?.let {
          it.callingBack(false)
          this@SbpUtils.callback = null
        }
      }
    }

    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
      layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
      addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
        ContextCompat.getDrawable(activity, R.drawable.app_item_divider)?.let {
          setDrawable(it)
        }
      })
      this.adapter = adapter
      // The list and the tvNoApps message are shown oppositely, depending on whether any app was
      // found.
      visibility = if (bankApps.isEmpty()) View.GONE else View.VISIBLE
    }

    view.findViewById<View>(R.id.tvNoApps).visibility =
      if (bankApps.isNotEmpty()) View.GONE else View.VISIBLE

    dialog?.setContentView(view)

    val drawableId = R.drawable.bottom_sheet_shape

    val background = ContextCompat.getDrawable(activity, drawableId)

    // On a dark app background the logo is switched to its light variant.
    if (isDarkColor(ContextCompat.getColor(activity, R.color.color_background))) {
      val imgSbp = view.findViewById<ImageView>(R.id.imgSbp)
      imgSbp.setImageResource(R.drawable.sbp_light_logo)
    }
    view.background = background

    dialog?.show()
  }


  /**
   * Closes the dialog, reports false to any pending callback and drops the scheduled hide so it
   * cannot run later.
   */
  fun cleanup() {
    hideDialog()
    callback?.let {
      it.callingBack(false)
      callback = null
    }
    handler.removeCallbacksAndMessages(null)
  }

  companion object {
    private const val APP_SEPARATOR = ";"
    /**
     * Each call builds a new instance and parses the resource again, and instances share no state.
     */
    fun getInstance(context: Context): SbpUtils {
      return SbpUtils(context)
    }
  }

}
