/*
 * Runs at app start. It inflates the splash layout, asks the view model to load the sign-in
 * parameters and watches its state while the activity is started. The first state that holds
 * either the parameters or an error sends the user on and closes the splash.
 */
package ru.zalsavan.motiv.app.preAuth.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.zalsavan.motiv.app.databinding.ActivitySplashScreenBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.observeWithLifecycle
import ru.zalsavan.motiv.app.main.MainActivity
import ru.zalsavan.motiv.app.main.MainPageActivity

/**
 * The start screen: shows the splash and loads the sign-in parameters (primary marker and software
 * statement) into AuthStorage through [SplashViewModel]. The app comes back here after a logout.
 * Going on to the sign-in host or the main screen comes with those activities.
 */
@AndroidEntryPoint
class SplashScreen : Hilt_SplashScreen() {

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass injects on the context-available callback during this call, so
        // sharedPrefs is already set when the observer below reads it.
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashScreenBinding.inflate(layoutInflater).root)
        // The load only starts here. Its result arrives later through uiState, which is why
        // navigation waits in the observer.
        viewModel.getAuthParam()
        // Goes on once the sign-in parameters are loaded or have failed: with saved tokens to the
        // main screen, otherwise to the sign-in host; a deep link the app was opened with goes along.
        viewModel.uiState.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            if (state.params == null && state.errorState == null) return@observeWithLifecycle
            viewModel.getAuthParamDone()
            val next = if (sharedPrefs.getString("ACCESS_TOKEN", null) != null) MainPageActivity::class.java else MainActivity::class.java
            // A "deepLink" extra takes priority. Without it, the launch URI's string is passed on,
            // and the URI itself is also copied as the new intent's data.
            startActivity(Intent(this, next).putExtra("deepLink", intent.getStringExtra("deepLink") ?: intent.dataString).setData(intent.data))
            // finish takes the splash off the back stack, so going back from the next screen does
            // not return here.
            finish()
        }
    }
}
