/*
 * Declares the main screen's data operations, mixing RxJava Observables (phone, balance, icons,
 * banners, tariff, logout, pop-up) with coroutine Flows (indicators, stories, sales services,
 * story views), so callers must use the matching reactive API for each. Several reads take a
 * forceRefresh flag that defaults to false, so callers get the non-forced path unless they pass
 * true.
 */
package ru.zalsavan.motiv.app.repository.main_page

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import ru.zalsavan.motiv.app.db.entities.AboutTariffEntity
import ru.zalsavan.motiv.app.db.entities.MediaEntity
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity
import ru.zalsavan.motiv.app.main.models.PackageIndicator
import ru.zalsavan.motiv.app.main.models.Story
import ru.zalsavan.motiv.app.main.models.StoryViewed
import ru.zalsavan.motiv.app.models.logout.Logout
import ru.zalsavan.motiv.app.models.main.PopUpResponse
import ru.zalsavan.motiv.app.models.main.SalesService

interface MainPageRepository {

    fun getPhoneNumber(): Observable<String>

    fun getProfilePicStatus(): Observable<Boolean>

    /**
     * Emits Unit, so a subscriber learns only whether loading finished or failed, not any data.
     */
    fun getMainInfo(): Observable<Unit>

    fun getAccountBalance(forceRefresh: Boolean = false): Observable<Double>

    fun getServiceIcons(forceRefresh: Boolean = false): Observable<List<ServiceIconEntity>>

    fun getAllServiceIcons(): Observable<List<ServiceIconEntity>>

    fun getIndicators(): Flow<PackageIndicator>

    fun getBannersMedia(forceRefresh: Boolean = false): Observable<List<MediaEntity>>

    fun logout(logout: Logout): Observable<Boolean>

    fun getStatus(): Observable<Boolean>

    fun getStories(): Flow<List<Story>>

    fun getAboutTariff(forceRefresh: Boolean = false): Observable<AboutTariffEntity>

    fun getSalesServices(): Flow<List<SalesService>>

    fun getMainPopUp(): Observable<PopUpResponse>

    fun viewStory(id: Int) : Flow<StoryViewed>
}
