/*
 * Shows a bottom sheet with a title and description from its arguments and an ExoPlayer playing a
 * fixed video, which can move into a full-screen Dialog and back. The PlayerView is moved between
 * the sheet's container and the dialog's root FrameLayout, both by the player's fullscreen button
 * and by back press in the dialog. While full screen, an OrientationEventListener maps sensor
 * degrees to Orientation values and writes them to the PlayerCallback. It respects the system
 * auto-rotate setting, which a ContentObserver keeps current. The player is built and released in
 * onStart/onStop above API 23 and in onResume/onPause otherwise, and the sheet keeps position,
 * item index and playWhenReady across releases.
 */
package ru.zalsavan.motiv.app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.database.ContentObserver
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.zalsavan.motiv.app.R
import ru.zalsavan.motiv.app.databinding.BottomsheetConnectMyTariffBinding

/**
 * The no-argument constructor lets the system recreate the sheet; in that case callback is filled
 * in onCreate.
 */
class NewMyTariffBottomSheet() : BottomSheetDialogFragment() {

    /**
     * The activity, handed on by newInstance; a sheet that the system recreates takes it again.
     */
    lateinit var callback: PlayerCallback

    /**
     * Used by newInstance to hand over the callback directly.
     */
    constructor(callback: PlayerCallback) : this() {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated sheet takes its host activity as the callback; the cast throws
        // ClassCastException if the activity does not implement PlayerCallback.
        if (!::callback.isInitialized) callback = requireActivity() as PlayerCallback
    }

    private var _binding: BottomsheetConnectMyTariffBinding? = null

    /**
     * Both are assigned only when arguments exist, with "" as the default for a missing key;
     * onViewCreated reads them, so a sheet with no arguments fails there with an
     * uninitialized-property error.
     */
    private lateinit var title: String
    private lateinit var description: String

    private val binding: BottomsheetConnectMyTariffBinding get() = _binding!!

    /**
     * player is null whenever it has been released; the three fields below hold the state that
     * initializePlayer restores.
     */
    private var player: ExoPlayer? = null
    private var playWhenReady = true
    private var currentItem = 0
    private var playbackPosition = 0L
    private val mediaItem: MediaItem = MediaItem.fromUri("https://media.operator.example/svoi_tarif.mp4")

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            title = it.getString("title", "")
            description = it.getString("description", "")
        }

        _binding = BottomsheetConnectMyTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The sheet reads orientation and writes to it; the implementer decides what a write does to
     * the screen.
     */
    interface PlayerCallback {
        enum class Orientation {
            Portrait, Landscape, ReverseLandscape, Other;

            /**
             * Both landscape sides count, so rotation between them is handled alike.
             */
            fun isLandscape() = this == Landscape || this == ReverseLandscape
            fun isPortrait() = this == Portrait
        }

        var orientation: Orientation
    }

    internal lateinit var containerForPlayer: FrameLayout
    internal lateinit var playerView: PlayerView

    /**
     * Created on first access, either from the fullscreen button or from the first sensor event
     * that is not Other; its init needs an attached context.
     */
    internal val fullscreenPlayerDialog: FullscreenPlayerDialog by lazy { FullscreenPlayerDialog() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = title
        binding.tvDescription.text = description

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        containerForPlayer = binding.playerContainer
        playerView = binding.exoplayer

        playerView.findViewById<View>(R.id.exo_fullscreen).setOnClickListener {
            if (fullscreenPlayerDialog.dialog.isShowing) {
                // The view is removed before it is added, because a View can have only one parent
                // and addView throws IllegalStateException for a view that still has one.
                fullscreenPlayerDialog.player.removeView(playerView)
                containerForPlayer.addView(playerView)
                fullscreenPlayerDialog.dialog.dismiss()
                if (callback.orientation != PlayerCallback.Orientation.Portrait)
                    callback.orientation = PlayerCallback.Orientation.Portrait
            } else {
                containerForPlayer.removeView(playerView)
                fullscreenPlayerDialog.player.addView(playerView)
                fullscreenPlayerDialog.dialog.show()
                // Entering full screen rotates only when the device is already held in landscape
                // and auto-rotate is on; otherwise the orientation listener changes it later.
                if ((sensorOrientation == PlayerCallback.Orientation.Landscape ||
                            sensorOrientation == PlayerCallback.Orientation.ReverseLandscape)
                    && systemAccelerometerRotationEnabled
                )
                    callback.orientation = sensorOrientation
            }
        }

        // The initial value is read before the observer starts, since the observer only reports
        // later changes.
        systemAccelerometerRotationEnabled = isAccelerometerRotationEnabled()
        context?.contentResolver?.let {
            // Handler() binds to the looper of the calling thread, the main thread here, so
            // onChange runs there.
            it.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false,
                object : ContentObserver(Handler()) {
                    override fun onChange(selfChange: Boolean) {
                        systemAccelerometerRotationEnabled = isAccelerometerRotationEnabled()
                    }
                }
            )
        }

        orientationEventListener = object : OrientationEventListener(requireContext()) {
            @SuppressLint("SourceLockedOrientationActivity")
            override fun onOrientationChanged(orientation: Int) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    // Degrees map to orientations, for example 270 → Landscape, 90 →
                    // ReverseLandscape, 10 or 350 → Portrait, and 45 → Other; angles between the
                    // ranges give Other and request no change.
                    sensorOrientation =
                        when (orientation) {
                            in 250..290 -> PlayerCallback.Orientation.Landscape
                            in 70..110 -> PlayerCallback.Orientation.ReverseLandscape
                            in 0..20, in 340..360 -> PlayerCallback.Orientation.Portrait
                            else -> PlayerCallback.Orientation.Other
                        }

                    // The listener acts only when the orientation is definite and the full-screen
                    // dialog is open.
                    if (sensorOrientation != PlayerCallback.Orientation.Other
                        && fullscreenPlayerDialog.dialog.isShowing
                    ) {
                        val appOrientation = callback.orientation
                        // Если авто-поворот отключен в настройках, то всегда вернуться в режим портрета
                        if (!systemAccelerometerRotationEnabled)
                            if (appOrientation != PlayerCallback.Orientation.Portrait) {
                                callback.orientation = PlayerCallback.Orientation.Portrait
                                return
                            }

                        if (sensorOrientation.isLandscape()) {
                            rotateBetweenLandscapeOrientations(appOrientation, this@NewMyTariffBottomSheet)
                        } else if (sensorOrientation.isPortrait()) {
                            rotateBetweenLandscapeOrientations(appOrientation, this@NewMyTariffBottomSheet)
                        }
                    }
                }
            }

            private fun rotateBetweenLandscapeOrientations(
                appOrientation: PlayerCallback.Orientation,
                newMyTariffBottomSheet: NewMyTariffBottomSheet
            ) {
                // The callback is written only when the orientation differs, so the stream of
                // sensor events at one angle sends a single request; for example, app Portrait
                // with sensor Landscape sets Landscape once.
                if (appOrientation != newMyTariffBottomSheet.sensorOrientation) {
                    newMyTariffBottomSheet.callback.orientation = newMyTariffBottomSheet.sensorOrientation
                }
            }
        }
    }

    /**
     * ACCELEROMETER_ROTATION is 1 when auto-rotate is on; a missing setting falls back to 0 and
     * counts as off.
     */
    private fun isAccelerometerRotationEnabled(): Boolean =
        Settings.System.getInt(requireContext().contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * Read from Settings in onViewCreated, then updated when the observer reports a change.
     */
    private var systemAccelerometerRotationEnabled = true
    /**
     * Starts as Other, so the fullscreen button rotates nothing until the first sensor reading.
     */
    private var sensorOrientation: PlayerCallback.Orientation = PlayerCallback.Orientation.Other

    override fun onStart() {
        super.onStart()
        // From API 24, where a paused app can stay visible in multi-window, the player lives from
        // onStart to onStop; below that, from onResume to onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // On newer APIs the player is built here only when onStart did not already build it.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
        // The sensor listener runs only while the sheet is resumed and is disabled in onPause.
        orientationEventListener.enable()
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
        orientationEventListener.disable()
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    private fun initializePlayer() {
        // Each call builds a new player and restores the saved item, position and playWhenReady;
        // the initial 0, 0 and true start the video from the beginning and autoplay it.
        player = ExoPlayer.Builder(requireContext())
            .build()
            .also { exoPlayer ->
                playerView.player = exoPlayer

                exoPlayer.setMediaItem(mediaItem)

                exoPlayer.playWhenReady = playWhenReady
                exoPlayer.seekTo(currentItem, playbackPosition)
                exoPlayer.prepare()
            }
    }

    private fun releasePlayer() {
        player?.run {
            // The state is saved before release, and player is then set to null so the next start
            // or resume builds a new one.
            playbackPosition = this.currentPosition
            currentItem = this.currentMediaItemIndex
            this@NewMyTariffBottomSheet.playWhenReady = this.playWhenReady
            release()
        }
        player = null
    }

    /**
     * An inner class, so it can reach playerView, containerForPlayer, callback and the sheet's
     * context.
     */
    internal inner class FullscreenPlayerDialog {
        val dialog: Dialog
        val player: FrameLayout

        init {
            val context = requireContext()
            dialog = object : Dialog(context, R.style.Theme_MaterialComponents_NoActionBar_FullScreen) {
                // Back press does the same as leaving full screen with the button: it moves the
                // view back, dismisses the dialog and returns the app to portrait.
                override fun onBackPressed() {
                    fullscreenPlayerDialog.player.removeView(playerView)
                    containerForPlayer.addView(playerView)
                    fullscreenPlayerDialog.dialog.dismiss()
                    if (callback.orientation != PlayerCallback.Orientation.Portrait)
                        callback.orientation = PlayerCallback.Orientation.Portrait
                    super.onBackPressed()
                }
            }
            dialog.setContentView(R.layout.dialog_fullscreen_player)
            player = dialog.findViewById(R.id.root)
            val window = dialog.window
            if (window != null) {
                applyFullscreen()
                // The flags are applied again whenever system UI visibility changes, so the bars
                // hide again after the user reveals them.
                window.decorView.setOnSystemUiVisibilityChangeListener {
                    applyFullscreen()
                }

                window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Short-edges cutout mode lets the video extend into a display cutout; the
                    // insets listener then sets side margins instead.
                    window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                        val horizontalInset = maxOf(insets.systemWindowInsetLeft, insets.systemWindowInsetRight)
                        player.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            leftMargin = horizontalInset
                            rightMargin = horizontalInset
                        }

                        WindowInsetsCompat.Builder(insets)
                            .setSystemWindowInsets(Insets.of(0, insets.systemWindowInsetTop, 0, insets.systemWindowInsetBottom))
                            .build()
                    }
                }
            }
        }

        private fun applyFullscreen() {
            val window = dialog.window ?: return
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
            // Hides the status and navigation bars with sticky immersive mode, so bars the user
            // swipes in hide again on their own.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    companion object {
        fun newInstance(
            title: String,
            description: String,
            playerCallback: PlayerCallback
        ): NewMyTariffBottomSheet {
            // Title and description go into arguments, which survive recreation, while the
            // callback goes through the constructor.
            return NewMyTariffBottomSheet(playerCallback).apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                }
            }
        }
    }
}
