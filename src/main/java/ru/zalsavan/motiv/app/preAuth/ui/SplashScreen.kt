package ru.zalsavan.motiv.app.preAuth.ui

import android.content.SharedPreferences
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.zalsavan.motiv.app.databinding.ActivitySplashScreenBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences

/**
 * The start screen: shows the splash and loads the sign-in parameters (primary marker and software
 * statement) into AuthStorage through [SplashViewModel]. The app comes back here after a logout.
 * Going on to the sign-in host or the main screen comes with those activities.
 */
@AndroidEntryPoint
class SplashScreen : AppCompatActivity() {

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashScreenBinding.inflate(layoutInflater).root)
        viewModel.getAuthParam()
    }
}
