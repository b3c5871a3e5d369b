/*
 * Base for the app's fragments that handles setup and common UI helpers. In onCreate it passes the
 * arguments to handleArguments. If the activity's application is App, it then hands that app's
 * AppComponent to injectDependencies so subclasses can fill their @Inject fields, and it sets the
 * options menu from getMenuResId. Subclasses build their view in onCreateView and bind it through
 * bindViews, and onDestroyView undoes that binding. Activity results are sent to callbacks
 * registered by request code, and the other helpers wrap toasts, fragment swaps, hiding the
 * keyboard and color lookup.
 */
package com.ab.drinkwaterapp.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.Unbinder

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.utils.interfaces.Callback2

abstract class BaseFragment : Fragment() {
    /**
     * Set by bindViews and null until a view is bound, so onDestroyView skips unbinding for
     * fragments that never bound one.
     */
    private var mUnbinder: Unbinder? = null

    /**
     * Callbacks keyed by request code. An entry stays after its result arrives, so a later result
     * with the same code reaches the same callback, and registering that code again replaces it.
     */
    private val mResultCallbacks = HashMap<Int, Callback2<Int, Intent>>()

    protected fun bindViews(target: Any, view: View) {
        mUnbinder = ButterKnife.bind(target, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments(arguments)

        // Injection is skipped when the fragment is detached or the application is not App, which
        // leaves the subclass's @Inject fields unset.
        if (activity != null) {
            val applicationContext = activity!!.application
            if (applicationContext is App) {
                val application = applicationContext as App
                val appComponent = application.appComponent
                injectDependencies(appComponent)
            }
        }
        // Because getMenuResId returns 0 here, the menu is off at this point, and a subclass such
        // as GenerationPlan1 turns it on itself after calling super.
        setHasOptionsMenu(getMenuResId() != 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        if (getMenuResId() != 0) {
            menuInflater.inflate(getMenuResId(), menu)
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    protected fun invalidateMenu() {
        if (activity != null) activity!!.invalidateOptionsMenu()
    }

    protected fun setResult(resultCode: Int) {
        if (activity != null) activity!!.setResult(resultCode)
    }

    protected fun addFragment(fragment: Fragment, containerId: Int) {
        // Uses the child manager, so the fragment is placed inside this fragment's own layout, and
        // commit() throws if state has already been saved.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment).commit()
    }

    protected fun addFragment(fragment: Fragment, backStack: Boolean) {
        // Replaces R.id.container in the manager that holds this fragment, so the new fragment
        // takes this one's place. commitAllowingStateLoss does not throw after state is saved, but
        // the change may then be lost.
        if (fragmentManager != null) {
            val transaction = fragmentManager!!.beginTransaction()
            transaction.replace(R.id.container, fragment)
            if (backStack) {
                transaction.addToBackStack(fragment.tag)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    protected fun finish(fragment: Fragment) {

    }

    protected fun closeKeyboard() {
        // A focused view is needed because its window token tells the input manager which window's
        // keyboard to hide, and 0 passes no hide flags.
        if (activity != null && activity!!.currentFocus != null) {
            val manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager?.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
        }
    }

    protected fun toast(textResId: Int) {
        Toast.makeText(activity, textResId, Toast.LENGTH_SHORT).show()
    }

    protected fun toast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    protected fun showErrorMessage(errorMessage: String) {
        toast(errorMessage)
    }

    protected fun showErrorMessage(errorMessageResId: Int) {
        val errorMessage = getString(errorMessageResId)
        showErrorMessage(errorMessage)
    }

    protected fun showInfoMessage(infoMessage: String) {
        toast(infoMessage)
    }

    protected fun showInfoMessage(infoMessageResId: Int) {
        val infoMessage = getString(infoMessageResId)
        showInfoMessage(infoMessage)
    }

    protected fun getColor(colorResId: Int): Int {
        // Returns 0 when detached, since ContextCompat.getColor needs a context.
        return if (activity == null) 0 else ContextCompat.getColor(activity!!, colorResId)

    }

    protected fun getMenuResId(): Int {
        return 0
    }

    protected fun handleArguments(args: Bundle?) {

    }

    protected open fun injectDependencies(appComponent: AppComponent?) {

    }

    protected fun startActivityForResult(intent: Intent, requestCode: Int, callback: Callback2<Int, Intent>) {
        // The callback is stored before the launch so it is in place when onActivityResult runs.
        mResultCallbacks[requestCode] = callback
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes with no registered callback fall through to the default handling.
        val callback = mResultCallbacks[requestCode]
        if (callback != null) {
            callback.action(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    abstract override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

}
