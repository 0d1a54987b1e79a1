/*
 * Shows the PIN settings screen: a toggle that reflects the stored enabled flag and, only when
 * that flag was already true at view creation, a button to change the PIN. Switching the toggle
 * on, or pressing the button, opens SetPinCodeFragment in R.id.container. Switching it off clears
 * both the flag and the stored PIN in the "ALTERNATIVE_AUTHORIZATION" preferences.
 */
package ru.zalsavan.motiv.app.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.yandex.metrica.YandexMetrica
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.FragmentSettingPinCodeBinding
import ru.zalsavan.motiv.app.main.MainPageActivity
import ru.zalsavan.motiv.app.utils.PreferenceHelper
import ru.zalsavan.motiv.app.utils.PreferenceHelper.get

/**
 * Экран Настройки
 * - Добавить/удалить/изменить PIN-код
 */
class SettingPinCodeFragment : Fragment() {

    /**
     * Holds the view binding, which is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSettingPinCodeBinding? = null
    /**
     * Throws a NullPointerException if read while _binding is null, that is, before onCreateView
     * or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingPinCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Устанавливает кастомный Toolbar
        (activity as AppCompatActivity).supportActionBar?.show()

        (requireActivity() as MainPageActivity).setupCustomBar(
            getString(R.string.set_pin_code),
            R.color.basic_background_color,
            R.color.primary_text_color,
            true,
            R.drawable.ic_arrow_back,
            true
        )

        val prefs = PreferenceHelper.customPrefs(requireContext(), "ALTERNATIVE_AUTHORIZATION")
        // A missing key yields the default false, and the elvis also turns a null result into
        // false.
        val pinCodeEnabled = prefs["PIN_CODE_ENABLED", false] ?: false
        //если PIN-код установлен
        binding.tgActivatePinCode.isChecked = pinCodeEnabled

        // The checked state is set before this listener is attached, so restoring the saved value
        // does not trigger navigation or clearing.
        binding.tgActivatePinCode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // переход на экран Установить PIN-код
                val fragment = SetPinCodeFragment()
                // This transaction is not added to the back stack, so Back from the set-PIN screen
                // does not return here.
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.container, fragment, fragment::class.java.simpleName)
                    ?.commit()
            } else {
                // Switching off writes false and a null PIN immediately, with no confirmation
                // step.
                binding.btnChangePin.visibility = View.GONE
                PreferenceHelper[prefs, "PIN_CODE_ENABLED"] = false
                PreferenceHelper[prefs, "PIN_CODE"] = null
            }
        }

        // This check runs once per view creation, so switching the toggle on does not show the
        // change button until the view is rebuilt.
        if (pinCodeEnabled) {
            binding.btnChangePin.visibility = View.VISIBLE

            //изменить PIN-код
            binding.btnChangePin.setOnClickListener {
                // Reports an analytics event before navigating.
                YandexMetrica.reportEvent (
                    "Клик Настройки абонента",
                    "{\"Настроить PIN-код\": {\"клик по кнопкам действия\" : \"Конверсия\"}}"
                )

                // переход на экран ввода ПИН-кода  - для смены ПИН-кода
                val fragment = SetPinCodeFragment()
                // Unlike the toggle path, this transaction is added to the back stack, so Back
                // returns to this settings screen.
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.container, fragment, fragment::class.java.simpleName)
                    ?.addToBackStack("settingPinCodeFragment")
                    ?.commit()
            }
        }
    }

    companion object {

        /**
         * Фабрика для инициализации фрагмента,
         * необходимо использовать вместо конструктора
         */
        fun newInstance(): SettingPinCodeFragment {
            return SettingPinCodeFragment()
        }
    }
}
