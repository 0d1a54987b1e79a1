package ru.zalsavan.motiv.app.views

import com.hannesdorfmann.mosby3.mvp.MvpView

import io.reactivex.Observable

import ru.zalsavan.motiv.app.states.SendSMSPageState

//интерфейс экрана отпраки sms-пароля
interface SendSMSScreenView : MvpView {

    //стартовый интент загрузки данных
    fun defaultIntent(): Observable<Int>

    //интент отправки sms-пароля
    fun sendSMSButtonIntent(): Observable<String>

    //заполнение экрана данными
    fun render(state: SendSMSPageState)

}
