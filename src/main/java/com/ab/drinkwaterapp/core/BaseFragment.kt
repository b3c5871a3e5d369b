package com.ab.drinkwaterapp.core

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.ab.drinkwaterapp.screens.BackClickManageable
import com.ab.drinkwaterapp.screens.BackNavigationHandler
import com.ab.drinkwaterapp.screens.ExitDialog
import com.ab.drinkwaterapp.utils.logger.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Base fragment to set up thread operation, navigation, and common behavior for all fragments
 */
abstract class BaseFragment<VM : BaseViewModel>(
    @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId), BackClickManageable {
    /**
     * Created by the subclass; onCreate registers it as a lifecycle observer, so it must be ready
     * before super.onCreate returns.
     */
    abstract val viewModel: VM

    abstract var backNavigationHandler: BackNavigationHandler

    override val screen: BackNavigationHandler.Screen = BackNavigationHandler.Screen.Other

    /**
     * Fixed at 0 here, so onCreate turns off the options menu and onCreateOptionsMenu inflates
     * nothing.
     */
    val menuResId: Int = 0

    // Function to initialize views
    @CallSuper
    open fun initViews() = Unit

    // Function to initialize listeners
    @CallSuper
    open fun initListeners() {
        // Runs on every onStart, so each restart adds another callback owned by this fragment; the
        // newest enabled callback is the one the dispatcher calls.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Delegates back presses to the handler, which decides between goBack and
                    // closeApp using this fragment's screen.
                    backNavigationHandler.onBack(this@BaseFragment)
                }
            }
        )
    }

    // Function to initialize observers
    @CallSuper
    open fun initObservers() = Unit

    /**
     * Hides the soft keyboard if a view currently has focus
     */
    fun closeKeyboard() {
        // Both the missing activity and the missing focus return early, so the later non-null
        // assertion on currentFocus holds.
        if (activity == null || requireActivity().currentFocus == null) {
            return
        }
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            requireActivity().currentFocus!!.windowToken,
            0
        )
    }

    /**
     * Launches the action in the view lifecycle scope
     */
    fun launch(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        action: suspend () -> Unit
    ): Job = viewLifecycleOwner.lifecycleScope.launch(dispatcher) { action() }

    /**
     * Asks for confirmation and finishes the activity
     */
    override fun closeApp() {
        ExitDialog(requireContext(), {
            Log.i("Close app")
            activity?.finish() ?: Log.w("Failed to finish app. Can't get activity. $this")
        }, {}).show()
    }

    /**
     * Go back navigation
     */
    override fun goBack() {
        findNavController().navigateUp()
    }

    /**
     * Collects the flow on the main thread and passes each value to the action
     */
    fun <T> observeForUi(flow: Flow<T>, observer: (value: T) -> Unit) {
        // Uses viewLifecycleOwner's scope, so collection stops when the view is destroyed; it must
        // only be called between onViewCreated and onDestroyView.
        launch(Dispatchers.Main) {
            flow.collect(observer::invoke)
        }
    }

    @JvmName("observeFlowForUi")
    fun <T> Flow<T>.observeForUi(observer: (value: T) -> Unit) = observeForUi(this, observer)

    /**
     * Inflates the menu when a menu resource is set
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        if (menuResId != 0) {
            menuInflater.inflate(menuResId, menu)
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("onCreate ${this::class.simpleName}                     $this")
        // Ties the view model to this fragment's lifecycle, not the view's, so it follows onCreate
        // through onDestroy.
        lifecycle.addObserver(viewModel)
        setHasOptionsMenu(menuResId != 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("onViewCreated ${this::class.simpleName}                     $this")
        // Views are set up before observers so that the first emitted values can reach views that
        // already exist.
        initViews()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        Log.i("onStart ${this::class.simpleName}                     $this")
        initListeners()
    }

    override fun onStop() {
        super.onStop()
        Log.i("onStop ${this::class.simpleName}                     $this")
    }

    /**
     * Navigates to the given destination on the main thread
     */
    fun navigateScreen(direction: NavDirections): Job =
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                findNavController().navigate(
                    direction.actionId,
                    direction.arguments,
                    null
                )
            } catch (e: Throwable) {
                // Any navigation failure, such as an action missing from the current destination,
                // is logged and dropped instead of crashing.
                Log.w("Filed to process navigation.", exception = e)
            }
        }

    /**
     * Show error message function
     */
    fun showErrorMessage(@StringRes errorMessageResId: Int) =
        showErrorMessage(getString(errorMessageResId))

    /**
     * Show error message function
     */
    fun showErrorMessage(errorMessage: String) = toast(errorMessage)

    /**
     * Show info message
     */
    fun showInfoMessage(@StringRes infoMessageResId: Int) =
        showInfoMessage(getString(infoMessageResId))

    /**
     * Show info message
     */
    fun showInfoMessage(infoMessage: String) = toast(infoMessage)

    /**
     * Toast message
     */
    private fun toast(text: String) = Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()

    /**
     * Toast message with resource ID for text
     */
    private fun toast(@StringRes textResId: Int) =
        Toast.makeText(activity, textResId, Toast.LENGTH_SHORT).show()

    /**
     * Resolves a color resource, or 0 when not attached to an activity
     */
    fun getColor(@ColorRes colorResId: Int) = activity?.let {
        // Falls back to TRANSPARENT, which is 0, when detached, so callers get no exception but
        // also no usable color.
        ContextCompat.getColor(
            requireActivity(),
            colorResId
        )
    } ?: android.graphics.Color.TRANSPARENT
}
