/*
 * Shows a theme picker with light, dark and, on Android 10 and later, follow-system options, and
 * keeps the choice in the "APP_THEME" preferences. After the view is created, setUpTheme turns the
 * saved integer into checkbox and card states, then setUpClicks attaches the listeners. Each
 * listener updates those states and calls setTheme, which applies the mode, sets
 * MainPageActivity.isThemeChanged and saves the key (0, 1 or 2). The binding exists only between
 * onCreateView and onDestroyView, so every view access must happen inside that window.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentDecorationBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.utils.PreferenceHelper.customPrefs
import ru.zalsavan.motiv.app.utils.PreferenceHelper.get
import ru.zalsavan.motiv.app.utils.PreferenceHelper.set

/**
 * Фрагмент для изменения темы приложения.
 */
class DecorationFragment : Fragment() {

    private var _binding: FragmentDecorationBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding: FragmentDecorationBinding get() = _binding!!
    /**
     * Lazy because requireContext throws until the fragment is attached; the first read happens in
     * getSavedTheme during onViewCreated.
     */
    private val prefs by lazy {
        requireContext().customPrefs("APP_THEME")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDecorationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume, so the activity's bar gets this screen's title and back icon again
     * when the user returns here; the cast throws if the host is not MainPageActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.decoration),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold on to a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    private fun setUpUi() {
        setUpTheme()
        setUpClicks()
    }

    /**
     * Настраивает отображение темы приложения на экране.
     * В зависимости от версии Android настраивает возможности установки темы.
     * Проверяет сохранённые настройки пользовательской темы и устанавливает соответствующее состояние чекбоксов.
     */
    private fun setUpTheme() {
        with(binding) {
            // The follow-system toggle and its labels are shown only on API 29 (Q) and later;
            // older versions get only light and dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tvThemeAuto.visibility = View.VISIBLE
                tvSwitchTheme.visibility = View.VISIBLE
                tgActivateAutoTheme.visibility = View.VISIBLE
            } else {
                tvThemeAuto.visibility = View.GONE
                tvSwitchTheme.visibility = View.GONE
                tgActivateAutoTheme.visibility = View.GONE
            }
        }

        // Сохранённые значения: 0 — светлая, 1 — тёмная, 2 — как в системе, -1 — не задано
        when (getSavedTheme()) {
            -1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // With nothing saved, API 29 and later start with follow-system active, while
                // older versions show light as selected.
                binding.tgActivateAutoTheme.isChecked = true
            } else {
                binding.apply {
                    btnLightTheme.isChecked = true
                    // Disabling the card of the active theme blocks a second tap on it; the card
                    // of the other theme stays enabled.
                    cvLightTheme.isEnabled = false
                }
            }

            0 -> {
                binding.apply {
                    btnLightTheme.isChecked = true
                    cvLightTheme.isEnabled = false
                }
            }

            1 -> {
                binding.apply {
                    btnDarkTheme.isChecked = true
                    cvDarkTheme.isEnabled = false
                }
            }

            2 -> {
                // Follow-system leaves both theme boxes unchecked and both cards enabled.
                binding.tgActivateAutoTheme.isChecked = true
            }
        }
    }

    /**
     * Настраивает обработчики нажатий для изменения темы приложения.
     * В зависимости от выбора пользователя устанавливает соответствующую тему.
     * */
    private fun setUpClicks() {
        with(binding) {
            // Obtained once, but nightMode is read again each time the toggle is clicked.
            val uiManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            tgActivateAutoTheme.setOnClickListener {
                if (tgActivateAutoTheme.isChecked) {
                    btnLightTheme.isChecked = false
                    cvLightTheme.isEnabled = true
                    btnDarkTheme.isChecked = false
                    cvDarkTheme.isEnabled = true
                    // Follow-system passes AppCompat -1 (MODE_NIGHT_FOLLOW_SYSTEM) and
                    // UiModeManager MODE_NIGHT_AUTO, and saves key 2.
                    setTheme(-1, UiModeManager.MODE_NIGHT_AUTO, 2)
                } else {
                    tgActivateAutoTheme.isChecked = false
                    // Turning follow-system off keeps the theme the system currently reports; for
                    // example, MODE_NIGHT_YES checks dark, disables its card and saves key 1. Any
                    // value other than MODE_NIGHT_NO is treated as dark.
                    btnLightTheme.isChecked = uiManager.nightMode == UiModeManager.MODE_NIGHT_NO
                    cvLightTheme.isEnabled = !btnLightTheme.isChecked
                    btnDarkTheme.isChecked = uiManager.nightMode == UiModeManager.MODE_NIGHT_YES
                    cvDarkTheme.isEnabled = !btnDarkTheme.isChecked
                    setTheme(
                        if (uiManager.nightMode == UiModeManager.MODE_NIGHT_NO) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES,
                        uiManager.nightMode,
                        if (uiManager.nightMode == UiModeManager.MODE_NIGHT_NO) 0 else 1
                    )
                }
            }

            cvLightTheme.setOnClickListener {
                // The states set in this fragment enable this card only while its box is
                // unchecked, so this flip normally checks it.
                btnLightTheme.isChecked = !btnLightTheme.isChecked
                cvLightTheme.apply {
                    isEnabled = false
                }
                tgActivateAutoTheme.isChecked = false
                btnDarkTheme.isChecked = false
                cvDarkTheme.isEnabled = true
                // Light maps to AppCompat MODE_NIGHT_NO, UiModeManager MODE_NIGHT_NO and saved key
                // 0.
                setTheme(
                    AppCompatDelegate.MODE_NIGHT_NO,
                    UiModeManager.MODE_NIGHT_NO,
                    0,
                )
            }

            cvDarkTheme.setOnClickListener {
                btnDarkTheme.isChecked = !btnDarkTheme.isChecked
                cvDarkTheme.isEnabled = false
                tgActivateAutoTheme.isChecked = false
                btnLightTheme.isChecked = false
                cvLightTheme.isEnabled = true
                // Dark maps to AppCompat MODE_NIGHT_YES, UiModeManager MODE_NIGHT_YES and saved
                // key 1.
                setTheme(
                    AppCompatDelegate.MODE_NIGHT_YES,
                    UiModeManager.MODE_NIGHT_YES,
                    1
                )
            }
        }
    }

    /**
     * Устанавливает тему приложения в соответствии с выбором пользователя.
     * Применяет тему как для версий Android до API 31, так и для более новых.
     * Сохраняет выбранную тему в настройках приложения.
     *
     * @param nightMode Режим ночной темы, который будет установлен (например, AppCompatDelegate.MODE_NIGHT_YES).
     * @param uiModeType Режим ночной темы для UiModeManager (например, UiModeManager.MODE_NIGHT_YES).
     * @param keyTheme Значение темы для сохранения в настройках.
     */
    private fun setTheme(nightMode: Int, uiModeType: Int, keyTheme: Int) {
        val uiManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and later, the per-application night mode is the only call made here;
            // AppCompatDelegate is not called on this path.
            uiManager.setApplicationNightMode(uiModeType)
        } else {
            // Older versions set the mode in three places: the system UiModeManager, the AppCompat
            // default and the resources configuration below.
            uiManager.setNightMode(uiModeType)
            AppCompatDelegate.setDefaultNightMode(nightMode)
            requireContext().resources.apply {
                val config = configuration
                // Clears the night bits and then sets one. MODE_NIGHT_YES gives UI_MODE_NIGHT_YES,
                // and any other explicit mode gives NO. For follow-system (-1), the result matches
                // uiManager.nightMode, which must be MODE_NIGHT_YES to give night.
                config.uiMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or
                        if (nightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                            if (nightMode == AppCompatDelegate.MODE_NIGHT_NO || nightMode != AppCompatDelegate.MODE_NIGHT_YES) {
                                Configuration.UI_MODE_NIGHT_NO
                            } else {
                                Configuration.UI_MODE_NIGHT_YES
                            }
                        } else {
                            if (uiManager.nightMode != UiModeManager.MODE_NIGHT_YES) Configuration.UI_MODE_NIGHT_NO else Configuration.UI_MODE_NIGHT_YES
                        }
                // Pushes the patched configuration into this context's resources, so resources
                // loaded afterwards use the new night bits.
                this.updateConfiguration(config, this.displayMetrics)
            }
        }

        // Set on both the API 31+ and the older path, before the key is saved, so the activity can
        // tell that the theme changed.
        MainPageActivity.isThemeChanged = true
        saveTheme(keyTheme)
    }

    /**
     * A missing "KEY_THEME" value becomes -1, which setUpTheme treats as not set.
     */
    private fun getSavedTheme(): Int = prefs.get<Int>("KEY_THEME") ?: -1
    private fun saveTheme(theme: Int) {
        prefs["KEY_THEME"] = theme
    }

    companion object {
        /**
         * Lets Java callers use DecorationFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() = DecorationFragment()
    }
}
