package ru.zalsavan.motiv.app.main

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.auth.AuthFragment
import ru.zalsavan.motiv.app.databinding.ActivityMainBinding
import ru.zalsavan.motiv.app.di.AuthSharedPreferences
import ru.zalsavan.motiv.app.extensions.observeWithLifecycle
import ru.zalsavan.motiv.app.fragments.main.StubFragment

/**
 * The sign-in host: asks for the app's update info first and shows the update notice
 * ([StubFragment]) when the server has one, otherwise (or after the notice is closed) the sign-in
 * screen ([AuthFragment]).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    @AuthSharedPreferences
    lateinit var sharedPrefs: SharedPreferences

    private lateinit var binding: ActivityMainBinding

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeUiState()
        // A recreated activity keeps the fragment it showed and the view model's answer.
        if (savedInstanceState == null) viewModel.getMobileAppUpdateInfo()
    }

    private fun observeUiState() {
        viewModel.uiState.observeWithLifecycle(this, Lifecycle.State.STARTED) { state ->
            binding.progressBar.isVisible = state is MainUiState.Loading
            // Only the first screen is chosen here; closing the notice goes on by showAuthFragment.
            if (supportFragmentManager.findFragmentById(R.id.main_container) != null) return@observeWithLifecycle
            when (state) {
                is MainUiState.NavigateToStub -> showStubFragment(state)
                is MainUiState.NavigateToAuth -> showAuthFragment()
                else -> Unit
            }
        }
    }

    private fun showStubFragment(state: MainUiState.NavigateToStub) {
        val info = state.mobileAppUpdateInfo
        showFragment(
            StubFragment.newInstance(
                isActual = info?.isActual,
                titleText = info?.primaryText,
                descriptionText = info?.descriptionText,
                media = info?.backgroundImageUrl
            )
        )
    }

    /** Shows the sign-in screen in place of whatever the container holds. */
    fun showAuthFragment() {
        showFragment(AuthFragment.newInstance())
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment, fragment.javaClass.simpleName)
            .commit()
    }
}
