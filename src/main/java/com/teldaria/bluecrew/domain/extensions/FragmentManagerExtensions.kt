package com.teldaria.bluecrew.domain.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.teldaria.bluecrew.R

/*
Converts
    getSupportFragmentManager()
            .beginTransaction()
            .addToBackStack(null)
            .replace(R.id.fragment_container, someFragmentToNavigateTo)
            .commit();

to

    getSupportFragmentManager().inTransaction {
        addToBackStack(null)
        replace(R.id.fragment_container, someFragmentToNavigateTo)
    }
*/

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    // commit() schedules the transaction asynchronously and throws IllegalStateException if the
    // activity state has already been saved.
    beginTransaction().apply {
        func()
    }.commit()
}

fun FragmentManager.inTransactionSlideIn(func: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        // Custom animations apply only to operations added after this call, so it must run before
        // func(). The pairs are enter/exit, then popEnter/popExit for back navigation.
        setCustomAnimations(
            R.anim.enter_right, R.anim.exit_left,
            R.anim.enter_left, R.anim.exit_right
        )
        func()
    }.commit()
}

fun FragmentManager.inTransactionSlideUp(func: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        // Set before func() for the same reason. Popping the back stack plays the slide-down pair.
        setCustomAnimations(
            R.anim.slide_in_up, R.anim.slide_out_up,
            R.anim.slide_in_down, R.anim.slide_out_down
        )
        func()
    }.commit()
}


/**
 * Convenience method for adding a fragment to an activity
 */

fun AppCompatActivity.addFragment(
    fragment: Fragment,
    frameId: Int,
    backStackTag: String? = null
) {
    supportFragmentManager.inTransaction {
        add(frameId, fragment)
        // backStackTag only decides whether a back stack entry is added. The entry is always named
        // by the fragment's class name, never by the tag.
        backStackTag?.let { addToBackStack(fragment.javaClass.name) }
    }
}

/**
 * Convenience method for replacing a fragment to an activity
 */
fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    frameId: Int,
    backStackTag: String? = null
) {
    supportFragmentManager.inTransaction {
        replace(frameId, fragment)
        // A back stack entry lets Back restore the replaced fragment. With a null tag the previous
        // fragment is not kept.
        backStackTag?.let { addToBackStack(fragment.javaClass.name) }
    }
}

/**
 * Convenience method for adding a fragment to an activity with slide In animation
 */
fun addFragmentWithSlideIn(
    activity: AppCompatActivity,
    fragment: Fragment,
    frameId: Int,
    backStackTag: String? = null
) {
    activity.supportFragmentManager.inTransactionSlideIn {
        add(frameId, fragment)
        backStackTag?.let { addToBackStack(fragment.javaClass.name) }
    }
}

/**
 * Convenience method for adding a fragment to an activity with slide up animation
 */
fun AppCompatActivity.addFragmentWithSlideUp(
    fragment: Fragment,
    frameId: Int,
    backStackTag: String? = null
) {
    supportFragmentManager.inTransactionSlideUp {
        add(frameId, fragment)
        backStackTag?.let { addToBackStack(fragment.javaClass.name) }
    }
}

/**
 * Convenience method for replacing a fragment to an activity with slide In anim
 */
fun AppCompatActivity.replaceFragmentWithSlideIn(
    fragment: Fragment,
    frameId: Int,
    backStackTag: String? = null
) {
    supportFragmentManager.inTransactionSlideIn {
        replace(frameId, fragment)
        backStackTag?.let { addToBackStack(fragment.javaClass.name) }
    }
}

/**
 * Convenience method for replacing a fragment to an activity with slide up anim
 */
fun AppCompatActivity.replaceFragmentWithSlideUp(
    fragment: Fragment,
    frameId: Int,
    backStackTag: String? = null
) {
    supportFragmentManager.inTransactionSlideUp {
        replace(frameId, fragment)
        backStackTag?.let { addToBackStack(fragment.javaClass.name) }
    }
}
