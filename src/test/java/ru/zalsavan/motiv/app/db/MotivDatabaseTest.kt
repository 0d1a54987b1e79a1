/*
 * Writes through three DAOs of the MotivDatabase instance and reads each one back with RxJava,
 * blocking the test thread on work run on the io scheduler. The tariff step checks id generation,
 * the icon step a plain round trip, and the media step both the rank ordering of reads and that
 * deleteAllMedia empties the table. All steps share one database instance within the test.
 */
package ru.zalsavan.motiv.app.db

import android.app.Application
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.zalsavan.motiv.app.db.entities.AboutTariffEntity
import ru.zalsavan.motiv.app.db.entities.MediaEntity
import ru.zalsavan.motiv.app.db.entities.ServiceIconEntity

/** The main page's Room cache: written and read back through MotivDatabase_Impl and its DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotivDatabaseTest {

    private val database = MotivDatabase.getInstance(RuntimeEnvironment.getApplication())

    /** As the repositories do: writes on the io scheduler, reads subscribed there too. */
    private fun onIo(write: () -> Unit) = Completable.fromAction(write).subscribeOn(Schedulers.io()).blockingAwait()

    @Test
    fun mainPageCacheIsWrittenReadBackAndCleared() {
        val tariffs = database.aboutTariffDao()
        onIo { tariffs.insertAboutTariff(AboutTariffEntity(name = "Мотив 3", chargeDate = "01.01.2027", daysUntil = 5)) }
        val tariff = tariffs.getAboutTariff().subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals("Мотив 3", tariff.name)
        assertEquals(5L, tariff.daysUntil)
        assertTrue("id 0 is stored as a new row id", tariff.id > 0)

        val icons = database.iconDao()
        onIo { icons.insertAllIcons(listOf(ServiceIconEntity(1, "internet", "Интернет", 2, new = true, primary = false))) }
        assertEquals(listOf("internet"), icons.getAllIcons().subscribeOn(Schedulers.io()).blockingFirst().map { it.servName })

        val media = database.mediaDao()
        onIo {
            // Inserted out of order, rank 2 before rank 1, so the read shows the DAO's own
            // sorting: rank 1 "first", then rank 2 "second".
            media.insertAllMedia(listOf(
                MediaEntity(1, "second", rank = 2, path = "/b.png", active = true),
                MediaEntity(2, "first", rank = 1, path = "/a.png", active = false),
            ))
        }
        val ranked = media.getAllMedia().subscribeOn(Schedulers.io()).blockingFirst()
        // The safe call is needed because the list elements are nullable.
        assertEquals(listOf("first", "second"), ranked.map { it?.bannerName })

        // deleteAllMedia returns a Completable that does nothing until it is subscribed, which
        // blockingAwait does here.
        media.deleteAllMedia().subscribeOn(Schedulers.io()).blockingAwait()
        assertTrue(media.getAllMedia().subscribeOn(Schedulers.io()).blockingFirst().isEmpty())
    }
}
