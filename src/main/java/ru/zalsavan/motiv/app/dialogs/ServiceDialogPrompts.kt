package ru.zalsavan.motiv.app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalsavan.motiv.app.databinding.DialogServicePromptBinding
import ru.zalsavan.motiv.app.listeners.OnServicePromptSelected
import ru.zalsavan.motiv.app.utils.ScreenUtils

//ServiceDialogPrompts - нижнее диалоговое окно, которое запрашивает подтверждение
//отключения/подключения услуги и передаёт выбор в OnServicePromptSelected

class ServiceDialogPrompts() : BottomSheetDialogFragment()//задаем в конструкторе (ПРИНИМАЕТ СТРОКОВЫЕ НАЗВАНИЕ, BOOLEAN, СТРОКОВЫЙ ID)
{
    /**
     * Handed on by the constructor. A prompt that the system recreates has none, and closes itself.
     */
    lateinit var onServicePromptSelected: OnServicePromptSelected
    lateinit var name: String
    var isDelete: Boolean = false
    lateinit var id: String

    constructor(
        onServicePromptSelected: OnServicePromptSelected,
        name: String,
        isDelete: Boolean,
        id: String,
    ) : this() {
        this.onServicePromptSelected = onServicePromptSelected
        this.name = name
        this.isDelete = isDelete
        this.id = id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::onServicePromptSelected.isInitialized) dismiss()
    }

    /**
     * Only valid between onCreateView and onDestroyView; the !! throws if touched outside that
     * window.
     */
    private val binding: DialogServicePromptBinding get() = _binding!! //ссылается на динамический биндинг
    private var _binding: DialogServicePromptBinding? = null           //необходим для настройки вьюх в соответствии с этим пунктом


    //Функция для отключения биндингов
    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone here but the fragment may live on, so the binding is dropped to avoid
        // holding it.
        _binding = null
    }


    override fun onCreateView( //передаем вью диалоговому окну верстку
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root itself.
        _binding = DialogServicePromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {//настраиваем поведение диалогового окна и обработку нажатий
        super.onViewCreated(view, savedInstanceState)
        // Recreated without its inputs: it is closing.
        if (!::onServicePromptSelected.isInitialized) return

        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = ScreenUtils.getScreenHeight(context)

        // isDelete alone picks the texts; the same flag and id are later passed back to the
        // listener.
        if (isDelete) {  //если true
            binding.title.text = "Удаление услуги" //внутри title пишется Удаление услуги
            binding.description.text = "Удалить услугу «${name}?»"
            //внутри description пишется Удалить услугу «${NAME}?»
            binding.button.text = "Удалить услугу" //на кнопке пишется Удалить услугу
        } else { //если false
            binding.title.text = "Подключение услуги" //внутри title пишется Подключение услуги
            binding.description.text = "Возобновить услугу «${name}?»"
            //внутри description пишется Возобновить услугу «${NAME}?»
            binding.button.text =
                "Переподключить услугу" //на кнопке пишется Переподключить услугу
        }

        binding.ivClose.setOnClickListener{
            dismiss()
        }
        // The listener is called before dismiss, so it receives the choice while the dialog is
        // still attached.
        binding.button.setOnClickListener{ //при нажатии на кнопку  вызвается функция  onSelected в onServicePromptSelected и вызвается  dismiss() bottom sheet (отключение bottom sheet)
            onServicePromptSelected.onSelected(isDelete, id)
            dismiss()
        }
    }

    /**
     * Constructor arguments are not saved in a Bundle, so a fragment recreated by the system
     * cannot get them back.
     */
    companion object{

        //функция  newInstance() создаёт диалог с переданными параметрами
        fun newInstance(
            onServicePromptSelected: OnServicePromptSelected,
            name: String,
            isDelete: Boolean,
            id: String,
        ) =
            ServiceDialogPrompts(onServicePromptSelected, name, isDelete, id)
    }
}
